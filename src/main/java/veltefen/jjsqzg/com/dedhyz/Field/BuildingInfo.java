/*
 * Holds the house tree of a community as three nested lists: each building holds its floors, and
 * each floor its houses. A chosen house is reached by index through all three levels, for example
 * data.get(0).getFloorList().get(1).getHouseList().get(2), and only that house level carries a
 * numeric id.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of the user service's house tree of a community: its buildings, each with its floors
 * (units), each with its houses.
 */
public class BuildingInfo {

    private int status;
    private String msg;
    /**
     * Returned as stored, not copied, so sorting it reorders the tree for every holder.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One building.
     */
    public static class DataBean {

        /**
         * BuildingNo, FloorNo and HouseNo are display labels kept as text, not numbers.
         */
        private String BuildingNo;
        /**
         * Any of the three lists can be null when its key is absent, so walking the tree needs a
         * null check at each level.
         */
        private List<FloorListBean> FloorList;

        public String getBuildingNo() {
            return BuildingNo;
        }

        public void setBuildingNo(String BuildingNo) {
            this.BuildingNo = BuildingNo;
        }

        public List<FloorListBean> getFloorList() {
            return FloorList;
        }

        public void setFloorList(List<FloorListBean> FloorList) {
            this.FloorList = FloorList;
        }

        /**
         * One floor (unit) of the building.
         */
        public static class FloorListBean {

            private String FloorNo;
            private List<HouseListBean> HouseList;

            public String getFloorNo() {
                return FloorNo;
            }

            public void setFloorNo(String FloorNo) {
                this.FloorNo = FloorNo;
            }

            public List<HouseListBean> getHouseList() {
                return HouseList;
            }

            public void setHouseList(List<HouseListBean> HouseList) {
                this.HouseList = HouseList;
            }

            /**
             * One house; HouseID is what the authentication requests send.
             */
            public static class HouseListBean {

                /**
                 * Reads 0 when the answer omits it, since an int field starts at 0.
                 */
                private int HouseID;
                private String HouseNo;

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
        }
    }
}
