/*
 * Describes one line of a service order, to be written into the order call's JSON: which product,
 * how many, which SKU text and which coupon.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * The json parameter of User/CreateOrder_ for one service product bought at once.
 */
public class StoreServerProduct {

    /**
     * A String here, although productid is an int in TBProductBean.
     */
    private String productid;
    /**
     * An int that reads 0 when no coupon was set.
     */
    private int couponid;
    private int count;
    private String skus;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getCouponid() {
        return couponid;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSkus() {
        return skus;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }
}
