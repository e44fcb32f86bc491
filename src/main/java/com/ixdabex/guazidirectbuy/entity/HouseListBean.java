/*
 * Holds one house listing response as plain mutable beans: a code and msg string beside one
 * InfoBean, which carries a PageBean, the area and metro lists, seven property lists and the house
 * list. Nothing is computed anywhere. Every getter hands back the stored reference and every
 * setter overwrites it, so data goes in by setters (or by a mapper that fills fields directly) and
 * comes out by getters. Areas nest RegionBean lists, metro entries nest MetroBean lists and each
 * house nests its own list of tag beans. Every field reads null, or 0 for the PageBean ints, until
 * it is assigned.
 */
package com.ixdabex.guazidirectbuy.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the only way to
 * build one. The class implements no Serializable, so writing an instance with ObjectOutputStream
 * throws NotSerializableException.
 */
public class HouseListBean{

    /**
     * The code is a String, not a number, so compare it with equals, as in
     * expected.equals(getCode()); == compares references and can be false for equal text built at
     * runtime.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setInfo runs, so a chain such as getInfo().getHouse() needs a null check at
     * each step.
     */
    private InfoBean info;

    /**
     * Returns the same InfoBean object that is stored, so changes made through the returned value
     * show up in this bean.
     */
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

    /**
     * Static nested, so it can be built as new HouseListBean.InfoBean() with no outer
     * HouseListBean. It only groups references and checks nothing about their sizes or contents.
     */
    public static class InfoBean {
        /**
         * Paging values for the house list sit in their own bean; an unset page leaves getPage()
         * null rather than an empty PageBean.
         */
        private PageBean page;
        private List<AreaBean> area;
        /**
         * The element type is MetroBeanX, which is not the same type as the nested MetroBean,
         * though both declare the same five String fields.
         */
        private List<MetroBeanX> metro;
        /**
         * The seven property_* lists have elements of the same shape (id, type, value, delmark,
         * index_show, order) but each uses its own class, with no shared supertype or interface.
         * Code that treats them alike has to repeat itself for each class or go through
         * reflection.
         */
        private List<PropertyPriceBean> property_price;
        private List<PropertyFangxingBean> property_fangxing;
        private List<PropertyChaoxiangBean> property_chaoxiang;
        private List<PropertyMianjiBean> property_mianji;
        private List<PropertyLoulingBean> property_louling;
        private List<PropertyZhuangxiuBean> property_zhuangxiu;
        private List<PropertyBiaoqianBean> property_biaoqian;
        /**
         * Each HouseBean in this list carries plain Strings only; nothing links its *_id fields to
         * entries in the property lists above.
         */
        private List<HouseBean> house;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns the live list and not a copy, so adding or removing through the result changes
         * this bean's contents.
         */
        public List<AreaBean> getArea() {
            return area;
        }

        /**
         * Stores the caller's list as given, with no copy. Later changes the caller makes to that
         * list are seen here, and passing null clears the field.
         */
        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public List<MetroBeanX> getMetro() {
            return metro;
        }

        public void setMetro(List<MetroBeanX> metro) {
            this.metro = metro;
        }

        public List<PropertyPriceBean> getProperty_price() {
            return property_price;
        }

        /**
         * The list is typed by its own element class, so passing a List<PropertyFangxingBean> here
         * is a compile error even though the fields match one for one.
         */
        public void setProperty_price(List<PropertyPriceBean> property_price) {
            this.property_price = property_price;
        }

        public List<PropertyFangxingBean> getProperty_fangxing() {
            return property_fangxing;
        }

        public void setProperty_fangxing(List<PropertyFangxingBean> property_fangxing) {
            this.property_fangxing = property_fangxing;
        }

        public List<PropertyChaoxiangBean> getProperty_chaoxiang() {
            return property_chaoxiang;
        }

        public void setProperty_chaoxiang(List<PropertyChaoxiangBean> property_chaoxiang) {
            this.property_chaoxiang = property_chaoxiang;
        }

        public List<PropertyMianjiBean> getProperty_mianji() {
            return property_mianji;
        }

        public void setProperty_mianji(List<PropertyMianjiBean> property_mianji) {
            this.property_mianji = property_mianji;
        }

