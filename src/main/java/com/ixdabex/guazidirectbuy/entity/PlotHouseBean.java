/*
 * Holds a response made of code, msg and an info wrapper whose premises list carries position and
 * summary strings for each premises. Unlike the other models it neither extends BaseResult nor
 * implements Serializable, and it declares code and msg itself. Java serialization of an instance,
 * or of a Serializable type holding one, therefore throws NotSerializableException.
 */
package com.ixdabex.guazidirectbuy.entity;

import java.util.List;

public class PlotHouseBean {

    /**
     * code is a String, so a status check must compare with equals rather than ==, and must allow
     * for null when the value was never set.
     */
    private String code;
    private InfoBean info;
    private String msg;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class InfoBean {
        private List<PremisesBean> premises;

        public List<PremisesBean> getPremises() {
            return premises;
        }

        public void setPremises(List<PremisesBean> premises) {
            this.premises = premises;
        }

        /**
         * total and premises_avgprice are Strings, as are premises_x and premises_y; each needs
         * parsing before numeric use and may be null if it was never set.
         */
        public static class PremisesBean {

            private String premises_id;
            private String premises_name;
            private String premises_x;
            private String premises_y;
            private String total;
            private String premises_avgprice;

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

            public String getPremises_x() {
                return premises_x;
            }

            public void setPremises_x(String premises_x) {
                this.premises_x = premises_x;
            }

            public String getPremises_y() {
                return premises_y;
            }

            public void setPremises_y(String premises_y) {
                this.premises_y = premises_y;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPremises_avgprice() {
                return premises_avgprice;
            }

            public void setPremises_avgprice(String premises_avgprice) {
                this.premises_avgprice = premises_avgprice;
            }
        }
    }
}
