/*
 * Holds a store-list result as a list of ResultBean entries. Each entry carries shop details, two
 * double coordinates, loosely typed shopstore and ispay values, and a list of named activities.
 * Accessors read or write one field each, except getIspay, which turns its Object into a String.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class Store extends BaseEntity {

    /**
     * Null until set; getResult returns this same list, not a copy.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String ShopName;
        private int shopid;
        private String logo;
        /**
         * Two plain doubles with no range checks; unset values read 0.0.
         */
        private double PositionX;
        private double PositionY;
        private String details;
        /**
         * Typed as Object, so whatever value is placed here is kept as-is and callers must check
         * its runtime type before casting.
         */
        private Object shopstore;
        private int ServiceType;
        private List<TBACTIVIITYBean> TB_ACTIVIITY;
        private int ispass;
        /**
         * Kept as Object, which lets it hold a number, string or boolean, while getIspay always
         * hands back text.
         */
        private Object ispay;

        public String getIspay() {
            // Concatenation with an empty string turns any value into its string form, e.g. an
            // Integer 1 gives "1", and a null field gives the four-letter string "null" rather
            // than a null reference.
            return ispay+"";
        }

        /**
         * Takes an Object while the getter returns a String, so get then set round-trips the value
         * as text rather than its original type.
         */
        public void setIspay(Object ispay) {
            this.ispay = ispay;
        }

        public int getIspass() {
            return ispass;
        }

        public void setIspass(int ispass) {
            this.ispass = ispass;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public Object getShopstore() {
            return shopstore;
        }

        public void setShopstore(Object shopstore) {
            this.shopstore = shopstore;
        }

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int ServiceType) {
            this.ServiceType = ServiceType;
        }

        public List<TBACTIVIITYBean> getTB_ACTIVIITY() {
            return TB_ACTIVIITY;
        }

        public void setTB_ACTIVIITY(List<TBACTIVIITYBean> TB_ACTIVIITY) {
            this.TB_ACTIVIITY = TB_ACTIVIITY;
        }

        /**
         * One activity entry with an int id and a name; the list holding these may be null when
         * unset.
         */
        public static class TBACTIVIITYBean {

            private int CM_AId;
            private String CM_ActivityName;

            public String getCM_ActivityName() {
                return CM_ActivityName;
            }

            public void setCM_ActivityName(String CM_ActivityName) {
                this.CM_ActivityName = CM_ActivityName;
            }

            public int getCM_AId() {
                return CM_AId;
            }

            public void setCM_AId(int CM_AId) {
                this.CM_AId = CM_AId;
            }
        }
    }
}
