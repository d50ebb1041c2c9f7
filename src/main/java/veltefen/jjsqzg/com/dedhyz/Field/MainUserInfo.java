/*
 * Holds one user-information response as plain values: an outer object with status, msg,
 * return_code and errmsg, next to a single nested DataBean that groups the user's profile,
 * account, login and location fields. No method computes or checks anything. Each getter returns
 * its field and each setter overwrites it, so values reach a caller exactly as they were set. The
 * profile is reachable only through getData(), which returns null until setData has been called,
 * so callers must guard that step.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 用户信息实体类
 */

public class MainUserInfo {

    /**
     * The numeric status and the string return_code are stored independently, and nothing here
     * keeps them consistent; an unset status reads as 0 because int fields default to zero.
     */
    private int status;
    /**
     * msg and errmsg are separate fields, and a setter for one leaves the other untouched, so both
     * may be null or both filled at the same time.
     */
    private String msg;
    /**
     * Null until setData runs; getData() returns this same reference rather than a copy, so
     * changes a caller makes to the returned DataBean are seen by every other holder of this
     * MainUserInfo.
     */
    private DataBean data;
    private String return_code;
    private String errmsg;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Static nested class, so it can be created without an enclosing MainUserInfo; field names
     * start with capitals and the accessors keep them as they are, e.g. getMemberID for MemberID.
     */
    public static class DataBean {

        /**
         * Numeric fields such as MemberID, CommunityID, HouseID and the province, city and county
         * IDs default to 0 when never set, so in this class a 0 cannot be told apart from a
         * missing value.
         */
        private int MemberID;
        private String UserName;
        private String NickName;
        private String Mobile;
        private String Email;
        private String QQ;
        private int Sex;
        /**
         * Dates and times (Birthday, LastLoginTime, CreateDate) are kept as raw Strings; no
         * parsing or format check happens in this class, so whatever format the setter receives is
         * returned unchanged.
         */
        private String Birthday;
        private String Education;
        private String Description;
        private String WorkHistory;
        private int CommunityID;
        private String Password;
        private String UserFrom;
        private String Certificates;
        private String CertificatesNo;
        /**
         * Amount and Points are separate numeric fields with independent setters; nothing here
         * converts between them or keeps them in step.
         */
        private double Amount;
        private int Points;
        private String MemberType;
        private String RoleName;
        /**
         * Boolean flags default to false. Their accessors put the is prefix on names that already
         * start with Is (isIsExpert, isIsEnable, isIsEmailValid, isIsMobileValid), and JavaBeans
         * introspection derives property names such as isExpert from them, so renaming an accessor
         * changes the property name that reflection-based tools see.
         */
        private boolean IsExpert;
        private boolean IsEnable;
        private boolean LiveStatus;
        private String LastLoginTime;
        private String LastLoginIP;
        private String QQID;
        private String WeiBoID;
        private String AliPayID;
        private boolean IsEmailValid;
        private boolean IsMobileValid;
        private int PasswordLevel;
        private int HouseID;
        private String HeadImageUrl;
        private String CreateDate;
        private double ExpectSalary;
        /**
         * Height is a String while ExpectSalary above is a double; both setters store whatever
         * they receive, and Height may be null.
         */
        private String Height;
        private int ProvinceID;
        private int CityID;
        private int CountyID;
        private int AuditStatus;
        /**
         * Token is stored and returned as-is; this class never builds or checks it.
         */
        private String Token;
        /**
         * HouseInfo and Community are typed Object, so their getters give no structure; a caller
         * has to check the runtime type before casting, and an unset value is null.
         */
        private Object HouseInfo;
        private Object Community;

        public int getMemberID() {
            return MemberID;
        }

