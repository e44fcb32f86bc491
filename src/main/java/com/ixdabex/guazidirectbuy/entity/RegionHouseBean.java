/*
 * Holds the per-region house counts as the reply's JSON maps onto it; with no setters, the fields
 * are filled by name, so each must keep its key's spelling, and only RegionBean offers getters.
 */
package com.ixdabex.guazidirectbuy.entity;

import java.util.List;

/**
 * House counts per region {code, msg, info{region[]}}. The coordinates are text,
 * so parse them before use.
 */
public class RegionHouseBean {

    private String code;
    private String msg;
    private InfoBean info;

    public static class InfoBean {

        private List<RegionBean> region;

        public static class RegionBean {

            private String region_name;
            /**
             * total is the house count as text, so convert it before any arithmetic.
             */
            private String total;
            private String region_latitude;
            private String region_longitude;

            public String getRegion_name() {
                return region_name;
            }

            public String getTotal() {
                return total;
            }

            public String getRegion_latitude() {
                return region_latitude;
            }

            public String getRegion_longitude() {
                return region_longitude;
            }
        }
    }
}
