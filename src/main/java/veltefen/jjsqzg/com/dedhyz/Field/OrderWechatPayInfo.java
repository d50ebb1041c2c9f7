/*
 * Holds the answer of a WeChat Pay order request: the inherited BaseEntity fields plus one String,
 * Result, whose text a caller decodes into the nested WechatRequest. WechatRequest is a plain
 * holder of six String fields with getters and setters and no checks, so any field never set stays
 * null.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 微信支付下单的返回，Result 是一段 JSON 文本，调用方再把它解析成 WechatRequest
 */
public class OrderWechatPayInfo extends BaseEntity {

    /**
     * Kept as raw text, not as a WechatRequest, so the setter checks nothing; a null or malformed
     * Result shows up only when a caller decodes it.
     */
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * The prepay fields that are handed to the WeChat client.
     */
    public static class WechatRequest {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Held as a String, not a number, so the value passes through exactly as received with no
         * conversion.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
