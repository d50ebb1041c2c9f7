/*
 * An owner-certification reply that can move between screens inside a Parcel. The outer entity
 * writes the BaseEntity values (error code, token, vToken) and then the nested ResultBean. Its
 * Parcel constructor reads them back in that same order, and ResultBean does the same for its own
 * int and seven strings. A field added to either class must be written and read at matching
 * positions, or every later value lands in the wrong field.
 */
package veltefen.jjsqzg.com.dedhyz.Field.UserAuth;

import android.os.Parcel;
import android.os.Parcelable;

import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;

/**
 * Answer of the shop service's AuthenticatingState: the owner certification that the user
 * submitted, or a null Result when there is none. Parcelable, because a rejected record is handed
 * to UserCommitAuthActivity to be filled in again.
 */
public class UserAuthEntity extends BaseEntity implements Parcelable {

    /**
     * writeParcelable and readParcelable both carry a null value, so an entity with no
     * certification comes through the round trip as null again.
     */
    private ResultBean Result;

    /**
     * Leaves Result null and the inherited fields at their defaults until the setters fill them.
     */
    public UserAuthEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, two strings, then the nested bean.
     */
    protected UserAuthEntity(Parcel in) {
        setErrorCode(in.readInt());
        setToken(in.readString());
        setvToken(in.readString());
        // The nested bean's class loader is passed so that its CREATOR can be found while the bean
        // is rebuilt.
        Result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getErrorCode());
        dest.writeString(getToken());
        dest.writeString(getvToken());
        // The flags are handed on to ResultBean.writeToParcel unchanged.
        dest.writeParcelable(Result, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this static field by name to rebuild the entity;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<UserAuthEntity> CREATOR = new Creator<UserAuthEntity>() {
        @Override
        public UserAuthEntity createFromParcel(Parcel in) {
            return new UserAuthEntity(in);
        }

        @Override
        public UserAuthEntity[] newArray(int size) {
            return new UserAuthEntity[size];
        }
    };

    /**
     * The submitted certification. NAuditType: 0 waiting, 1 passed, 2 rejected (AuditContent then
     * says why).
     */
    public static class ResultBean implements Parcelable {

        /**
         * Written first as an int; the seven strings follow in declaration order.
         */
        private int NAuditType;
        private String AuditContent;
        private String Mobile;
        private String HouseOwnerName;
        private String CommunityName;
        private String BuildingNo;
        private String FloorNo;
        private String HouseNo;

        public ResultBean() {
        }

        /**
         * Mirrors writeToParcel with one int and then seven strings. Swapping two readString calls
         * would silently exchange values such as BuildingNo and FloorNo, because nothing checks
         * them.
         */
        protected ResultBean(Parcel in) {
            NAuditType = in.readInt();
            AuditContent = in.readString();
            Mobile = in.readString();
            HouseOwnerName = in.readString();
            CommunityName = in.readString();
            BuildingNo = in.readString();
            FloorNo = in.readString();
            HouseNo = in.readString();
        }

        public int getNAuditType() {
            return NAuditType;
        }

        public void setNAuditType(int NAuditType) {
            this.NAuditType = NAuditType;
        }

        public String getAuditContent() {
            return AuditContent;
        }

        public void setAuditContent(String AuditContent) {
            this.AuditContent = AuditContent;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getHouseOwnerName() {
            return HouseOwnerName;
        }

        public void setHouseOwnerName(String HouseOwnerName) {
            this.HouseOwnerName = HouseOwnerName;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public void setCommunityName(String CommunityName) {
            this.CommunityName = CommunityName;
        }

        public String getBuildingNo() {
            return BuildingNo;
        }

        public void setBuildingNo(String BuildingNo) {
            this.BuildingNo = BuildingNo;
        }

        public String getFloorNo() {
            return FloorNo;
        }

        public void setFloorNo(String FloorNo) {
            this.FloorNo = FloorNo;
        }

        public String getHouseNo() {
            return HouseNo;
        }

        public void setHouseNo(String HouseNo) {
            this.HouseNo = HouseNo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the Parcel layout that the Parcel constructor above expects.
            dest.writeInt(NAuditType);
            dest.writeString(AuditContent);
            dest.writeString(Mobile);
            dest.writeString(HouseOwnerName);
            dest.writeString(CommunityName);
            dest.writeString(BuildingNo);
            dest.writeString(FloorNo);
            dest.writeString(HouseNo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
