/*
 * Holds the full detail response for one listing as a tree of plain beans. The top-level object
 * carries two contact strings, one each of ShareBean, DecBean, HouseBean and TrendBean, and three
 * lists of picture and related-listing beans; every nested type is its own static Serializable
 * bean. Each member is a private field with a getter that returns the stored reference and a
 * setter that overwrites it, with no validation, defaults or derived values. Callers may fill the
 * tree in any order and read it back unchanged, and any field never set stays null, including
 * every list.
 */
package com.ixdabex.guazidirectbuy.entity;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds its own fields on top of whatever BaseResult carries. Implementing Serializable here, and
 * on every nested type, lets Java serialization write the whole tree, provided BaseResult's fields
 * serialize as well. No serialVersionUID is declared, so Java derives one from the class shape,
 * and adding or removing a field makes earlier serialized instances fail to deserialize.
 */
public class HousingResourcesDetailModel extends BaseResult implements Serializable{

    /**
     * Kept as a String rather than a number, so leading zeros or separators survive untouched; no
     * format is checked, and it reads null until set.
     */
    private String admin_mobile;
    private String admin_name;
    /**
     * Each nested bean reference starts null and is replaced wholesale by its setter, so setting a
     * new DecBean drops the old one rather than merging fields into it.
     */
    private ShareBean share;
    private DecBean dec;
    private HouseBean house;
    private TrendBean trend;
    /**
     * The three lists are held by reference. setPictures stores the caller's list object itself
     * and getPictures hands back that same object, so adding to either changes this model, and a
     * list never set reads as null rather than empty.
     */
    private List<PicturesBean> pictures;
    private List<PremisesPicturesBean> premises_pictures;
    private List<HousePremisesBean> house_premises;

    /**
     * Bean introspection decapitalizes the part after get, so this accessor pair exposes a
     * property named admin_mobile, matching the field; renaming only the field or only the
     * accessor breaks that match for tools that go by properties.
     */
    public String getAdmin_mobile() {
        return admin_mobile;
    }

