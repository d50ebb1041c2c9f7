/*
 * Carries the coupons offered for confirming an order, under a Result on top of BaseEntity. Result
 * holds a flat platform coupon list, a per-shop list whose entries wrap their own coupon lists,
 * and an address list of unspecified element type. Both coupon lists use the same
 * PlatformCouponsBean type, which is Parcelable. That lets a coupon be passed through an Android
 * Parcel, and its selection flag and shop id travel with it.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * File description.
 *
 * @description: 解析访问获取得到的优惠券数据
 */
public class OrderSureCouponEntity  extends BaseEntity{

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        /**
         * Shop coupons further down reuse PlatformCouponsBean, so code that handles one coupon
         * object works for either list.
         */
        private List<PlatformCouponsBean> PlatformCoupons;
        private List<ShopCouponsBean> ShopCoupons;

        /**
         * The getter and setter come before the field they use, which is legal in Java. Because
         * the list is List<?>, callers can read elements as Object but cannot add any non-null
         * element.
         */
        public List<?> getTB_Address() {
            return TB_Address;
        }

        public void setTB_Address(List<?> TB_Address) {
            this.TB_Address = TB_Address;
        }

        private List<?> TB_Address;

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

        /**
         * Groups one shop's coupons under CM_ShopId. That id is also stored on each coupon, and
         * nothing here keeps the two values in step.
         */
        public static class ShopCouponsBean {

            private int CM_ShopId;
            private List<PlatformCouponsBean> TB_Coupons;

            public int getCM_ShopId() {
                return CM_ShopId;
            }

            public void setCM_ShopId(int CM_ShopId) {
                this.CM_ShopId = CM_ShopId;
            }

            public List<PlatformCouponsBean> getTB_Coupons() {
                return TB_Coupons;
            }

            public void setTB_Coupons(List<PlatformCouponsBean> TB_Coupons) {
                this.TB_Coupons = TB_Coupons;
            }

        }

        /**
         * Coupon entry that can be written to and rebuilt from a Parcel through writeToParcel, the
         * protected Parcel constructor and CREATOR.
         */
        public static class PlatformCouponsBean implements Parcelable {
            private double CM_Money;
            private int CM_ID;
            private int CM_Type;
            private String ShopName;
            private String CM_EndTime;
            private String CM_StartTime;
            /**
             * Selection flag that starts false. Unlike the other fields it is local state, and it
             * is still written to the parcel, so it survives being passed along.
             */
            private boolean is_checked = false;
            private int CM_ShopId =0;
            /**
             * The no-arg constructor keeps the initializers above, so a fresh coupon is unchecked
             * with shop id 0.
             */
            public PlatformCouponsBean() {
            }

            public String getCM_StartTime() {
                return CM_StartTime;
            }

            public void setCM_StartTime(String CM_StartTime) {
                this.CM_StartTime = CM_StartTime;
            }

            public int getCM_ShopId() {
                return CM_ShopId;
            }

            public void setCM_ShopId(int CM_ShopId) {
                this.CM_ShopId = CM_ShopId;
            }

            public boolean isIs_checked() {
                return is_checked;
            }

            public void setIs_checked(boolean is_checked) {
                this.is_checked = is_checked;
            }

            public String getCM_EndTime() {
                return CM_EndTime;
            }

            public void setCM_EndTime(String CM_EndTime) {
                this.CM_EndTime = CM_EndTime;
            }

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


            @Override
            public int describeContents() {
                // Returning 0 declares that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order (money, id, type, three strings, flag, shop id) must exactly
                // match the read order in the Parcel constructor; adding or reordering a field on
                // one side only shifts every later value.
                dest.writeDouble(this.CM_Money);
                dest.writeInt(this.CM_ID);
                dest.writeInt(this.CM_Type);
                dest.writeString(this.ShopName);
                dest.writeString(this.CM_EndTime);
                dest.writeString(this.CM_StartTime);
                // A Parcel here gets the boolean as one byte, 1 for true and 0 for false.
                dest.writeByte(this.is_checked ? (byte) 1 : (byte) 0);
                dest.writeInt(this.CM_ShopId);
            }

            /**
             * Reads fields in the same order writeToParcel wrote them. It is protected, so outside
             * this package unparceling goes through CREATOR.
             */
            protected PlatformCouponsBean(Parcel in) {
                this.CM_Money = in.readDouble();
                this.CM_ID = in.readInt();
                this.CM_Type = in.readInt();
                this.ShopName = in.readString();
                this.CM_EndTime = in.readString();
                this.CM_StartTime = in.readString();
                // Any non-zero byte is read as true, so 1 gives true and 0 gives false.
                this.is_checked = in.readByte() != 0;
                this.CM_ShopId = in.readInt();
            }

            /**
             * The Parcelable pattern needs this public static CREATOR to rebuild coupons from a
             * Parcel.
             */
            public static final Creator<PlatformCouponsBean> CREATOR = new Creator<PlatformCouponsBean>() {
                @Override
                public PlatformCouponsBean createFromParcel(Parcel source) {
                    return new PlatformCouponsBean(source);
                }

                @Override
                public PlatformCouponsBean[] newArray(int size) {
                    // The array's slots all start as null; the Parcel fills them.
                    return new PlatformCouponsBean[size];
                }
            };
        }
    }
}