        public List<PropertyLoulingBean> getProperty_louling() {
            return property_louling;
        }

        public void setProperty_louling(List<PropertyLoulingBean> property_louling) {
            this.property_louling = property_louling;
        }

        public List<PropertyZhuangxiuBean> getProperty_zhuangxiu() {
            return property_zhuangxiu;
        }

        public void setProperty_zhuangxiu(List<PropertyZhuangxiuBean> property_zhuangxiu) {
            this.property_zhuangxiu = property_zhuangxiu;
        }

        public List<PropertyBiaoqianBean> getProperty_biaoqian() {
            return property_biaoqian;
        }

        public void setProperty_biaoqian(List<PropertyBiaoqianBean> property_biaoqian) {
            this.property_biaoqian = property_biaoqian;
        }

        public List<HouseBean> getHouse() {
            return house;
        }

        /**
         * Replaces the whole house list in one step; nothing is merged with the previous list.
         */
        public void setHouse(List<HouseBean> house) {
            this.house = house;
        }

        /**
         * One listing entry. All its scalar fields are Strings, including the ones that hold
         * amounts, so any arithmetic needs an explicit parse.
         */
        public static class HouseBean {
            /**
             * region_id and region_name are copied onto each house and are separate from
             * RegionBean; nothing keeps the two in step.
             */
            private String region_id;
            private String region_name;
            private String premises_id;
            private String premises_name;
            /**
             * Kept as raw text and never parsed into a date type here.
             */
            private String premises_jungongshijian;
            private String house_id;
            private String house_name;
            /**
             * This String and house_fangyuanbiaoqian_list are independent fields, and setting one
             * does not update the other.
             */
            private String house_fangyuanbiaoqian;
            /**
             * Raw text, never converted to a time value in this class.
             */
            private String house_alerttime;
            /**
             * A single String and not a list; nothing here splits it into separate entries.
             */
            private String house_pictures;
            /**
             * Held as text, so reading it as a count needs Integer.parseInt, which throws
             * NumberFormatException on "" or non-digits.
             */
            private String house_louceng_totle;
            /**
             * The *_id fields are Strings, so match them with equals and not ==.
             */
            private String house_fangxing_id;
            /**
             * Held as text. For a sum, parse first: Double.parseDouble("85.5") gives 85.5, while
             * null throws NullPointerException and "" throws NumberFormatException.
             */
            private String house_totle;
            /**
             * Also text. Parse it the same way before comparing, because as Strings "9" sorts
             * after "10".
             */
            private String house_danjia;
            /**
             * A String like the other amounts, with the same need to parse and the same failures
             * on null or empty text.
             */
            private String house_chuanquanmianji;
            private String house_chaoxiang_id;
            private String house_zhuangxiu_id;
            private String house_dianti_id;
            private String house_louceng_id;
            private String house_jianzhuleixing_id;
            /**
             * Each element holds only a property_value String, so this list carries less per entry
             * than the property lists on InfoBean.
             */
            private List<HouseFangyuanbiaoqianListBean> house_fangyuanbiaoqian_list;
            /**
             * The wildcard type lets callers read elements only as Object and add nothing but
             * null. Any use of the elements needs a cast that the compiler cannot check.
             */
            private List<?> premises_metro_list;

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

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

            public String getPremises_jungongshijian() {
                return premises_jungongshijian;
            }

