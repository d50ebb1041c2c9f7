/*
 * Holds a list result made of a status int, a message, a RecordCount and a list of DataBean rows
 * whose fields are all Strings. RecordCount is stored next to data but never computed from it, so
 * the two can disagree, for example a RecordCount of 5 with a list of 2. Nothing here validates or
 * copies; getters return what the setters stored, or null and 0 by default.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class AuthHouseEntity {

    private int status;
    private String msg;
    /**
     * The field is RecordCount with a capital R, but getRecordCount gives the bean property
     * recordCount, so field-based and property-based binding see different names.
     */
    private int RecordCount;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    /**
     * Returns the stored list itself, or null if setData was never called, so callers must check
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All of these fields are Strings, including those whose names read as ids, flags and times,
     * so comparisons must be done on text with equals and any numeric work needs parsing by the
     * caller; an unset field is null, not 0.
     */
    public static class DataBean {

        /**
         * MemID and MemberID are two distinct fields, each with its own accessors; storing one
         * never fills the other.
         */
        private String MemID;
        private String CommunityName;
        /**
         * CommunityName, CommunityID and the lower-case community are three separate values that
         * nothing here keeps consistent.
         */
        private String CommunityID;
        private String Mobile;
        private String BuildingNo;
        private String FloorNo;
        private String HouseNo;
        private String HouseID;
        private String FloorID;
        private String MemberID;
        /**
         * Unlike HouseID and FloorID, this field starts in lower case, which makes it the only one
         * of the three whose field name matches its bean property: getBuildingID gives buildingID,
         * while getHouseID gives houseID against the field HouseID.
         */
        private String buildingID;
        private String UserName;
        private String NickName;
        private String Email;
        private String QQ;
        private String Sex;
        private String RoleName;
        private String RoleMobile;
        private String community;
        private String id;
        /**
         * isAuth, isOwner and isDefault hold text rather than booleans; getIsAuth gives the
         * property isAuth, the same as the field, and no value passed to the setters is checked.
         */
        private String isAuth;
        private String isOwner;
        /**
         * creatTime and authTime are raw Strings; no parsing or ordering check happens here.
         */
        private String creatTime;
        private String authTime;
        private String isDefault;

        public String getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getAuthTime() {
            return authTime;
        }

        public void setAuthTime(String authTime) {
            this.authTime = authTime;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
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

        public String getHouseID() {
            return HouseID;
        }

        public void setHouseID(String HouseID) {
            this.HouseID = HouseID;
        }

        public String getFloorID() {
            return FloorID;
        }

        public void setFloorID(String FloorID) {
            this.FloorID = FloorID;
        }

        public String getBuildingID() {
            return buildingID;
        }

        public void setBuildingID(String buildingID) {
            this.buildingID = buildingID;
        }

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public String getRoleMobile() {
            return RoleMobile;
        }

        public void setRoleMobile(String RoleMobile) {
            this.RoleMobile = RoleMobile;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public void setCommunityName(String CommunityName) {
            this.CommunityName = CommunityName;
        }

        public String getCommunityID() {
            return CommunityID;
        }

        public void setCommunityID(String CommunityID) {
            this.CommunityID = CommunityID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getMemID() {
            return MemID;
        }

        public void setMemID(String MemID) {
            this.MemID = MemID;
        }
    }
}
