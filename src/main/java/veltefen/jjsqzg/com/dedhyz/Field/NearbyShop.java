/*
 * Answer of the shop queries: BaseEntity's shared fields plus Result, a list of ResultBean with
 * one entry per shop. Each shop carries its id, name, logo, distance, score, map position, service
 * type, activity codes and two status flags, all stored as received with no conversion.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/QueryNearbyShop and Page/QueryShopByClass_: a page of shops, nearest first.
 */
public class NearbyShop extends BaseEntity {

    /**
     * Null until set; an empty list means the page had no shops.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One shop. CM_Distance is in kilometres; PositionX is the longitude and PositionY the latitude.
     * Shopstore is the score. TB_ACTIVIITY lists the shop's activity codes joined by "|" (1 full-cut,
     * 2 discount, 3 coupon). Ispass 2 marks a certified shop and Ispay 2 a shop with a deposit.
     */
    public static class ResultBean {

        private int shopid;
        private String ShopName;
        private String Logo;
        /**
         * Example: a value of 1.25 is 1250 metres; any conversion to metres or miles is up to the
         * caller.
         */
        private double CM_Distance;
        /**
         * Declared as Object, so it holds whatever type the parser produces; check its type before
         * treating it as a number.
         */
        private Object Shopstore;
        /**
         * When pairing with LocalLocation, PositionY goes with getLatitude and PositionX with
         * getLongitude.
         */
        private double PositionX;
        private double PositionY;
        private int ServiceType;
        /**
         * Split with split("\\|"), since a bare "|" is a regex alternation and splits between
         * every character; for example "1|3" gives ["1","3"], a full-cut and a coupon activity.
         */
        private String TB_ACTIVIITY;
        private int Ispass;
        private int Ispay;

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
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public double getCM_Distance() {
            return CM_Distance;
        }

        public void setCM_Distance(double CM_Distance) {
            this.CM_Distance = CM_Distance;
        }

        public Object getShopstore() {
            return Shopstore;
        }

        public void setShopstore(Object Shopstore) {
            this.Shopstore = Shopstore;
        }

        public double getPositionX() {
            return PositionX;
        }

        public void setPositionX(double PositionX) {
            this.PositionX = PositionX;
        }

        public double getPositionY() {
            return PositionY;
        }

        public void setPositionY(double PositionY) {
            this.PositionY = PositionY;
        }

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getTB_ACTIVIITY() {
            return TB_ACTIVIITY;
        }

        public void setTB_ACTIVIITY(String TB_ACTIVIITY) {
            this.TB_ACTIVIITY = TB_ACTIVIITY;
        }

        public int getIspass() {
            return Ispass;
        }

        public void setIspass(int Ispass) {
            this.Ispass = Ispass;
        }

        public int getIspay() {
            return Ispay;
        }

        public void setIspay(int Ispay) {
            this.Ispay = Ispay;
        }
    }
}