            public void setPremises_jungongshijian(String premises_jungongshijian) {
                this.premises_jungongshijian = premises_jungongshijian;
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

            public String getHouse_fangyuanbiaoqian() {
                return house_fangyuanbiaoqian;
            }

            public void setHouse_fangyuanbiaoqian(String house_fangyuanbiaoqian) {
                this.house_fangyuanbiaoqian = house_fangyuanbiaoqian;
            }

            public String getHouse_alerttime() {
                return house_alerttime;
            }

            public void setHouse_alerttime(String house_alerttime) {
                this.house_alerttime = house_alerttime;
            }

            public String getHouse_pictures() {
                return house_pictures;
            }

            public void setHouse_pictures(String house_pictures) {
                this.house_pictures = house_pictures;
            }

            public String getHouse_louceng_totle() {
                return house_louceng_totle;
            }

            public void setHouse_louceng_totle(String house_louceng_totle) {
                this.house_louceng_totle = house_louceng_totle;
            }

            public String getHouse_fangxing_id() {
                return house_fangxing_id;
            }

            public void setHouse_fangxing_id(String house_fangxing_id) {
                this.house_fangxing_id = house_fangxing_id;
            }

            public String getHouse_totle() {
                return house_totle;
            }

            public void setHouse_totle(String house_totle) {
                this.house_totle = house_totle;
            }

            public String getHouse_danjia() {
                return house_danjia;
            }

            public void setHouse_danjia(String house_danjia) {
                this.house_danjia = house_danjia;
            }

            public String getHouse_chuanquanmianji() {
                return house_chuanquanmianji;
            }

            public void setHouse_chuanquanmianji(String house_chuanquanmianji) {
                this.house_chuanquanmianji = house_chuanquanmianji;
            }

            public String getHouse_chaoxiang_id() {
                return house_chaoxiang_id;
            }

            public void setHouse_chaoxiang_id(String house_chaoxiang_id) {
                this.house_chaoxiang_id = house_chaoxiang_id;
            }

            public String getHouse_zhuangxiu_id() {
                return house_zhuangxiu_id;
            }

            public void setHouse_zhuangxiu_id(String house_zhuangxiu_id) {
                this.house_zhuangxiu_id = house_zhuangxiu_id;
            }

            public String getHouse_dianti_id() {
                return house_dianti_id;
            }

            public void setHouse_dianti_id(String house_dianti_id) {
                this.house_dianti_id = house_dianti_id;
            }

            public String getHouse_louceng_id() {
                return house_louceng_id;
            }

            public void setHouse_louceng_id(String house_louceng_id) {
                this.house_louceng_id = house_louceng_id;
            }

            public String getHouse_jianzhuleixing_id() {
                return house_jianzhuleixing_id;
            }

            public void setHouse_jianzhuleixing_id(String house_jianzhuleixing_id) {
                this.house_jianzhuleixing_id = house_jianzhuleixing_id;
            }

            public List<HouseFangyuanbiaoqianListBean> getHouse_fangyuanbiaoqian_list() {
                return house_fangyuanbiaoqian_list;
            }

            public void setHouse_fangyuanbiaoqian_list(List<HouseFangyuanbiaoqianListBean> house_fangyuanbiaoqian_list) {
                this.house_fangyuanbiaoqian_list = house_fangyuanbiaoqian_list;
            }

            /**
             * Returns the stored List<?> unchanged; the element type is not known at compile time.
             */
            public List<?> getPremises_metro_list() {
                return premises_metro_list;
            }

            public void setPremises_metro_list(List<?> premises_metro_list) {
                this.premises_metro_list = premises_metro_list;
            }

            /**
             * Holds one String and none of the id, type, delmark, index_show or order fields of
             * the InfoBean property beans.
             */
            public static class HouseFangyuanbiaoqianListBean {
                private String property_value;

                public String getProperty_value() {
                    return property_value;
                }

                public void setProperty_value(String property_value) {
                    this.property_value = property_value;
                }
            }
        }

        /**
         * Four ints that start at 0, so an unset field cannot be told apart from an explicit 0.
         * The setters accept any int, negatives included, with no range check.
         */
        public static class PageBean {

            /**
             * Stored exactly as given; nothing here relates prv to pagenum, size or num.
             */
            private int prv;
            private int pagenum;
            private int size;
            private int num;

            public int getPrv() {
                return prv;
            }

            public void setPrv(int prv) {
                this.prv = prv;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * Declared after getNum although pagenum is the second field; member order has no
             * effect on behavior.
             */
            public int getPagenum() {
                return pagenum;
            }

            /**
             * Accepts any int with no bound check against size or num.
             */
            public void setPagenum(int pagenum) {
                this.pagenum = pagenum;
            }
        }

        /**
         * One area entry that nests its own list of RegionBean.
         */
        public static class AreaBean {

