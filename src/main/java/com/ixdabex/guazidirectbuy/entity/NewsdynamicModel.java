/*
 * Holds the house events list as parsed from the reply; each RecordsBean's type decides which of
 * its fields matter.
 */
package com.ixdabex.guazidirectbuy.entity;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The house's events. type 0 is an agent assigned, 1 an agent changed, 2 a price change from
 * old_total to new_total.
 */
public class NewsdynamicModel extends BaseResult implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        /**
         * type is an int, so a missing key parses as 0 and reads as an agent assignment.
         */
        private int type;
        private String admin_name;
        private String createtime;
        /**
         * old_total and new_total stay text; parse them before comparing prices.
         */
        private String old_total;
        private String new_total;

        public int getType() {
            return type;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getOld_total() {
            return old_total;
        }

        public String getNew_total() {
            return new_total;
        }
    }
}
