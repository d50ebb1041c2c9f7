/*
 * Holds the answer to the Alipay order request: status and msg report the call, and data wraps the
 * signed order string.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 生活缴费支付宝下单的应答：status 1 为成功，data.signature 是已签名的订单串。
 */
public class AliPayOrder {

    /**
     * status : 1
     * msg : 创建成功
     * data : {"signature":"..."}
     */

    private int status;
    private String msg;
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

    public static class DataBean {
        /**
         * Null when data or this key is absent, so read it only after checking status.
         */
        private String signature;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
