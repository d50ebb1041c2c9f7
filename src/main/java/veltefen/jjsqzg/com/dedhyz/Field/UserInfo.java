/*
 * A login reply: status and msg wrap one DataBean for the member, which in turn nests the member's
 * house and the member's community. DataBean keeps its three service tokens as separate strings
 * next to its profile values, and it keeps its flags as ints. No value is checked here. An absent
 * key leaves an int at 0 and an object or string at null, so a 0 in Issetup, IsAuth or IsOwner
 * cannot be told apart from a key that was missing.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Answer of the user service's login: status 1 on success.
 */
public class UserInfo {

    private int status;
    private String msg;
    /**
     * Stays null when the reply has no data object, so getData() can return null.
     */
    private DataBean data;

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

    /**
     * The logged-in member. Token is the user service's token, ScToken the shop's, WalletToken the wallet's; Issetup tells whether a wallet password is set.
     */
    public static class DataBean {

        /**
         * An int; a missing key leaves it at 0.
         */
        private int MemberID;
        private String UserName;
        private String NickName;
        /**
         * Held as an int code; this class gives its values no meaning.
         */
        private int Sex;
        /**
         * Kept as raw text; no date parsing happens here.
         */
        private String Birthday;
        private String HeadImageUrl;
        /**
         * HouseID also appears in HouseInfoBean; the two are separate fields, and nothing keeps
         * them equal.
         */
        private int HouseID;
        /**
         * Each token is a plain, independent String; nothing here links one token to another or
         * checks whether it has expired.
         */
        private String Token;
        private String ScToken;
        private String WalletToken;
        /**
         * An int rather than a boolean, so a missing key and "not set" both read as 0.
         */
        private int Issetup;
        /**
         * Both nested objects stay null when their keys are missing, so chains such as
         * getHouseInfo().getHouseNo() need a null check first.
         */
        private HouseInfoBean HouseInfo;
        private CommunityBean Community;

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

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public int getHouseID() {
            return HouseID;
        }

        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getScToken() {
            return ScToken;
        }

        public void setScToken(String ScToken) {
            this.ScToken = ScToken;
        }

        public String getWalletToken() {
            return WalletToken;
        }

        public void setWalletToken(String WalletToken) {
            this.WalletToken = WalletToken;
        }

        public int getIssetup() {
            return Issetup;
        }

        public void setIssetup(int Issetup) {
            this.Issetup = Issetup;
        }

        public HouseInfoBean getHouseInfo() {
            return HouseInfo;
        }

        public void setHouseInfo(HouseInfoBean HouseInfo) {
            this.HouseInfo = HouseInfo;
        }

        public CommunityBean getCommunity() {
            return Community;
        }

        public void setCommunity(CommunityBean Community) {
            this.Community = Community;
        }

        /**
         * The member's house; IsAuth 1 when the house is authenticated.
         */
        public static class HouseInfoBean {

            /**
             * Both IsAuth and IsOwner are int flags, and each reads 0 when its key is absent as
             * well.
             */
            private int IsAuth;
            private int IsOwner;
            /**
             * Each level of the address pairs a numeric ID with a text label (community, building,
             * floor, house). The two are set independently, and nothing checks that they agree.
             */
            private int CommunityID;
            private String CommunityName;
            private int BuildingID;
            private String BuildingNo;
            private int FloorID;
            private String FloorNo;
            /**
             * Shares its name with DataBean.HouseID, but it is a separate field.
             */
            private int HouseID;
            private String HouseNo;

            public int getIsAuth() {
                return IsAuth;
            }

            public void setIsAuth(int IsAuth) {
                this.IsAuth = IsAuth;
            }

            public int getIsOwner() {
                return IsOwner;
            }

            public void setIsOwner(int IsOwner) {
                this.IsOwner = IsOwner;
            }

            public int getCommunityID() {
                return CommunityID;
            }

            public void setCommunityID(int CommunityID) {
                this.CommunityID = CommunityID;
            }

            public String getCommunityName() {
                return CommunityName;
            }

            public void setCommunityName(String CommunityName) {
                this.CommunityName = CommunityName;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public String getBuildingNo() {
                return BuildingNo;
            }

            public void setBuildingNo(String BuildingNo) {
                this.BuildingNo = BuildingNo;
            }

            public int getFloorID() {
                return FloorID;
            }

            public void setFloorID(int FloorID) {
                this.FloorID = FloorID;
            }

            public String getFloorNo() {
                return FloorNo;
            }

            public void setFloorNo(String FloorNo) {
                this.FloorNo = FloorNo;
            }

            public int getHouseID() {
                return HouseID;
            }

            public void setHouseID(int HouseID) {
                this.HouseID = HouseID;
            }

            public String getHouseNo() {
                return HouseNo;
            }

            public void setHouseNo(String HouseNo) {
                this.HouseNo = HouseNo;
            }
        }

        /**
         * The community also appears inside HouseInfoBean as CommunityID and CommunityName; these
         * copies are independent, and nothing keeps them in step.
         */
        public static class CommunityBean {

            private int CommunityID;
            private String CommunityName;

            public int getCommunityID() {
                return CommunityID;
            }

            public void setCommunityID(int CommunityID) {
                this.CommunityID = CommunityID;
            }

            public String getCommunityName() {
                return CommunityName;
            }

            public void setCommunityName(String CommunityName) {
                this.CommunityName = CommunityName;
            }
        }
    }
}