        public void setMemberID(int MemberID) {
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

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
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

        public int getSex() {
            return Sex;
        }

        /**
         * No range check is applied; any int passed in is returned by getSex.
         */
        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String Education) {
            this.Education = Education;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getWorkHistory() {
            return WorkHistory;
        }

        public void setWorkHistory(String WorkHistory) {
            this.WorkHistory = WorkHistory;
        }

        public int getCommunityID() {
            return CommunityID;
        }

        public void setCommunityID(int CommunityID) {
            this.CommunityID = CommunityID;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getUserFrom() {
            return UserFrom;
        }

        public void setUserFrom(String UserFrom) {
            this.UserFrom = UserFrom;
        }

        public String getCertificates() {
            return Certificates;
        }

        public void setCertificates(String Certificates) {
            this.Certificates = Certificates;
        }

        public String getCertificatesNo() {
            return CertificatesNo;
        }

        public void setCertificatesNo(String CertificatesNo) {
            this.CertificatesNo = CertificatesNo;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getPoints() {
            return Points;
        }

        public void setPoints(int Points) {
            this.Points = Points;
        }

        public String getMemberType() {
            return MemberType;
        }

        public void setMemberType(String MemberType) {
            this.MemberType = MemberType;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public boolean isIsExpert() {
            return IsExpert;
        }

        public void setIsExpert(boolean IsExpert) {
            this.IsExpert = IsExpert;
        }

        public boolean isIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(boolean IsEnable) {
            this.IsEnable = IsEnable;
        }

        public boolean isLiveStatus() {
            return LiveStatus;
        }

        public void setLiveStatus(boolean LiveStatus) {
            this.LiveStatus = LiveStatus;
        }

        public String getLastLoginTime() {
            return LastLoginTime;
        }

        public void setLastLoginTime(String LastLoginTime) {
            this.LastLoginTime = LastLoginTime;
        }

        public String getLastLoginIP() {
            return LastLoginIP;
        }

        public void setLastLoginIP(String LastLoginIP) {
            this.LastLoginIP = LastLoginIP;
        }

        public String getQQID() {
            return QQID;
        }

        public void setQQID(String QQID) {
            this.QQID = QQID;
        }

        public String getWeiBoID() {
            return WeiBoID;
        }

        public void setWeiBoID(String WeiBoID) {
            this.WeiBoID = WeiBoID;
        }

        public String getAliPayID() {
            return AliPayID;
        }

        public void setAliPayID(String AliPayID) {
            this.AliPayID = AliPayID;
        }

        public boolean isIsEmailValid() {
            return IsEmailValid;
        }

        public void setIsEmailValid(boolean IsEmailValid) {
            this.IsEmailValid = IsEmailValid;
        }

        public boolean isIsMobileValid() {
            return IsMobileValid;
        }

        public void setIsMobileValid(boolean IsMobileValid) {
            this.IsMobileValid = IsMobileValid;
        }

        public int getPasswordLevel() {
            return PasswordLevel;
        }

        /**
         * Stored as given; nothing here derives PasswordLevel from Password, so the two values can
         * disagree.
         */
        public void setPasswordLevel(int PasswordLevel) {
            this.PasswordLevel = PasswordLevel;
        }

        public int getHouseID() {
            return HouseID;
        }

        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public double getExpectSalary() {
            return ExpectSalary;
        }

        public void setExpectSalary(double ExpectSalary) {
            this.ExpectSalary = ExpectSalary;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String Height) {
            this.Height = Height;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(int ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public int getCountyID() {
            return CountyID;
        }

        public void setCountyID(int CountyID) {
            this.CountyID = CountyID;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        /**
         * Stored as given with no range check; an unset value reads as 0.
         */
        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public Object getHouseInfo() {
            return HouseInfo;
        }

        public void setHouseInfo(Object HouseInfo) {
            this.HouseInfo = HouseInfo;
        }

        public Object getCommunity() {
            return Community;
        }

        /**
         * Accepts any object, including null. No type is enforced when the value is set, so a
         * mismatch surfaces only when a reader casts the result of getCommunity.
         */
        public void setCommunity(Object Community) {
            this.Community = Community;
        }
    }
}
