/*
 * Lists the cart entries for confirming an order. Each entry pairs a cart id with one coupon id
 * and a list of detail ids. Unlike its neighbours it does not extend BaseEntity and has no Result
 * wrapper.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * File description.
 *
 * @description: 确认订单实体类
 */
public class OrderSureEntity {


    private List<ShopcartsBean> shopcarts;

    public List<ShopcartsBean> getShopcarts() {
        return shopcarts;
    }

    public void setShopcarts(List<ShopcartsBean> shopcarts) {
        this.shopcarts = shopcarts;
    }

    public static class ShopcartsBean {
        private String cartid;
        /**
         * couponid is an int, so an unset coupon reads as 0, while detailsid stays null until set.
         */
        private int couponid;
        private List<Integer> detailsid;

        public String getCartid() {
            return cartid;
        }

        public void setCartid(String cartid) {
            this.cartid = cartid;
        }

        public int getCouponid() {
            return couponid;
        }

        public void setCouponid(int couponid) {
            this.couponid = couponid;
        }

        public List<Integer> getDetailsid() {
            return detailsid;
        }

        public void setDetailsid(List<Integer> detailsid) {
            this.detailsid = detailsid;
        }
    }
}
