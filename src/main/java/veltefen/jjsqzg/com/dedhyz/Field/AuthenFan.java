/*
 * Holds the house-authentication answer: status and msg report the call, and data describes the
 * bound house from community down to building, floor and house, each as an id with its display
 * name. The levels follow the same building, floor and house tree as BuildingInfo, where HouseID
 * is also an int.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Answer of the house authentication: status 1 on success.
 */
public class AuthenFan {

    private int status;
    private String msg;
    /**
     * Null when the answer has no data object; check status before reading it.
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
     * The house the member is bound to; IsAuth 1 once it is authenticated.
     */
    public static class DataBean {

        /**
         * Both flags are ints that start at 0, so a key missing from the answer cannot be told
         * apart from a sent 0.
         */
        private int IsAuth;
        private int IsOwner;
        /**
         * An int here, while Community.DataBean keeps CommunityID as a String, so matching the two
         * needs a conversion.
         */
        private int Community;
        private String CommunityName;
        /**
         * Each id is paired with a name; ids start at 0 when missing and names at null.
         */
        private int BuildingID;
        private String BuiName;
        private int FloorID;
        private String FloorName;
        private int HouseID;
        private String HouseName;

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

        public int getCommunity() {
            return Community;
        }

        public void setCommunity(int Community) {
            this.Community = Community;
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

        public String getBuiName() {
            return BuiName;
        }

        public void setBuiName(String BuiName) {
            this.BuiName = BuiName;
        }

        public int getFloorID() {
            return FloorID;
        }

        public void setFloorID(int FloorID) {
            this.FloorID = FloorID;
        }

        public String getFloorName() {
            return FloorName;
        }

        public void setFloorName(String FloorName) {
            this.FloorName = FloorName;
        }

        public int getHouseID() {
            return HouseID;
        }

        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }
    }
}
