/*
 * Holds a list of RecordsBean entries on top of whatever BaseResult carries, with every entry
 * value kept as a String. The outer class and its nested entry class both implement Serializable.
 * setRecords and getRecords pass the same list reference in and out, so the caller and this object
 * share one list.
 */
package com.ixdabex.guazidirectbuy.entity;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class AddRecordModel extends BaseResult implements Serializable {

    /**
     * Null until setRecords is called. Java serialization of the outer object succeeds only if the
     * List implementation stored here is itself serializable.
     */
    private List<RecordsBean> records;


    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
    public static class RecordsBean implements Serializable {

        private String publish_createtime;
        private String publish_state;
        private String publish_house;

        public String getPublish_createtime() {
            return publish_createtime;
        }

        public void setPublish_createtime(String publish_createtime) {
            this.publish_createtime = publish_createtime;
        }

        public String getPublish_state() {
            return publish_state;
        }

        public void setPublish_state(String publish_state) {
            this.publish_state = publish_state;
        }

        public String getPublish_house() {
            return publish_house;
        }

        public void setPublish_house(String publish_house) {
            this.publish_house = publish_house;
        }
    }
}
