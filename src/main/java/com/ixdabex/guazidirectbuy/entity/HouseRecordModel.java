/*
 * Holds publish log records for houses in a Serializable list, on top of the fields BaseResult
 * supplies. Each record is a set of Strings with getters and setters and nothing computed.
 */
package com.ixdabex.guazidirectbuy.entity;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the records list and its elements, so the list object stored must
 * itself be serializable.
 */
public class HouseRecordModel extends BaseResult implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Must stay Serializable, because the outer class serializes the records list and a
     * non-serializable element throws NotSerializableException.
     */
    public static class RecordsBean implements Serializable {

        private String admin_name;
        /**
         * Raw text; nothing here parses it into a date or orders records by it.
         */
        private String publish_log_createtime;
        private String publish_log_admin_id;
        private String house_id;
        private String admin_mobile;

        public String getAdmin_name() {
            return admin_name;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }

        public String getPublish_log_createtime() {
            return publish_log_createtime;
        }

        public void setPublish_log_createtime(String publish_log_createtime) {
            this.publish_log_createtime = publish_log_createtime;
        }

        public String getPublish_log_admin_id() {
            return publish_log_admin_id;
        }

        public void setPublish_log_admin_id(String publish_log_admin_id) {
            this.publish_log_admin_id = publish_log_admin_id;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getAdmin_mobile() {
            return admin_mobile;
        }

        public void setAdmin_mobile(String admin_mobile) {
            this.admin_mobile = admin_mobile;
        }
    }
}
