/*
 * Holds the json parameter of the add-to-cart request: one product with its count, an optional SKU
 * list and share flags. Every value is a String, so numbers and flags are set as text such as "1".
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * The json parameter of User/AddToShopCart: a product, its count, and its SKUs when issku is "1".
 * isshare "1" with stoken marks a purchase through a share.
 */
public class CartSku {

    private String productid;
    /**
     * The product's overall count; each SkusBean also carries its own count for its SKU.
     */
    private String count;
    private String issku;
    private String isshare;
    private String stoken;
    /**
     * Read together with issku; the class itself does not check that the two agree.
     */
    private List<SkusBean> skus;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIssku() {
        return issku;
    }

    public void setIssku(String issku) {
        this.issku = issku;
    }

    public String getIsshare() {
        return isshare;
    }

    public void setIsshare(String isshare) {
        this.isshare = isshare;
    }

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public static class SkusBean {

        /**
         * Both values are text, like the outer fields.
         */
        private String skuid;
        private String count;

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
