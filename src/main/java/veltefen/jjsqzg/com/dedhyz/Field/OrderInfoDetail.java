/*
 * Carries one order awaiting evaluation to the evaluation screen: the order id, the shop's name,
 * icon and id, and a list of Product entries. Both this class and Product implement Serializable,
 * so the whole object can be written into an extra. A field of a non-serializable type would make
 * that write fail.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;
import java.util.List;

/**
 * File description.
 *
 * @description: 待评价订单（店铺与商品），作为 Serializable 传给评价页面
 */
public class OrderInfoDetail implements Serializable {

    /**
     * The order id is text while shopId is an int; compare this one with equals.
     */
    private String orderid;
    private String shopName;
    private String shopIcon;
    private int shopId;
    /**
     * Null until set; an empty list gives nothing to evaluate.
     */
    private List<Product> productList;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    /**
     * One product to evaluate. detailsId is the order line the evaluation is sent for.
     */
    public static class Product implements Serializable {

        private String productName;
        private String productDescribe;
        private String productIcon;
        /**
         * Same int type as detailsid on OrderInfo's goods lines, so a line's id can be copied here
         * without conversion.
         */
        private int detailsId;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductDescribe() {
            return productDescribe;
        }

        public void setProductDescribe(String productDescribe) {
            this.productDescribe = productDescribe;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public int getDetailsId() {
            return detailsId;
        }

        public void setDetailsId(int detailsId) {
            this.detailsId = detailsId;
        }
    }
}
