/*
 * Holds a list response of listing summaries. The outer object adds one house_list field to
 * BaseResult, and each HouseListBean element carries identifiers, names, a picture string and a
 * few value strings. Every member is a plain field behind a getter and setter that store and
 * return references unchanged, so a list never set reads as null.
 */
package com.ixdabex.guazidirectbuy.entity;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class HousingSaleModel extends BaseResult implements Serializable{

    /**
     * Kept by reference, so mutating the list returned by getHouse_list changes this object
     * directly.
     */
    private List<HouseListBean> house_list;

    public List<HouseListBean> getHouse_list() {
        return house_list;
    }

    public void setHouse_list(List<HouseListBean> house_list) {
        this.house_list = house_list;
    }

    /**
     * Static nested, so it can be created without an outer instance; house_mianji and house_totle
     * are Strings and need parsing before numeric sorting or sums.
     */
    public static class HouseListBean implements Serializable {

        private String premises_id;
        private String premises_name;
        private String house_id;
        private String house_name;
        private String house_pictures;
        private String house_totle;
        private String house_mianji;
        private String house_fangxing;

        public String getPremises_id() {
            return premises_id;
        }

        public void setPremises_id(String premises_id) {
            this.premises_id = premises_id;
        }

        public String getPremises_name() {
            return premises_name;
        }

        public void setPremises_name(String premises_name) {
            this.premises_name = premises_name;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_pictures() {
            return house_pictures;
        }

        public void setHouse_pictures(String house_pictures) {
            this.house_pictures = house_pictures;
        }

        public String getHouse_totle() {
            return house_totle;
        }

        public void setHouse_totle(String house_totle) {
            this.house_totle = house_totle;
        }

        public String getHouse_mianji() {
            return house_mianji;
        }

        public void setHouse_mianji(String house_mianji) {
            this.house_mianji = house_mianji;
        }

        public String getHouse_fangxing() {
            return house_fangxing;
        }

        public void setHouse_fangxing(String house_fangxing) {
            this.house_fangxing = house_fangxing;
        }
    }
}
