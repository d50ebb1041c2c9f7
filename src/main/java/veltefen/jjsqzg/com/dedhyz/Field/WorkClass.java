/*
 * Wraps one response: an int status, a message, a record count and a list of DataBean entries.
 * Each DataBean holds ids, creator and time fields, remark, content, template and repair class
 * name and id as strings, with getters and setters that store values unchanged. No method reads
 * another, so nothing keeps RecordCount equal to the size of data.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class WorkClass {

    /**
     * An int, unlike the String Status inside each DataBean; the two are separate fields and are
     * never compared here.
     */
    private int status;
    private String msg;
    /**
     * Set independently of data; it may differ from data.size(), and stays 0 when never set.
     */
    private int RecordCount;
    /**
     * Null until setData runs, so read getData with a null check.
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
     * Every field is a String, including the ids and the creation time, and each starts as null.
     */
    public static class DataBean {

        private String CompanyID;
        private String CommunityID;
        private String DepID;
        private String UserID;
        private String Creator;
        private String CreatTime;
        /**
         * Kept as text, so any comparison with a number needs parsing first.
         */
        private String Status;
        /**
         * A string, so ordering entries by it is lexicographic unless parsed: "10" sorts before
         * "9".
         */
        private String sort;
        private String Remark;
        private String dContent;
        private String template;
        private String RepairClassID;
        private String RepairClassName;
        private String Typeid;

        public String getRepairClassID() {
            return RepairClassID;
        }

        public void setRepairClassID(String RepairClassID) {
            this.RepairClassID = RepairClassID;
        }

        public String getRepairClassName() {
            return RepairClassName;
        }

        public void setRepairClassName(String RepairClassName) {
            this.RepairClassName = RepairClassName;
        }

        public String getTypeid() {
            return Typeid;
        }

        public void setTypeid(String Typeid) {
            this.Typeid = Typeid;
        }

        public String getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(String CompanyID) {
            this.CompanyID = CompanyID;
        }

        public String getCommunityID() {
            return CommunityID;
        }

        public void setCommunityID(String CommunityID) {
            this.CommunityID = CommunityID;
        }

        public String getDepID() {
            return DepID;
        }

        public void setDepID(String DepID) {
            this.DepID = DepID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * The accessor pair names the field dContent with a capital D; both read and write that
         * same field.
         */
        public String getDContent() {
            return dContent;
        }

        public void setDContent(String dContent) {
            this.dContent = dContent;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }
    }
}