    public void setAdmin_mobile(String admin_mobile) {
        this.admin_mobile = admin_mobile;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public DecBean getDec() {
        return dec;
    }

    public void setDec(DecBean dec) {
        this.dec = dec;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public TrendBean getTrend() {
        return trend;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public List<PremisesPicturesBean> getPremises_pictures() {
        return premises_pictures;
    }

    public void setPremises_pictures(List<PremisesPicturesBean> premises_pictures) {
        this.premises_pictures = premises_pictures;
    }

    public List<HousePremisesBean> getHouse_premises() {
        return house_premises;
    }

    public void setHouse_premises(List<HousePremisesBean> house_premises) {
        this.house_premises = house_premises;
    }

    /**
     * Groups two independent parts, info and key. Neither is created by the bean, so a chain such
     * as getShare().getKey().getWeixin() can throw NullPointerException at any of its three steps
     * and needs a null check at each.
     */
    public static class ShareBean implements Serializable {

        private InfoBean info;
        private KeyBean key;

        public KeyBean getKey() {
            return key;
        }

        public void setKey(KeyBean key) {
            this.key = key;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Four free-form Strings; nothing here checks that imgUrl or link are well-formed, so
         * consumers must handle malformed or null values themselves.
         */
        public static class InfoBean implements Serializable {

            private String title;
            private String imgUrl;
            private String desc;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * appkey_android and appkey_ios are separate Strings, each carried unchanged, while weixin
         * is a further nested bean rather than flat fields, so it can be null independently of the
         * two strings.
         */
        public static class KeyBean implements Serializable {

            private String appkey_android;
            private String appkey_ios;
            private WeixinBean weixin;

            public String getAppkey_android() {
                return appkey_android;
            }

            public void setAppkey_android(String appkey_android) {
                this.appkey_android = appkey_android;
            }

            public String getAppkey_ios() {
                return appkey_ios;
            }

            public void setAppkey_ios(String appkey_ios) {
                this.appkey_ios = appkey_ios;
            }

            public WeixinBean getWeixin() {
                return weixin;
            }

            public void setWeixin(WeixinBean weixin) {
                this.weixin = weixin;
            }

            /**
             * Both values are plain Strings on a Serializable object, so they are written out with
             * the rest of the tree whenever the model is serialized.
             */
            public static class WeixinBean implements Serializable {

                private String appkey;
                private String appsecret;

                public String getAppkey() {
                    return appkey;
                }

                public void setAppkey(String appkey) {
                    this.appkey = appkey;
                }

                public String getAppsecret() {
                    return appsecret;
                }

                public void setAppsecret(String appsecret) {
                    this.appsecret = appsecret;
                }
            }
        }
    }

    /**
     * Three Strings with no relation enforced between them; totle_other and totle_self are text,
     * so any arithmetic needs parsing first, and Integer.parseInt throws NumberFormatException on
     * null or non-numeric text.
     */
    public static class DecBean implements Serializable {

        private String contact_tel;
        private String totle_other;
        private String totle_self;

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getTotle_other() {
            return totle_other;
        }

        public void setTotle_other(String totle_other) {
            this.totle_other = totle_other;
        }

        public String getTotle_self() {
            return totle_self;
        }

        public void setTotle_self(String totle_self) {
            this.totle_self = totle_self;
        }
    }

    /**
     * The largest nested bean, holding listing fields and premises fields in one flat object;
     * apart from the two lists at the end every value is a String or an untyped Object.
     */
    public static class HouseBean implements Serializable {

        private String house_id;
        private String house_bianhao;
        private String house_name;
        private String house_desc;
        /**
         * A single String held next to the house_fangyuanbiaoqian_list further down; the class
         * does not derive either from the other or keep them consistent.
         */
        private String house_fangyuanbiaoqian;
        private String house_alerttime;
        /**
         * Unlike the top-level pictures list, this is one String; the class neither splits it nor
         * relates it to any PicturesBean entry.
         */
        private String house_pictures;
        private String house_video;
        private String house_tel;
        private String house_chuanquanmianji_id;
        private String house_shoujia_id;
        /**
         * Number-like values in this block, such as house_totle, are Strings, so sorting them as
         * text puts "100" before "20"; convert them before comparing numerically.
         */
        private String house_totle;
        private String house_danjia;
        private String house_louceng_pre;
        private String house_louceng_totle;
        private String house_chuanquanmianji;
        /**
         * Declared as Object, so whatever value is assigned is kept with no type. Readers must
         * test with instanceof before casting, and a value that is not Serializable makes
         * serializing the model throw NotSerializableException.
         */
        private Object house_jiance_you;
        private Object house_jiance_lue;
        private Object house_yezhu_name;
        private Object house_yezhu_tongyi;
        private Object house_yezhu_yuyueshu;
        private Object house_yezhu_shoushi;
        private Object house_yezhu_taidu;
        private Object house_yezhu_dec;
        private Object house_huxing_id;
        /**
         * The *_id fields are opaque Strings; this class holds no lookup for them and passes them
         * through unchanged.
         */
        private String house_chaoxiang_id;
        private String house_zhuangxiu_id;
        private String house_dianti_id;
        private String house_louceng_id;
        private String house_jianzhuleixing_id;
        private String house_fangxing_id;
        private String house_yongtu_id;
        private String desc_url;
        /**
         * A plain String with no link to any other bean in this tree, so matching this house to
         * other premises data means comparing this value by equals.
         */
        private String premises_id;
        private String premises_region;
        private String premises_name;
        private String premises_jianjie;
        /**
         * Shares its name with the top-level premises_pictures list but is typed Object here and
         * is a separate field, so setting one never updates the other.
         */
        private Object premises_pictures;
        private String premises_jungongshijian;
        private String premises_chanquannianxian;
        private String premises_dizhi;
        private String premises_area;
        private String region_name;
        /**
         * The x and y values are Strings, so any numeric use must parse both, for example with
         * Double.parseDouble, and handle null when either is unset.
         */
        private String premises_x;
        private String premises_y;
        /**
         * Elements are small beans of their own; both lists are stored and returned by reference
         * like the top-level lists and read as null until set.
         */
        private List<HouseFangyuanbiaoqianListBean> house_fangyuanbiaoqian_list;
        private List<PremisesMetroListBean> premises_metro_list;

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getHouse_bianhao() {
            return house_bianhao;
        }

        public void setHouse_bianhao(String house_bianhao) {
            this.house_bianhao = house_bianhao;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_desc() {
            return house_desc;
        }

        public void setHouse_desc(String house_desc) {
            this.house_desc = house_desc;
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

        public String getHouse_video() {
            return house_video;
        }

        public void setHouse_video(String house_video) {
            this.house_video = house_video;
        }

        public String getHouse_tel() {
            return house_tel;
        }

        public void setHouse_tel(String house_tel) {
            this.house_tel = house_tel;
        }

        public String getHouse_chuanquanmianji_id() {
            return house_chuanquanmianji_id;
        }

        public void setHouse_chuanquanmianji_id(String house_chuanquanmianji_id) {
            this.house_chuanquanmianji_id = house_chuanquanmianji_id;
        }

        public String getHouse_shoujia_id() {
            return house_shoujia_id;
        }

        public void setHouse_shoujia_id(String house_shoujia_id) {
            this.house_shoujia_id = house_shoujia_id;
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

        public String getHouse_louceng_pre() {
            return house_louceng_pre;
        }

        public void setHouse_louceng_pre(String house_louceng_pre) {
            this.house_louceng_pre = house_louceng_pre;
        }

        public String getHouse_louceng_totle() {
            return house_louceng_totle;
        }

        public void setHouse_louceng_totle(String house_louceng_totle) {
            this.house_louceng_totle = house_louceng_totle;
        }

        public String getHouse_chuanquanmianji() {
            return house_chuanquanmianji;
        }

        public void setHouse_chuanquanmianji(String house_chuanquanmianji) {
            this.house_chuanquanmianji = house_chuanquanmianji;
        }

        /**
         * Returns the untyped value exactly as stored, so the caller decides its runtime type.
         */
        public Object getHouse_jiance_you() {
            return house_jiance_you;
        }

        public void setHouse_jiance_you(Object house_jiance_you) {
            this.house_jiance_you = house_jiance_you;
        }

        public Object getHouse_jiance_lue() {
            return house_jiance_lue;
        }

        public void setHouse_jiance_lue(Object house_jiance_lue) {
            this.house_jiance_lue = house_jiance_lue;
        }

        public Object getHouse_yezhu_name() {
            return house_yezhu_name;
        }

        public void setHouse_yezhu_name(Object house_yezhu_name) {
            this.house_yezhu_name = house_yezhu_name;
        }

        public Object getHouse_yezhu_tongyi() {
            return house_yezhu_tongyi;
        }

        public void setHouse_yezhu_tongyi(Object house_yezhu_tongyi) {
            this.house_yezhu_tongyi = house_yezhu_tongyi;
        }

        public Object getHouse_yezhu_yuyueshu() {
            return house_yezhu_yuyueshu;
        }

        public void setHouse_yezhu_yuyueshu(Object house_yezhu_yuyueshu) {
            this.house_yezhu_yuyueshu = house_yezhu_yuyueshu;
        }

        public Object getHouse_yezhu_shoushi() {
            return house_yezhu_shoushi;
        }

        public void setHouse_yezhu_shoushi(Object house_yezhu_shoushi) {
            this.house_yezhu_shoushi = house_yezhu_shoushi;
        }

        public Object getHouse_yezhu_taidu() {
            return house_yezhu_taidu;
        }

        public void setHouse_yezhu_taidu(Object house_yezhu_taidu) {
            this.house_yezhu_taidu = house_yezhu_taidu;
        }

        public Object getHouse_yezhu_dec() {
            return house_yezhu_dec;
        }

        public void setHouse_yezhu_dec(Object house_yezhu_dec) {
            this.house_yezhu_dec = house_yezhu_dec;
        }

        public Object getHouse_huxing_id() {
            return house_huxing_id;
        }

        public void setHouse_huxing_id(Object house_huxing_id) {
            this.house_huxing_id = house_huxing_id;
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

        public String getHouse_fangxing_id() {
            return house_fangxing_id;
        }

        public void setHouse_fangxing_id(String house_fangxing_id) {
            this.house_fangxing_id = house_fangxing_id;
        }

        public String getHouse_yongtu_id() {
            return house_yongtu_id;
        }

        public void setHouse_yongtu_id(String house_yongtu_id) {
            this.house_yongtu_id = house_yongtu_id;
        }

        public String getDesc_url() {
            return desc_url;
        }

        public void setDesc_url(String desc_url) {
            this.desc_url = desc_url;
        }

        public String getPremises_id() {
            return premises_id;
        }

        public void setPremises_id(String premises_id) {
            this.premises_id = premises_id;
        }

        public String getPremises_region() {
            return premises_region;
        }

        public void setPremises_region(String premises_region) {
            this.premises_region = premises_region;
        }

        public String getPremises_name() {
            return premises_name;
        }

        public void setPremises_name(String premises_name) {
            this.premises_name = premises_name;
        }

        public String getPremises_jianjie() {
            return premises_jianjie;
        }

        public void setPremises_jianjie(String premises_jianjie) {
            this.premises_jianjie = premises_jianjie;
        }

        /**
         * Returns Object, while the outer model's getPremises_pictures returns a typed list; the
         * same accessor name on two classes is easy to confuse when refactoring.
         */
        public Object getPremises_pictures() {
            return premises_pictures;
        }

        public void setPremises_pictures(Object premises_pictures) {
            this.premises_pictures = premises_pictures;
        }

        public String getPremises_jungongshijian() {
            return premises_jungongshijian;
        }

        public void setPremises_jungongshijian(String premises_jungongshijian) {
            this.premises_jungongshijian = premises_jungongshijian;
        }

        public String getPremises_chanquannianxian() {
            return premises_chanquannianxian;
        }

        public void setPremises_chanquannianxian(String premises_chanquannianxian) {
            this.premises_chanquannianxian = premises_chanquannianxian;
        }

        public String getPremises_dizhi() {
            return premises_dizhi;
        }

        public void setPremises_dizhi(String premises_dizhi) {
            this.premises_dizhi = premises_dizhi;
        }

        public String getPremises_area() {
            return premises_area;
        }

        public void setPremises_area(String premises_area) {
            this.premises_area = premises_area;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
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

        public List<HouseFangyuanbiaoqianListBean> getHouse_fangyuanbiaoqian_list() {
            return house_fangyuanbiaoqian_list;
        }

        public void setHouse_fangyuanbiaoqian_list(List<HouseFangyuanbiaoqianListBean> house_fangyuanbiaoqian_list) {
            this.house_fangyuanbiaoqian_list = house_fangyuanbiaoqian_list;
        }

        public List<PremisesMetroListBean> getPremises_metro_list() {
            return premises_metro_list;
        }

        public void setPremises_metro_list(List<PremisesMetroListBean> premises_metro_list) {
            this.premises_metro_list = premises_metro_list;
        }

        /**
         * Wraps one property_value String per element, so reading the values means mapping each
         * element through getProperty_value; null elements are not filtered out.
         */
        public static class HouseFangyuanbiaoqianListBean implements Serializable {

            private String property_value;

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }
        }

        /**
         * premises_metro_distance is a String, so its unit and number format are whatever was
         * supplied; parse it before ordering entries by distance, since as text "1200" sorts
         * before "800".
         */
        public static class PremisesMetroListBean implements Serializable {

            private String metro_name;
            private String premises_metro_distance;
            private String metro_line;

            public String getMetro_name() {
                return metro_name;
            }

            public void setMetro_name(String metro_name) {
                this.metro_name = metro_name;
            }

            public String getPremises_metro_distance() {
                return premises_metro_distance;
            }

            public void setPremises_metro_distance(String premises_metro_distance) {
                this.premises_metro_distance = premises_metro_distance;
            }

            public String getMetro_line() {
                return metro_line;
            }

            public void setMetro_line(String metro_line) {
                this.metro_line = metro_line;
            }
        }
    }

    /**
     * Holds five separate List<String> fields plus a title. Nothing here ties the list lengths
     * together, so code reading them index by index should bound the loop by the shortest list:
     * sizes 12 and 11 allow indices 0 to 10 only.
     */
    public static class TrendBean implements Serializable {

        private String trend_title;
        private List<String> premises_price;
        private List<String> region_price;
        private List<String> trend_date;
        private List<String> trend_year;
        private List<String> trend_mouth;

        public String getTrend_title() {
            return trend_title;
        }

        public void setTrend_title(String trend_title) {
            this.trend_title = trend_title;
        }

        public List<String> getPremises_price() {
            return premises_price;
        }

        public void setPremises_price(List<String> premises_price) {
            this.premises_price = premises_price;
        }

        public List<String> getRegion_price() {
            return region_price;
        }

        public void setRegion_price(List<String> region_price) {
            this.region_price = region_price;
        }

        public List<String> getTrend_date() {
            return trend_date;
        }

        public void setTrend_date(List<String> trend_date) {
            this.trend_date = trend_date;
        }

        public List<String> getTrend_year() {
            return trend_year;
        }

        public void setTrend_year(List<String> trend_year) {
            this.trend_year = trend_year;
        }

        public List<String> getTrend_mouth() {
            return trend_mouth;
        }

        public void setTrend_mouth(List<String> trend_mouth) {
            this.trend_mouth = trend_mouth;
        }
    }

    /**
     * pictures_num is a String, so ordering pictures by it as text puts "10" before "9"; parse it
     * to sort numerically.
     */
    public static class PicturesBean implements Serializable {

        private String pictures_id;
        private String pictures_src;
        private String pictures_house;
        private String pictures_num;
        private String pictures_premises;

        public String getPictures_id() {
            return pictures_id;
        }

        public void setPictures_id(String pictures_id) {
            this.pictures_id = pictures_id;
        }

        public String getPictures_src() {
            return pictures_src;
        }

        public void setPictures_src(String pictures_src) {
            this.pictures_src = pictures_src;
        }

        public String getPictures_house() {
            return pictures_house;
        }

        public void setPictures_house(String pictures_house) {
            this.pictures_house = pictures_house;
        }

        public String getPictures_num() {
            return pictures_num;
        }

        public void setPictures_num(String pictures_num) {
            this.pictures_num = pictures_num;
        }

        public String getPictures_premises() {
            return pictures_premises;
        }

        public void setPictures_premises(String pictures_premises) {
            this.pictures_premises = pictures_premises;
        }
    }

    /**
     * One String per element; a null element or a null source value is kept as is, so callers
     * reading the list check both.
     */
    public static class PremisesPicturesBean implements Serializable {

        private String pictures_premises_src;

        public String getPictures_premises_src() {
            return pictures_premises_src;
        }

        public void setPictures_premises_src(String pictures_premises_src) {
            this.pictures_premises_src = pictures_premises_src;
        }
    }

    /**
     * Repeats several names from HouseBean, such as house_id, house_name and premises_dizhi, as
     * its own fields; an element of the house_premises list shares no state with the model's house
     * bean.
     */
    public static class HousePremisesBean implements Serializable {

        private String house_id;
        private String house_name;
        private String house_pictures;
        private String premises_name;
        private String house_totle;
        /**
         * Stored next to house_totle as a separate String; neither is computed from the other, so
         * changing one leaves the other as it was.
         */
        private String house_totle_price;
        private String house_fangxing;
        private String premises_dizhi;
        private String house_chuanquanmianji;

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

        public String getPremises_name() {
            return premises_name;
        }

        public void setPremises_name(String premises_name) {
            this.premises_name = premises_name;
        }

        public String getHouse_totle() {
            return house_totle;
        }

        public void setHouse_totle(String house_totle) {
            this.house_totle = house_totle;
        }

        public String getHouse_totle_price() {
            return house_totle_price;
        }

        public void setHouse_totle_price(String house_totle_price) {
            this.house_totle_price = house_totle_price;
        }

        public String getHouse_fangxing() {
            return house_fangxing;
        }

        public void setHouse_fangxing(String house_fangxing) {
            this.house_fangxing = house_fangxing;
        }

        public String getPremises_dizhi() {
            return premises_dizhi;
        }

        public void setPremises_dizhi(String premises_dizhi) {
            this.premises_dizhi = premises_dizhi;
        }

        public String getHouse_chuanquanmianji() {
            return house_chuanquanmianji;
        }

        public void setHouse_chuanquanmianji(String house_chuanquanmianji) {
            this.house_chuanquanmianji = house_chuanquanmianji;
        }
    }
}
