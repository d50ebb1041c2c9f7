/*
 * Holds a coupon-activity result as a list of ResultBean activities. Each activity has a string id
 * and name, start and end times kept as text, and a list of TBCouponsBean coupons. Each coupon
 * carries two double amounts, an int type, a loosely typed CM_IsHave value and the shop's name and
 * service type. All accessors are plain field reads and writes, and lists are stored and returned
 * by reference.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class StoreCoupon extends BaseEntity {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * The activity id is a String here, while coupon ids below are ints.
         */
        private String CM_ActivityId;
        private String CM_ActivityName;
        /**
         * Kept as raw strings; ordering or expiry checks need the caller to parse them, and a null
         * or malformed value would make that parse fail.
         */
        private String CM_StartTime;
        private String CM_EndTime;
        /**
         * Null until set; no accessor supplies an empty list.
         */
        private List<TBCouponsBean> TB_Coupons;

        public String getCM_ActivityId() {
            return CM_ActivityId;
        }

        public void setCM_ActivityId(String CM_ActivityId) {
            this.CM_ActivityId = CM_ActivityId;
        }

        public String getCM_ActivityName() {
            return CM_ActivityName;
        }

        public void setCM_ActivityName(String CM_ActivityName) {
            this.CM_ActivityName = CM_ActivityName;
        }

        public String getCM_StartTime() {
            return CM_StartTime;
        }

        public void setCM_StartTime(String CM_StartTime) {
            this.CM_StartTime = CM_StartTime;
        }

        public String getCM_EndTime() {
            return CM_EndTime;
        }

        public void setCM_EndTime(String CM_EndTime) {
            this.CM_EndTime = CM_EndTime;
        }

        public List<TBCouponsBean> getTB_Coupons() {
            return TB_Coupons;
        }

        public void setTB_Coupons(List<TBCouponsBean> TB_Coupons) {
            this.TB_Coupons = TB_Coupons;
        }

        public static class TBCouponsBean {

            private int CM_CouponId;
            private String CM_Explain;
            /**
             * CM_Condition and CM_Money are doubles, so comparing them with monetary totals is
             * subject to floating-point rounding; both read 0.0 when unset.
             */
            private double CM_Condition;
            private double CM_Money;
            /**
             * An int code with no values defined in this class; it reads 0 when unset.
             */
            private int CM_Type;
            /**
             * Stored as Object, so its runtime type depends on what was assigned, and callers must
             * check it before casting or comparing.
             */
            private Object CM_IsHave;
            /**
             * Each coupon repeats the shop name and service type; nothing here keeps them equal
             * across coupons of the same activity.
             */
            private String ShopName;
            private int ServiceType;

            public double getCM_Condition() {
                return CM_Condition;
            }

            public void setCM_Condition(double CM_Condition) {
                this.CM_Condition = CM_Condition;
            }

            public int getCM_CouponId() {
                return CM_CouponId;
            }

            public void setCM_CouponId(int CM_CouponId) {
                this.CM_CouponId = CM_CouponId;
            }

            public String getCM_Explain() {
                return CM_Explain;
            }

            public void setCM_Explain(String CM_Explain) {
                this.CM_Explain = CM_Explain;
            }

            public double getCM_Money() {
                return CM_Money;
            }

            public void setCM_Money(double CM_Money) {
                this.CM_Money = CM_Money;
            }

            public int getCM_Type() {
                return CM_Type;
            }

            public void setCM_Type(int CM_Type) {
                this.CM_Type = CM_Type;
            }

            public Object getCM_IsHave() {
                return CM_IsHave;
            }

            public void setCM_IsHave(Object CM_IsHave) {
                this.CM_IsHave = CM_IsHave;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public int getServiceType() {
                return ServiceType;
            }

            public void setServiceType(int ServiceType) {
                this.ServiceType = ServiceType;
            }
        }
    }
}
