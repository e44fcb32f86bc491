package com.ixdabex.guazidirectbuy.entity;

import java.util.List;

/**
 * The loan rate list reply {code, msg, info{rate[]}}. rate_num_g is the provident fund rate and
 * rate_num_s the commercial one, both as text.
 */
public class RateListBean {

    private String code;
    private String msg;
    private InfoBean info;

    public static class InfoBean {

        private List<RateBean> rate;

        public static class RateBean {

            private String rate_id;
            private String rate_name;
            private String rate_num_g;
            private String rate_num_s;

            public String getRate_id() {
                return rate_id;
            }

            public String getRate_name() {
                return rate_name;
            }

            public String getRate_num_g() {
                return rate_num_g;
            }

            public String getRate_num_s() {
                return rate_num_s;
            }
        }
    }
}