            private String area_id;
            private String area_name;
            /**
             * A String flag whose values are not defined here, so test it with equals against the
             * exact expected text.
             */
            private String area_delmark;
            /**
             * Coordinates are text. Double.parseDouble("30.5") gives 30.5, while null or ""
             * throws, so parse inside a guard if the field may be missing.
             */
            private String area_longitude;
            private String area_latitude;
            /**
             * Held as text with no link to any other bean in this file.
             */
            private String area_city;
            /**
             * The nested regions sit directly under their area. An area with no regions can read
             * null instead of an empty list, so check before iterating.
             */
            private List<RegionBean> region;

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getArea_delmark() {
                return area_delmark;
            }

            public void setArea_delmark(String area_delmark) {
                this.area_delmark = area_delmark;
            }

            public String getArea_longitude() {
                return area_longitude;
            }

            public void setArea_longitude(String area_longitude) {
                this.area_longitude = area_longitude;
            }

            public String getArea_latitude() {
                return area_latitude;
            }

            public void setArea_latitude(String area_latitude) {
                this.area_latitude = area_latitude;
            }

            public String getArea_city() {
                return area_city;
            }

            public void setArea_city(String area_city) {
                this.area_city = area_city;
            }

            public List<RegionBean> getRegion() {
                return region;
            }

            public void setRegion(List<RegionBean> region) {
                this.region = region;
            }

            /**
             * Static nested two levels deep, so it is named
             * HouseListBean.InfoBean.AreaBean.RegionBean outside this file.
             */
            public static class RegionBean {

                private String region_id;
                private String region_name;
                /**
                 * Each region keeps its own region_area String, and nothing checks that it equals
                 * the area_id of the AreaBean holding it.
                 */
                private String region_area;
                private String region_delmark;
                /**
                 * A String, not a boolean. Boolean.parseBoolean returns true only for "true" in
                 * any letter case, so Boolean.parseBoolean("1") gives false.
                 */
                private String region_ishot;
                /**
                 * Text like the area coordinates; parse with Double.parseDouble and guard against
                 * null or "".
                 */
                private String region_longitude;
                private String region_latitude;

                public String getRegion_id() {
                    return region_id;
                }

                public void setRegion_id(String region_id) {
                    this.region_id = region_id;
                }

                public String getRegion_name() {
                    return region_name;
                }

                public void setRegion_name(String region_name) {
                    this.region_name = region_name;
                }

                public String getRegion_area() {
                    return region_area;
                }

                public void setRegion_area(String region_area) {
                    this.region_area = region_area;
                }

                public String getRegion_delmark() {
                    return region_delmark;
                }

                public void setRegion_delmark(String region_delmark) {
                    this.region_delmark = region_delmark;
                }

                public String getRegion_ishot() {
                    return region_ishot;
                }

                public void setRegion_ishot(String region_ishot) {
                    this.region_ishot = region_ishot;
                }

                public String getRegion_longitude() {
                    return region_longitude;
                }

                public void setRegion_longitude(String region_longitude) {
                    this.region_longitude = region_longitude;
                }

                public String getRegion_latitude() {
                    return region_latitude;
                }

                public void setRegion_latitude(String region_latitude) {
                    this.region_latitude = region_latitude;
                }
            }
        }

        /**
         * The outer metro entry: five String fields plus a list of MetroBean. MetroBean has the
         * same five fields but no list, so the nesting stops one level down.
         */
        public static class MetroBeanX {

            private String metro_id;
            private String metro_name;
            /**
             * Stored as text; nothing here groups entries by it.
             */
            private String metro_line;
            private String metro_delmark;
            /**
             * A String; Integer.parseInt("12") gives 12, and "" throws NumberFormatException.
             */
            private String metro_num;
            /**
             * It has the same name as InfoBean.metro but a different element type, so code moving
             * between the two levels has to keep MetroBeanX and MetroBean apart.
             */
            private List<MetroBean> metro;

            public String getMetro_id() {
                return metro_id;
            }

            public void setMetro_id(String metro_id) {
                this.metro_id = metro_id;
            }

            public String getMetro_name() {
                return metro_name;
            }

            public void setMetro_name(String metro_name) {
                this.metro_name = metro_name;
            }

            public String getMetro_line() {
                return metro_line;
            }

            public void setMetro_line(String metro_line) {
                this.metro_line = metro_line;
            }

            public String getMetro_delmark() {
                return metro_delmark;
            }

            public void setMetro_delmark(String metro_delmark) {
                this.metro_delmark = metro_delmark;
            }

