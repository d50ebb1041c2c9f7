/*
 * Holds platform coupon activities. Unlike the other entities, Result here is a list: each
 * activity has an id, a name, a start and an end time string and its own coupon list. All members
 * are plain fields behind getters and setters, with no checks or derived values.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class PlatformCoupon  extends BaseEntity {


    /**
     * Because Result is a List rather than one bean, callers iterate over it and must handle null
     * or empty.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One activity. Its start and end times are unparsed strings, and its coupons are in
     * TB_Coupons, which may be null.
     */
    public static class ResultBean {

        private String CM_ActivityId;
        private String CM_ActivityName;
        private String CM_StartTime;
        private String CM_EndTime;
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

        /**
         * One coupon of an activity, with id, type, money, condition, explanation, a have flag and
         * shop name.
         */
        public static class TBCouponsBean {

            private int CM_CouponId;
            private int CM_Type;
            private double CM_Money;
            /**
             * CM_Condition, and CM_Explain below, are typed Object, so callers must check the
             * runtime type before casting.
             */
            private Object CM_Condition;
            private Object CM_Explain;
            /**
             * CM_IsHave is a String rather than a boolean, so any test on it is a text comparison,
             * and a null value needs handling.
             */
            private String CM_IsHave;
            private String ShopName;

            public Object getCM_Condition() {
                return CM_Condition;
            }

            public void setCM_Condition(Object CM_Condition) {
                this.CM_Condition = CM_Condition;
            }

            public int getCM_CouponId() {
                return CM_CouponId;
            }

            public void setCM_CouponId(int CM_CouponId) {
                this.CM_CouponId = CM_CouponId;
            }

            public Object getCM_Explain() {
                return CM_Explain;
            }

            public void setCM_Explain(Object CM_Explain) {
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

            public String getCM_IsHave() {
                return CM_IsHave;
            }

            public void setCM_IsHave(String CM_IsHave) {
                this.CM_IsHave = CM_IsHave;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }
        }
    }
}
