/*
 * Models a three-level tree of plain values: a building object holds a FloorList of FloorListBean,
 * and each floor holds a houseList of HouseListBean. Each level also carries the id of its parent
 * (BuildingID on a floor, FloorID on a house), but nothing ties those values to the enclosing
 * object, so a floor inside building 7 can carry BuildingID 3 if it was set that way. Accessors
 * only store and return values; lists are kept by reference and are null until set.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class CommunTree {

    /**
     * BuildingID and CommunityID are ints, so an unset value reads as 0, while BuildingNo is a
     * String and reads as null.
     */
    private int BuildingID;
    private String BuildingNo;
    private int CommunityID;
    private String Remark;
    private String Creator;
    private String CreateDate;
    /**
     * Typed Object, so any value can be stored; callers have to cast or inspect the runtime type
     * themselves.
     */
    private Object DoorLock;
    /**
     * Null until setFloorList is called; getFloorList returns this same list, so changes made
     * through it show here.
     */
    private List<FloorListBean> FloorList;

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

    public int getCommunityID() {
        return CommunityID;
    }

    public void setCommunityID(int CommunityID) {
        this.CommunityID = CommunityID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Object getDoorLock() {
        return DoorLock;
    }

    public void setDoorLock(Object DoorLock) {
        this.DoorLock = DoorLock;
    }

    public List<FloorListBean> getFloorList() {
        return FloorList;
    }

    public void setFloorList(List<FloorListBean> FloorList) {
        this.FloorList = FloorList;
    }

    /**
     * One floor inside FloorList; its BuildingID is its own field and is not read from the
     * enclosing building.
     */
    public static class FloorListBean {

        private int FloorID;
        private String FloorNo;
        private int BuildingID;
        private String Remark;
        private String Creator;
        private String CreateDate;
        /**
         * Spelled with a lower-case h while the building's list is FloorList; getHouseList and
         * getFloorList give the properties houseList and floorList, so only this one matches its
         * field name exactly.
         */
        private List<HouseListBean> houseList;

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

        public int getBuildingID() {
            return BuildingID;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public List<HouseListBean> getHouseList() {
            return houseList;
        }

        public void setHouseList(List<HouseListBean> houseList) {
            this.houseList = houseList;
        }

        /**
         * One house inside a floor's houseList; besides FloorID it also stores its own Companyid,
         * Communityid and Buildingid, none of them checked against the floor or building above it.
         */
        public static class HouseListBean {

            /**
             * HouseID, FloorID and the other ids here are ints, while the same names in
             * AuthHouseEntity.DataBean are Strings, so moving a value between the two needs a
             * conversion.
             */
            private int HouseID;
            private String HouseNo;
            private int FloorID;
            private String Remark;
            private String Creator;
            private String CreateDate;
            private String UserName;
            private String Mobile;
            /**
             * Area and HouseType are Strings while PropertyFee and feetype are ints; an int read
             * before it is set gives 0, which looks the same as a stored 0.
             */
            private String Area;
            private String HouseType;
            private int PropertyFee;
            private int feetype;
            private String Unit;
            private String Indate;
            private int Companyid;
            private int Communityid;
            /**
             * Buildingid differs only in case from BuildingID on the floor and building objects;
             * they are separate fields, and getBuildingid gives the property buildingid.
             */
            private int Buildingid;
            /**
             * LastFeeDate and Indate are raw Strings with no parsing or format check.
             */
            private String LastFeeDate;
            /**
             * Typed Object like DoorLock, so the caller decides how to interpret whatever was
             * stored.
             */
            private Object UseIns;
            private String IDNO;
            /**
             * sell and stay are ints with no range check; any value passed to their setters is
             * kept.
             */
            private int sell;
            private int stay;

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

            public int getFloorID() {
                return FloorID;
            }

            public void setFloorID(int FloorID) {
                this.FloorID = FloorID;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String Creator) {
                this.Creator = Creator;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getHouseType() {
                return HouseType;
            }

            public void setHouseType(String HouseType) {
                this.HouseType = HouseType;
            }

            public int getPropertyFee() {
                return PropertyFee;
            }

            public void setPropertyFee(int PropertyFee) {
                this.PropertyFee = PropertyFee;
            }

            public int getFeetype() {
                return feetype;
            }

            public void setFeetype(int feetype) {
                this.feetype = feetype;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public int getSell() {
                return sell;
            }

            public void setSell(int sell) {
                this.sell = sell;
            }

            public int getStay() {
                return stay;
            }

            public void setStay(int stay) {
                this.stay = stay;
            }

            public String getIndate() {
                return Indate;
            }

            public void setIndate(String Indate) {
                this.Indate = Indate;
            }

            public int getCompanyid() {
                return Companyid;
            }

            public void setCompanyid(int Companyid) {
                this.Companyid = Companyid;
            }

            public int getCommunityid() {
                return Communityid;
            }

            public void setCommunityid(int Communityid) {
                this.Communityid = Communityid;
            }

            public int getBuildingid() {
                return Buildingid;
            }

            public void setBuildingid(int Buildingid) {
                this.Buildingid = Buildingid;
            }

            public String getLastFeeDate() {
                return LastFeeDate;
            }

            public void setLastFeeDate(String LastFeeDate) {
                this.LastFeeDate = LastFeeDate;
            }

            public Object getUseIns() {
                return UseIns;
            }

            public void setUseIns(Object UseIns) {
                this.UseIns = UseIns;
            }

            public String getIDNO() {
                return IDNO;
            }

            public void setIDNO(String IDNO) {
                this.IDNO = IDNO;
            }
        }
    }
}