            public String getMetro_num() {
                return metro_num;
            }

            public void setMetro_num(String metro_num) {
                this.metro_num = metro_num;
            }

            public List<MetroBean> getMetro() {
                return metro;
            }

            public void setMetro(List<MetroBean> metro) {
                this.metro = metro;
            }

            /**
             * Same five fields as MetroBeanX but a separate type, so a MetroBean cannot be put
             * into a List<MetroBeanX>.
             */
            public static class MetroBean {

                private String metro_id;
                private String metro_name;
                private String metro_line;
                private String metro_delmark;
                private String metro_num;

                public String getMetro_id() {
                    return metro_id;
                }

                public void setMetro_id(String metro_id) {
                    this.metro_id = metro_id;
                }

                public String getMetro_name() {
                    return metro_name;
                }

                public void setMetro_name(String metro_name) {
                    this.metro_name = metro_name;
                }

                public String getMetro_line() {
                    return metro_line;
                }

                public void setMetro_line(String metro_line) {
                    this.metro_line = metro_line;
                }

                public String getMetro_delmark() {
                    return metro_delmark;
                }

                public void setMetro_delmark(String metro_delmark) {
                    this.metro_delmark = metro_delmark;
                }

                public String getMetro_num() {
                    return metro_num;
                }

                public void setMetro_num(String metro_num) {
                    this.metro_num = metro_num;
                }
            }
        }

        /**
         * The entries of property_price. Its six fields match the other Property*Bean classes, but
         * the type is its own.
         */
        public static class PropertyPriceBean {

            private String property_id;
            private String property_type;
            private String property_value;
            /**
             * A String flag with values not defined here; compare it with equals.
             */
            private String property_delmark;
            /**
             * Text, not boolean; Boolean.parseBoolean("1") is false, so read it by matching exact
             * strings.
             */
            private String property_index_show;
            /**
             * Compared as a String, ordering is by characters, so "10" sorts before "9". Parse
             * with Integer.parseInt before sorting when numeric order is needed.
             */
            private String property_order;

            public String getProperty_id() {
                return property_id;
            }

            public void setProperty_id(String property_id) {
                this.property_id = property_id;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }

            public String getProperty_delmark() {
                return property_delmark;
            }

            public void setProperty_delmark(String property_delmark) {
                this.property_delmark = property_delmark;
            }

            public String getProperty_index_show() {
                return property_index_show;
            }

            public void setProperty_index_show(String property_index_show) {
                this.property_index_show = property_index_show;
            }

            public String getProperty_order() {
                return property_order;
            }

            public void setProperty_order(String property_order) {
                this.property_order = property_order;
            }
        }

        /**
         * The entries of property_fangxing. It has the same six String fields as PropertyPriceBean
         * and no code in common with it.
         */
        public static class PropertyFangxingBean {

            private String property_id;
            private String property_type;
            private String property_value;
            private String property_delmark;
            private String property_index_show;
            /**
             * Same String ordering rule as in PropertyPriceBean: parse before sorting, or "10"
             * lands ahead of "9".
             */
            private String property_order;

            public String getProperty_id() {
                return property_id;
            }

            public void setProperty_id(String property_id) {
                this.property_id = property_id;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }

            public String getProperty_delmark() {
                return property_delmark;
            }

            public void setProperty_delmark(String property_delmark) {
                this.property_delmark = property_delmark;
            }

            public String getProperty_index_show() {
                return property_index_show;
            }

            public void setProperty_index_show(String property_index_show) {
                this.property_index_show = property_index_show;
            }

            public String getProperty_order() {
                return property_order;
            }

            public void setProperty_order(String property_order) {
                this.property_order = property_order;
            }
        }

        /**
         * The entries of property_chaoxiang. It has the same six fields as the other property
         * beans, and a HouseBean refers to its choice through house_chaoxiang_id only as a String.
         */
        public static class PropertyChaoxiangBean {

            private String property_id;
            private String property_type;
            private String property_value;
            private String property_delmark;
            private String property_index_show;
            private String property_order;

            public String getProperty_id() {
                return property_id;
            }

            public void setProperty_id(String property_id) {
                this.property_id = property_id;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }

            public String getProperty_delmark() {
                return property_delmark;
            }

