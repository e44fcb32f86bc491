package com.ixdabex.guazidirectbuy.entity;

import java.util.List;

/**
 * The city list reply. Only InfoBean is parsed by the app; city_longtitude keeps the server's
 * spelling.
 */
public class CitysBean {

    private String code;
    private String msg;
    private List<InfoBean> info;

    public static class InfoBean {

        private String city_name;
        private String city_latitude;
        private String city_longtitude;

        public String getCity_name() {
            return city_name;
        }

        public String getCity_latitude() {
            return city_latitude;
        }

        public String getCity_longtitude() {
            return city_longtitude;
        }
    }
}
