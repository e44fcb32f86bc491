/*
 * Holds the per-area reply as it is mapped from JSON; with no setters, the fields are filled by
 * name, so each must keep its key's spelling, and only AreaBean offers getters.
 */
package com.ixdabex.guazidirectbuy.entity;

import java.util.List;

/**
 * House counts per area {code, msg, info{area[]}}. The coordinates are text,
 * so parse them before use.
 */
public class AreaHouseBean {

    private String code;
    private String msg;
    private InfoBean info;

    public static class InfoBean {

        private List<AreaBean> area;

        public static class AreaBean {

            private String area_name;
            /**
             * total is the house count as text, as sent; convert it before any arithmetic.
             */
            private String total;
            private String area_latitude;
            private String area_longitude;

            public String getArea_name() {
                return area_name;
            }

            public String getTotal() {
                return total;
            }

            public String getArea_latitude() {
                return area_latitude;
            }

            public String getArea_longitude() {
                return area_longitude;
            }
        }
    }
}
