/*
 * Collects the amounts and coupon lists available at checkout, under a Result on top of
 * BaseEntity. Result holds three loosely typed values, a discount wrapper, platform coupons, shop
 * coupons and a list of paired int amounts. Each nested type is a plain bean with getters and
 * setters only. These coupon beans are separate classes from the same-named ones elsewhere and are
 * not Parcelable.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * File description.
 *
 * @description: 结账时候可用的优惠券总共返回值
 */
public class ProductReduceEntity extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * MinSendMoney, DefaultSendMoney and TB_Address are typed Object, so readers get no
         * compile-time type and must check before casting.
         */
        private Object MinSendMoney;
        private Object DefaultSendMoney;
        private Object TB_Address;
        private DiscountBean Discount;
        private List<PlatformCouponsBean> PlatformCoupons;
        private List<ShopCouponsBean> ShopCoupons;
        private List<TBFullCutsBean> TB_FullCuts;

        public Object getMinSendMoney() {
            return MinSendMoney;
        }

        /**
         * Takes a double that Java autoboxes to Double on assignment, so a value stored this way
         * reads back from getMinSendMoney as a Double.
         */
        public void setMinSendMoney(double MinSendMoney) {
            this.MinSendMoney = MinSendMoney;
        }

        public Object getDefaultSendMoney() {
            return DefaultSendMoney;
        }

        /**
         * Like setMinSendMoney, the double is boxed, so a value stored here reads back from the
         * Object getter as a Double.
         */
        public void setDefaultSendMoney(double DefaultSendMoney) {
            this.DefaultSendMoney = DefaultSendMoney;
        }

        public Object getTB_Address() {
            return TB_Address;
        }

        public void setTB_Address(Object TB_Address) {
            this.TB_Address = TB_Address;
        }

        public DiscountBean getDiscount() {
            return Discount;
        }

        public void setDiscount(DiscountBean Discount) {
            this.Discount = Discount;
        }

        public List<PlatformCouponsBean> getPlatformCoupons() {
            return PlatformCoupons;
        }

        public void setPlatformCoupons(List<PlatformCouponsBean> PlatformCoupons) {
            this.PlatformCoupons = PlatformCoupons;
        }

        public List<ShopCouponsBean> getShopCoupons() {
            return ShopCoupons;
        }

        public void setShopCoupons(List<ShopCouponsBean> ShopCoupons) {
            this.ShopCoupons = ShopCoupons;
        }

        public List<TBFullCutsBean> getTB_FullCuts() {
            return TB_FullCuts;
        }

        public void setTB_FullCuts(List<TBFullCutsBean> TB_FullCuts) {
            this.TB_FullCuts = TB_FullCuts;
        }

        /**
         * Wraps a single int CM_Discount that defaults to 0 when unset.
         */
        public static class DiscountBean {

            private int CM_Discount;

            public int getCM_Discount() {
                return CM_Discount;
            }

            public void setCM_Discount(int CM_Discount) {
                this.CM_Discount = CM_Discount;
            }
        }

        /**
         * Same fields as the Parcelable coupon in OrderSureCouponEntity but a separate type, so
         * moving data between them means copying field by field.
         */
        public static class PlatformCouponsBean {

            private double CM_Money;
            private int CM_ID;
            private int CM_Type;
            private String ShopName;
            private String CM_StartTime;
            private String CM_EndTime;

            public double getCM_Money() {
                return CM_Money;
            }

            public void setCM_Money(double CM_Money) {
                this.CM_Money = CM_Money;
            }

            public int getCM_ID() {
                return CM_ID;
            }

            public void setCM_ID(int CM_ID) {
                this.CM_ID = CM_ID;
            }

            public int getCM_Type() {
                return CM_Type;
            }

            public void setCM_Type(int CM_Type) {
                this.CM_Type = CM_Type;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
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
        }

        public static class ShopCouponsBean {

            /**
             * Here CM_Money is an int, unlike the double in PlatformCouponsBean, so only whole
             * amounts can be held.
             */
            private int CM_Money;
            private int CM_ID;
            private int CM_Type;
            private String ShopName;
            private String CM_StartTime;
            private String CM_EndTime;

            public int getCM_Money() {
                return CM_Money;
            }

            public void setCM_Money(int CM_Money) {
                this.CM_Money = CM_Money;
            }

            public int getCM_ID() {
                return CM_ID;
            }

            public void setCM_ID(int CM_ID) {
                this.CM_ID = CM_ID;
            }

            public int getCM_Type() {
                return CM_Type;
            }

            public void setCM_Type(int CM_Type) {
                this.CM_Type = CM_Type;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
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
        }

        /**
         * Pairs two int amounts, CM_Money and CM_Reduce. Both default to 0, and nothing here
         * relates one to the other.
         */
        public static class TBFullCutsBean {

            private int CM_Money;
            private int CM_Reduce;
            public int getCM_Money() {
                return CM_Money;
            }

            public void setCM_Money(int CM_Money) {
                this.CM_Money = CM_Money;
            }

            public int getCM_Reduce() {
                return CM_Reduce;
            }

            public void setCM_Reduce(int CM_Reduce) {
                this.CM_Reduce = CM_Reduce;
            }

        }

    }
}
