/*
 * A payment-order reply: status and msg around a DataBean of six strings that are passed on as the
 * prepay parameters. Each value, timestamp included, is a String, and none of them is checked or
 * transformed here.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 生活缴费微信下单的应答：status 1 为成功，data 是调起微信支付的预支付参数。
 */
public class WechatPayOrder {

    /**
     * status : 1
     * msg : 创建成功
     * data : {"appid":"","partid":"","prepayid":"","noncestr":"","timestamp":"","sign":""}
     */

    private int status;
    private String msg;
    /**
     * Null when the reply has no data object; an empty-string field inside it is a different case
     * from a missing object.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The field names are lower-case and match the keys in the sample reply above, so renaming any
     * of them would break a binding that matches by name.
     */
    public static class DataBean {
        private String appid;
        /**
         * Spelled partid, as in the sample reply; keep the spelling.
         */
        private String partid;
        private String prepayid;
        private String noncestr;
        /**
         * Text, not a number; convert it only where a numeric value is required.
         */
        private String timestamp;
        /**
         * Passed on exactly as received; nothing here computes or verifies it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartid() {
            return partid;
        }

        public void setPartid(String partid) {
            this.partid = partid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