            public void setProperty_delmark(String property_delmark) {
                this.property_delmark = property_delmark;
            }

            public String getProperty_index_show() {
                return property_index_show;
            }

            public void setProperty_index_show(String property_index_show) {
                this.property_index_show = property_index_show;
            }

            public String getProperty_order() {
                return property_order;
            }

            public void setProperty_order(String property_order) {
                this.property_order = property_order;
            }
        }

        /**
         * The entries of property_mianji, with the same six String fields and no shared supertype.
         */
        public static class PropertyMianjiBean {

            private String property_id;
            private String property_type;
            /**
             * The value is text even where it reads as a number; parse before comparing sizes.
             */
            private String property_value;
            private String property_delmark;
            private String property_index_show;
            private String property_order;

            public String getProperty_id() {
                return property_id;
            }

            public void setProperty_id(String property_id) {
                this.property_id = property_id;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }

            public String getProperty_delmark() {
                return property_delmark;
            }

            public void setProperty_delmark(String property_delmark) {
                this.property_delmark = property_delmark;
            }

            public String getProperty_index_show() {
                return property_index_show;
            }

            public void setProperty_index_show(String property_index_show) {
                this.property_index_show = property_index_show;
            }

            public String getProperty_order() {
                return property_order;
            }

            public void setProperty_order(String property_order) {
                this.property_order = property_order;
            }
        }

        /**
         * The entries of property_louling, again with the same six fields.
         */
        public static class PropertyLoulingBean {

            private String property_id;
            private String property_type;
            private String property_value;
            private String property_delmark;
            private String property_index_show;
            /**
             * As a String, "2" sorts after "10", so parse with Integer.parseInt when ordering by
             * it.
             */
            private String property_order;

            public String getProperty_id() {
                return property_id;
            }

            public void setProperty_id(String property_id) {
                this.property_id = property_id;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }

            public String getProperty_delmark() {
                return property_delmark;
            }

            public void setProperty_delmark(String property_delmark) {
                this.property_delmark = property_delmark;
            }

            public String getProperty_index_show() {
                return property_index_show;
            }

            public void setProperty_index_show(String property_index_show) {
                this.property_index_show = property_index_show;
            }

            public String getProperty_order() {
                return property_order;
            }

            public void setProperty_order(String property_order) {
                this.property_order = property_order;
            }
        }

        /**
         * The entries of property_zhuangxiu, with the six String fields of the other property
         * beans.
         */
        public static class PropertyZhuangxiuBean {

            private String property_id;
            private String property_type;
            private String property_value;
            private String property_delmark;
            private String property_index_show;
            private String property_order;

            public String getProperty_id() {
                return property_id;
            }

            public void setProperty_id(String property_id) {
                this.property_id = property_id;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }

            public String getProperty_delmark() {
                return property_delmark;
            }

            public void setProperty_delmark(String property_delmark) {
                this.property_delmark = property_delmark;
            }

            public String getProperty_index_show() {
                return property_index_show;
            }

            public void setProperty_index_show(String property_index_show) {
                this.property_index_show = property_index_show;
            }

            public String getProperty_order() {
                return property_order;
            }

            public void setProperty_order(String property_order) {
                this.property_order = property_order;
            }
        }

        /**
         * The entries of property_biaoqian, with the same six fields as the other property beans.
         * A HouseBean's tag list holds only property_value and not these beans.
         */
        public static class PropertyBiaoqianBean {

            private String property_id;
            private String property_type;
            private String property_value;
            private String property_delmark;
            private String property_index_show;
            /**
             * Sort by parsed int and not by String, or "10" comes before "9".
             */
            private String property_order;

            public String getProperty_id() {
                return property_id;
            }

            public void setProperty_id(String property_id) {
                this.property_id = property_id;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }

            public String getProperty_delmark() {
                return property_delmark;
            }

            public void setProperty_delmark(String property_delmark) {
                this.property_delmark = property_delmark;
            }

            public String getProperty_index_show() {
                return property_index_show;
            }

            public void setProperty_index_show(String property_index_show) {
                this.property_index_show = property_index_show;
            }

            public String getProperty_order() {
                return property_order;
            }

            public void setProperty_order(String property_order) {
                this.property_order = property_order;
            }
        }
    }
}
