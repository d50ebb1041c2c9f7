/*
 * Describes one published help order. The outer class extends BaseEntity and holds a single
 * ResultBean, which carries the order's title, address, bounty, class names, state, contact and
 * publisher details, plus a TB_Offer list of TBOfferBean offers. ResultBean implements Parcelable
 * so it can travel in an Android Parcel: writeToParcel writes every field in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * getCM_ClassName is the only accessor with logic; it substitutes placeholder text for an empty
 * class name.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import android.os.Parcel;
import android.os.Parcelable;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的发布详情--实体类
 */

public class MyHelpOrderInfoEntity extends BaseEntity {

    /**
     * Null until setResult runs; getResult returns the same reference rather than a copy.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * A field added here must also be added to writeToParcel and to the Parcel constructor, at the
     * same position in both; otherwise it is dropped when the bean crosses a Parcel.
     */
    public static class ResultBean implements Parcelable {

        private String CM_Title;//标题
        private String CM_Address;//地址
        /**
         * CM_AddressId is a double, written with writeDouble and read with readDouble. Changing
         * its type means changing both calls together, or every later read shifts.
         */
        private double CM_AddressId;//地址id
        private int CM_TaskId;//服务id
        private double CM_Bounty;//悬赏
        private int CM_ClassId;//大分类id
        private String CM_ClassName;//大分类名字
        private int CM_SubClassId;//小分类id
        private String CM_SubClassName;//小分类名字
        private int CM_SmallClass;//具体分类的id
        private String CM_SmallClassName;//具体服务名
        private String CM_Content;
        private String CM_CreateTime;//发布时间
        private int CM_IsService;
        private int CM_State;//状态
        private String CM_Phone;//联系电话
        private String CM_Path;//图片
        private String NickName;//发布者昵称
        private String HeadImageUrl;//用户头像
        private int isAuth;//认证状态
        /**
         * CM_OfferCount is stored apart from TB_Offer, and nothing here keeps it equal to
         * TB_Offer.size(), so the two can differ.
         */
        private int CM_OfferCount;//有可接单的人数
        private double CM_Money;//具体金额
        private List<TBOfferBean> TB_Offer;//接单列表

        public double getCM_Money() {
            return CM_Money;
        }

        public void setCM_Money(double CM_Money) {
            this.CM_Money = CM_Money;
        }

        public String getCM_Title() {
            return CM_Title;
        }

        public void setCM_Title(String CM_Title) {
            this.CM_Title = CM_Title;
        }

        public String getCM_Address() {
            return CM_Address;
        }

        public double getCM_AddressId() {
            return CM_AddressId;
        }

        public void setCM_AddressId(double CM_AddressId) {
            this.CM_AddressId = CM_AddressId;
        }

        /**
         * Static accessor that returns the same CREATOR instance declared below.
         */
        public static Parcelable.Creator<ResultBean> getCREATOR() {
            return CREATOR;
        }

        public void setCM_Address(String CM_Address) {
            this.CM_Address = CM_Address;
        }

        public int getCM_TaskId() {
            return CM_TaskId;
        }

        public void setCM_TaskId(int CM_TaskId) {
            this.CM_TaskId = CM_TaskId;
        }

        public double getCM_Bounty() {
            return CM_Bounty;
        }

        public void setCM_Bounty(double CM_Bounty) {
            this.CM_Bounty = CM_Bounty;
        }

        public int getCM_ClassId() {
            return CM_ClassId;
        }

        public void setCM_ClassId(int CM_ClassId) {
            this.CM_ClassId = CM_ClassId;
        }

        /**
         * The placeholder is substituted only on read. The field keeps its empty or null value,
         * and writeToParcel writes the raw field, so a bean rebuilt from a Parcel still holds the
         * empty value and this getter supplies the placeholder again.
         */
        public String getCM_ClassName() {
            /**
             * 若CM_ClassName为空，则行业未知
             */
            if (StringUtil.isEmptyandnull(CM_ClassName)) {
                return "行业未知";
            }
            return CM_ClassName;
        }

