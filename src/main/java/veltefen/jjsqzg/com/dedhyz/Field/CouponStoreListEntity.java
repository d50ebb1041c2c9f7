/*
 * Maps the reply that lists shops giving out coupons. BaseEntity supplies the shared reply fields,
 * and Result holds one ResultBean per shop; it stays null until set.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * File description.
 *
 * @description: 发放优惠券的商家列表
 */
public class CouponStoreListEntity extends BaseEntity {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * An int here, while Coupon keeps shopId as a String, so moving an id between the two
         * needs a conversion.
         */
        private int shopid;
        private String ShopName;
        private String logo;
        /**
         * Holds HTML markup, not plain text, so it needs an HTML-capable view or parsing before
         * display.
         */
        private String mdetails;//商家简介（html）

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMdetails() {
            return mdetails;
        }

        public void setMdetails(String mdetails) {
            this.mdetails = mdetails;
        }
    }
}
