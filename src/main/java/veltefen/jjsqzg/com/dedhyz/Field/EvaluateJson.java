/*
 * Holds an order id String and a list of ProductevaBean items, each pairing an int detailsid with
 * a content String; it only stores and returns values.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class EvaluateJson {

    private String orderid;
    private List<ProductevaBean> producteva;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public List<ProductevaBean> getProducteva() {
        return producteva;
    }

    public void setProducteva(List<ProductevaBean> producteva) {
        this.producteva = producteva;
    }

    public static class ProductevaBean {

        /**
         * detailsid is an int while orderid is a String, so comparing the two needs a conversion;
         * an unset detailsid reads as 0.
         */
        private int detailsid;
        private String content;

        public int getDetailsid() {
            return detailsid;
        }

        public void setDetailsid(int detailsid) {
            this.detailsid = detailsid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
