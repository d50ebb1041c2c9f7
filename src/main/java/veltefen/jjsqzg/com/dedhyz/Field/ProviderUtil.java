/*
 * Turns a fixed table of 31 province code-name pairs into beans for a picker, lists the same codes
 * as the keys a city answer may use, and gives the bean tree that answer is read into. Both static
 * methods walk PROVINCES in table order and build a fresh ArrayList on each call, so callers may
 * change the result freely. The city tree fixes a single key name under result, which is why one
 * class can read every province only once the answer's key has been renamed.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章查询的省份和城市。省份是固定的表（代码和名称）；某省的城市由服务器按省份代码查出，
 * 应答里以省份代码为键，调用方先把各省的键统一换成 ZJ，再按 CityBean 解析。
 */
public class ProviderUtil {

    /**
     * 省份代码和名称，按行政区划顺序。
     */
    private static final String[][] PROVINCES = {
            {"BJ", "北京"}, {"TJ", "天津"}, {"HB", "河北"}, {"SX", "山西"}, {"NMG", "内蒙古"},
            {"LN", "辽宁"}, {"JL", "吉林"}, {"HLJ", "黑龙江"}, {"SH", "上海"}, {"JS", "江苏"},
            {"ZJ", "浙江"}, {"AH", "安徽"}, {"FJ", "福建"}, {"JX", "江西"}, {"SD", "山东"},
            {"HN", "河南"}, {"HUB", "湖北"}, {"HUN", "湖南"}, {"GD", "广东"}, {"GX", "广西"},
            {"HAN", "海南"}, {"CQ", "重庆"}, {"SC", "四川"}, {"GZ", "贵州"}, {"YN", "云南"},
            {"XZ", "西藏"}, {"SN", "陕西"}, {"GS", "甘肃"}, {"QH", "青海"}, {"NX", "宁夏"},
            {"XJ", "新疆"}
    };

    /**
     * Builds one ProvinceBean per table row in table order, so index 0 is BJ and the last, index
     * 30, is XJ; each call returns new beans, so changing one leaves the table and other lists
     * untouched.
     */
    public static List<ProvinceBean> getAllProvince() {
        List<ProvinceBean> list = new ArrayList<>();
        for (String[] province : PROVINCES) {
            ProvinceBean bean = new ProvinceBean();
            // Column 0 holds the code that getProvinceKey also returns and column 1 the name; both
            // methods read the same columns, so a bean's code always matches a key.
            bean.setProvince_code(province[0]);
            bean.setProvince_name(province[1]);
            list.add(bean);
        }
        return list;
    }

    /**
     * 城市应答里可能出现的省份键，即全部省份代码。
     */
    public static List<String> getProvinceKey() {
        // Same order and same 31 codes as getAllProvince, so position i in both lists names the
        // same province, and a row added to PROVINCES shows up in both.
        List<String> keys = new ArrayList<>();
        for (String[] province : PROVINCES) {
            keys.add(province[0]);
        }
        return keys;
    }

    /**
     * Beans built by getAllProvince always have both fields set from one table row, and neither is
     * null.
     */
    public static class ProvinceBean {
        private String province_code;
        private String province_name;

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }

    /**
     * 城市查询结果：resultcode 200 为成功，result.ZJ.citys 是该省（键已换成 ZJ）的城市，
     * 如 {"resultcode":"200","result":{"ZJ":{"province":"浙江","province_code":"ZJ","citys":[{"city_name":"台州","city_code":"ZJ_TZ","engineno":"6","classa":"0"}]}}}
     */
    public static class CityBean {
        /**
         * An int, while the example answer quotes it as "200", so the text has to be read as a
         * number for this field to be filled.
         */
        private int resultcode;
        private String reason;
        private ResultBean result;

        public int getResultcode() {
            return resultcode;
        }

        public void setResultcode(int resultcode) {
            this.resultcode = resultcode;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            /**
             * With the key fixed to ZJ, this one field serves every province once the answer's key
             * is renamed; an answer for another province whose key was not renamed leaves it
             * unset.
             */
            private ZJBean ZJ;

            public ZJBean getZJ() {
                return ZJ;
            }

            public void setZJ(ZJBean ZJ) {
                this.ZJ = ZJ;
            }

            public static class ZJBean {
                private String province;
                private String province_code;
                /**
                 * The city list of the one province; it can be null or empty, so check it before
                 * indexing.
                 */
                private List<CitysBean> citys;

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getProvince_code() {
                    return province_code;
                }

                public void setProvince_code(String province_code) {
                    this.province_code = province_code;
                }

                public List<CitysBean> getCitys() {
                    return citys;
                }

                public void setCitys(List<CitysBean> citys) {
                    this.citys = citys;
                }

                /**
                 * 一个城市：engineno 是需要输入的车架号位数（"0" 为全部），
                 * classa 为 "1" 时要填发动机号。
                 */
                public static class CitysBean {
                    private String city_name;
                    private String city_code;
                    /**
                     * A digit count kept as text, so it must be parsed before any length check;
                     * the sample city has "6", meaning six characters are typed.
                     */
                    private String engineno;
                    /**
                     * Compared as text, so only the exact string "1" asks for the engine number;
                     * null or any other value does not.
                     */
                    private String classa;

                    public String getCity_name() {
                        return city_name;
                    }

                    public void setCity_name(String city_name) {
                        this.city_name = city_name;
                    }

                    public String getCity_code() {
                        return city_code;
                    }

                    public void setCity_code(String city_code) {
                        this.city_code = city_code;
                    }

                    public String getEngineno() {
                        return engineno;
                    }

                    public void setEngineno(String engineno) {
                        this.engineno = engineno;
                    }

                    public String getClassa() {
                        return classa;
                    }

                    public void setClassa(String classa) {
                        this.classa = classa;
                    }
                }
            }
        }
    }
}