        /**
         * Stores the value unchanged, even an empty one; the fallback text exists only in the
         * getter.
         */
        public void setCM_ClassName(String CM_ClassName) {
            this.CM_ClassName = CM_ClassName;
        }

        public int getCM_SubClassId() {
            return CM_SubClassId;
        }

        public void setCM_SubClassId(int CM_SubClassId) {
            this.CM_SubClassId = CM_SubClassId;
        }

        public String getCM_SubClassName() {
            return CM_SubClassName;
        }

        public void setCM_SubClassName(String CM_SubClassName) {
            this.CM_SubClassName = CM_SubClassName;
        }

        public int getCM_SmallClass() {
            return CM_SmallClass;
        }

        public void setCM_SmallClass(int CM_SmallClass) {
            this.CM_SmallClass = CM_SmallClass;
        }

        public String getCM_SmallClassName() {
            return CM_SmallClassName;
        }

        public void setCM_SmallClassName(String CM_SmallClassName) {
            this.CM_SmallClassName = CM_SmallClassName;
        }

        public String getCM_Content() {
            return CM_Content;
        }

        public void setCM_Content(String CM_Content) {
            this.CM_Content = CM_Content;
        }

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }

        public int getCM_IsService() {
            return CM_IsService;
        }

        public void setCM_IsService(int CM_IsService) {
            this.CM_IsService = CM_IsService;
        }

        public int getCM_State() {
            return CM_State;
        }

        public void setCM_State(int CM_State) {
            this.CM_State = CM_State;
        }

        public String getCM_Phone() {
            return CM_Phone;
        }

        public void setCM_Phone(String CM_Phone) {
            this.CM_Phone = CM_Phone;
        }

        public String getCM_Path() {
            return CM_Path;
        }

