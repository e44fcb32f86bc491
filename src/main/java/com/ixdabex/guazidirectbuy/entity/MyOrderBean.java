/*
 * Holds the order list reply; with no setters, the fields are filled from JSON by name, so each
 * must keep its key's spelling. MyOrderAdapter shows four of an InfoBean's fields and passes
 * search_id and search_tel on to the order detail screen.
 */
package com.ixdabex.guazidirectbuy.entity;

import java.util.List;

/**
 * The order list reply of one phone. Only InfoBean, one order, is parsed by the app.
 */
public class MyOrderBean {

    private String code;
    private String msg;
    private List<InfoBean> info;

    public static class InfoBean {

        private String search_id;
        private String search_name;
        private String search_tel;
        private String search_dec;
        private String search_pay_o;
        private String svrproduct_name;
        /**
         * search_createtime is shown as sent, with no date parsing.
         */
        private String search_createtime;

        public String getSearch_id() {
            return search_id;
        }

        public String getSearch_name() {
            return search_name;
        }

        public String getSearch_tel() {
            return search_tel;
        }

        public String getSearch_dec() {
            return search_dec;
        }

        public String getSearch_pay_o() {
            return search_pay_o;
        }

        public String getSvrproduct_name() {
            return svrproduct_name;
        }

        public String getSearch_createtime() {
            return search_createtime;
        }
    }
}
