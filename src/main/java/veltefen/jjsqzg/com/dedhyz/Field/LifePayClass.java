/*
 * Models a status-plus-list response: status, msg and RecordCount describe the query outcome, and
 * data holds one DataBean per record. Unlike the Entity classes shown, it does not extend
 * BaseEntity, and it uses lower-case status and msg keys. Every DataBean field is a String,
 * including readings and prices, so any arithmetic needs parsing in the caller.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 生活缴费用电信息列表请求接口
 */
public class LifePayClass {

    /**
     * status : 1
     * msg : 查询成功
     * RecordCount : 1
     * data : [{"CompanyID":"","HouseID":"","CommunityID":"","TypeID":"电表编号","Insid":"3584527248","InitTime":"2016-01-29","InitValue":"0","MeteTime":"2017-01-09","MeteValue":"2295.48","FloorID":"","BuildingID":"3584527250","parkID":"","isstop":"0","price":"0.61","sumType":"0","unit":"元","insName":""}]
     */

    private int status;
    private String msg;
    /**
     * RecordCount is stored separately from data, and nothing here ties it to data.size(), so the
     * two can disagree.
     */
    private int RecordCount;
    /**
     * Stays null until setData is called.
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

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One meter record; identifiers such as Insid and BuildingID are numeric-looking values kept
     * as text, so they survive unchanged whatever their length.
     */
    public static class DataBean {
        /**
         * CompanyID :
         * HouseID :
         * CommunityID :
         * TypeID : 电表编号
         * Insid : 3584527248
         * InitTime : 2016-01-29
         * InitValue : 0
         * MeteTime : 2017-01-09
         * MeteValue : 2295.48
         * FloorID :
         * BuildingID : 3584527250
         * parkID :
         * isstop : 0
         * price : 0.61
         * sumType : 0
         * unit : 元
         * insName :
         */

        private String CompanyID;
        private String HouseID;
        private String CommunityID;
        private String TypeID;
        private String Insid;
        private String InitTime;
        /**
         * InitValue and MeteValue hold numbers as text (sample "0" and "2295.48");
         * Double.parseDouble throws on an empty string or null, so guard before parsing.
         */
        private String InitValue;
        private String MeteTime;
        private String MeteValue;
        private String FloorID;
        private String BuildingID;
        private String parkID;
        /**
         * isstop is the text "0" in the sample rather than a boolean, so compare it with equals,
         * not with == or as a flag.
         */
        private String isstop;
        /**
         * Also text (sample "0.61"); parse with BigDecimal rather than double if exact amounts
         * matter, since 0.61 has no exact binary form.
         */
        private String price;
        /**
         * sumType is a String too (sample "0"), and this class gives its values no meaning.
         */
        private String sumType;
        private String unit;
        private String insName;

        public String getInsName() {
            return insName;
        }

        public void setInsName(String insName) {
            this.insName = insName;
        }

        public String getInsid() {
            return Insid;
        }

        public void setInsid(String Insid) {
            this.Insid = Insid;
        }

        public String getSumType() {
            return sumType;
        }

        public void setSumType(String sumType) {
            this.sumType = sumType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsstop() {
            return isstop;
        }

        public void setIsstop(String isstop) {
            this.isstop = isstop;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCommunityID() {
            return CommunityID;
        }

        public void setCommunityID(String CommunityID) {
            this.CommunityID = CommunityID;
        }

        public String getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(String CompanyID) {
            this.CompanyID = CompanyID;
        }

        public String getInitValue() {
            return InitValue;
        }

        public void setInitValue(String InitValue) {
            this.InitValue = InitValue;
        }

        public String getMeteValue() {
            return MeteValue;
        }

        public void setMeteValue(String MeteValue) {
            this.MeteValue = MeteValue;
        }

        public String getParkID() {
            return parkID;
        }

        public void setParkID(String parkID) {
            this.parkID = parkID;
        }

        public String getMeteTime() {
            return MeteTime;
        }

        public void setMeteTime(String MeteTime) {
            this.MeteTime = MeteTime;
        }

        public String getBuildingID() {
            return BuildingID;
        }

        public void setBuildingID(String BuildingID) {
            this.BuildingID = BuildingID;
        }

        public String getFloorID() {
            return FloorID;
        }

        public void setFloorID(String FloorID) {
            this.FloorID = FloorID;
        }

        public String getHouseID() {
            return HouseID;
        }

        public void setHouseID(String HouseID) {
            this.HouseID = HouseID;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getInitTime() {
            return InitTime;
        }

        public void setInitTime(String InitTime) {
            this.InitTime = InitTime;
        }
    }
}