        public void setCM_Path(String CM_Path) {
            this.CM_Path = CM_Path;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getCM_OfferCount() {
            return CM_OfferCount;
        }

        public void setCM_OfferCount(int CM_OfferCount) {
            this.CM_OfferCount = CM_OfferCount;
        }

        /**
         * Returns the stored list reference; for a bean rebuilt from a Parcel, this is the
         * ArrayList created in the Parcel constructor.
         */
        public List<TBOfferBean> getTB_Offer() {
            return TB_Offer;
        }

        public void setTB_Offer(List<TBOfferBean> TB_Offer) {
            this.TB_Offer = TB_Offer;
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this one restores it for code that creates an empty bean and fills it through setters.
         */
        public ResultBean() {
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled contents hold no file descriptors, and none of the fields
            // written below is one.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the wire format: the Parcel constructor reads fields back by
            // position, with no names or tags. Swapping two writeString calls, e.g. CM_Title and
            // CM_Address, would silently swap those values after unparceling, while swapping a
            // writeInt with a writeDouble would misalign every read after it.
            dest.writeString(this.CM_Title);
            dest.writeString(this.CM_Address);
            dest.writeDouble(this.CM_AddressId);
            dest.writeInt(this.CM_TaskId);
            dest.writeDouble(this.CM_Bounty);
            dest.writeInt(this.CM_ClassId);
            dest.writeString(this.CM_ClassName);
            dest.writeInt(this.CM_SubClassId);
            dest.writeString(this.CM_SubClassName);
            dest.writeInt(this.CM_SmallClass);
            dest.writeString(this.CM_SmallClassName);
            dest.writeString(this.CM_Content);
            dest.writeString(this.CM_CreateTime);
            dest.writeInt(this.CM_IsService);
            dest.writeInt(this.CM_State);
            dest.writeString(this.CM_Phone);
            dest.writeString(this.CM_Path);
            dest.writeString(this.NickName);
            dest.writeString(this.HeadImageUrl);
            dest.writeInt(this.isAuth);
            dest.writeInt(this.CM_OfferCount);
            dest.writeDouble(this.CM_Money);
            // writeList marshals each TBOfferBean through Java serialization, so every field of
            // TBOfferBean must itself be serializable, or this call throws at runtime.
            dest.writeList(this.TB_Offer);
        }

        protected ResultBean(Parcel in) {
            // Reads must mirror writeToParcel exactly in both order and type: CM_Title first, then
            // CM_Address, then CM_AddressId as a double, and so on down to CM_Money, with TB_Offer
            // last.
            this.CM_Title = in.readString();
            this.CM_Address = in.readString();
            this.CM_AddressId = in.readDouble();
            this.CM_TaskId = in.readInt();
            this.CM_Bounty = in.readDouble();
            this.CM_ClassId = in.readInt();
            this.CM_ClassName = in.readString();
            this.CM_SubClassId = in.readInt();
            this.CM_SubClassName = in.readString();
            this.CM_SmallClass = in.readInt();
            this.CM_SmallClassName = in.readString();
            this.CM_Content = in.readString();
            this.CM_CreateTime = in.readString();
            this.CM_IsService = in.readInt();
            this.CM_State = in.readInt();
            this.CM_Phone = in.readString();
            this.CM_Path = in.readString();
            this.NickName = in.readString();
            this.HeadImageUrl = in.readString();
            this.isAuth = in.readInt();
            this.CM_OfferCount = in.readInt();
            this.CM_Money = in.readDouble();
            // readList adds into an existing list rather than returning one, so TB_Offer is given
            // a fresh ArrayList first; TBOfferBean's class loader lets the parcel resolve the
            // serialized offer class.
            this.TB_Offer = new ArrayList<TBOfferBean>();
            in.readList(this.TB_Offer, TBOfferBean.class.getClassLoader());
        }

        /**
         * Android finds a Parcelable's factory through a public static field named CREATOR, so
         * this field's name and modifiers must stay as they are for createFromParcel to be found.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                // Allocates an array of the requested size, filled with nulls, which the framework
                // then fills when unparceling arrays of ResultBean.
                return new ResultBean[size];
            }
        };

        // Serializable so that writeList/readList can marshal the offer list
        public static class TBOfferBean implements Serializable {

            /**
             * Fields of TBOfferBean need no entry in writeToParcel, because Java serialization
             * writes all of them; a new field here travels through the parcel automatically as
             * long as its type is serializable.
             */
            private String CM_Path;
            private double CM_Price;
            private String CM_Content;
            private String CM_CreateTime;
            private int CM_OfferId;
            private int CM_State;
            private String ShopName;
            /**
             * phone and contactPhone are separate Strings with independent setters; nothing here
             * picks one over the other.
             */
            private String phone;
            private String contactPhone;
            private String logo;
            /**
             * ispass and CM_State are plain ints stored as given; no method here interprets them.
             */
            private int ispass;
            private String note;

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getIspass() {
                return ispass;
            }

            public void setIspass(int ispass) {
                this.ispass = ispass;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCM_Path() {
                return CM_Path;
            }

            public void setCM_Path(String CM_Path) {
                this.CM_Path = CM_Path;
            }

            public double getCM_Price() {
                return CM_Price;
            }

            public void setCM_Price(double CM_Price) {
                this.CM_Price = CM_Price;
            }

            public String getCM_Content() {
                return CM_Content;
            }

            public void setCM_Content(String CM_Content) {
                this.CM_Content = CM_Content;
            }

            public String getCM_CreateTime() {
                return CM_CreateTime;
            }

            public void setCM_CreateTime(String CM_CreateTime) {
                this.CM_CreateTime = CM_CreateTime;
            }

            public int getCM_OfferId() {
                return CM_OfferId;
            }

            public void setCM_OfferId(int CM_OfferId) {
                this.CM_OfferId = CM_OfferId;
            }

            public int getCM_State() {
                return CM_State;
            }

            public void setCM_State(int CM_State) {
                this.CM_State = CM_State;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }
        }
    }

}
