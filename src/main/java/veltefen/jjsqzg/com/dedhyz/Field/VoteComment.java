/*
 * Holds a page of vote comments. It pairs an int status and a message with a RecordCount and a
 * list of DataBean comment rows. Each row carries ids, text, the poster's location names, reply
 * and depth values, two int counters and a parentlist string. Every accessor is a direct field
 * read or write, and the list is stored and returned by reference.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class VoteComment {

    private int status;
    private String msg;
    /**
     * Stored independently of data, so nothing here keeps it equal to data.size(); one may be a
     * total while the list holds only part of the rows.
     */
    private int RecordCount;
    /**
     * Null until set; getData returns this same list, not a copy.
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
     * One comment row; all int fields read 0 and all string fields read null when left unset.
     */
    public static class DataBean {

        private int id;
        /**
         * A raw string; sorting rows by time needs the caller to parse it.
         */
        private String Creattime;
        private int voteid;
        private int userid;
        private String Content;
        private String headImage;
        /**
         * House, floor and building names come with a numeric BuiID only for the building; the
         * house and floor have names only here.
         */
        private String HouseName;
        private String FloorName;
        private String BuiName;
        private int BuiID;
        private String CommunityName;
        private String userName;
        /**
         * An int, so an unset reply id reads 0 and cannot be told apart from an explicit 0 by this
         * class alone.
         */
        private int replyid;
        /**
         * ParentDepth and ChildDepth are independent ints; no code here checks them against
         * replyid or parentlist.
         */
        private int ParentDepth;
        private int ChildDepth;
        private String ipaddr;
        /**
         * zai and cai are plain int counters with no bounds; setters accept negatives and values
         * can be changed without touching any other field.
         */
        private int zai;
        private int cai;
        /**
         * Kept as a single string; any list structure inside it must be split by the caller.
         */
        private String parentlist;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreattime() {
            return Creattime;
        }

        public void setCreattime(String Creattime) {
            this.Creattime = Creattime;
        }

        public int getVoteid() {
            return voteid;
        }

        public void setVoteid(int voteid) {
            this.voteid = voteid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }

        public String getFloorName() {
            return FloorName;
        }

        public void setFloorName(String FloorName) {
            this.FloorName = FloorName;
        }

        public String getBuiName() {
            return BuiName;
        }

        public void setBuiName(String BuiName) {
            this.BuiName = BuiName;
        }

        public int getBuiID() {
            return BuiID;
        }

        public void setBuiID(int BuiID) {
            this.BuiID = BuiID;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public void setCommunityName(String CommunityName) {
            this.CommunityName = CommunityName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getReplyid() {
            return replyid;
        }

        public void setReplyid(int replyid) {
            this.replyid = replyid;
        }

        public int getParentDepth() {
            return ParentDepth;
        }

        public void setParentDepth(int ParentDepth) {
            this.ParentDepth = ParentDepth;
        }

        public int getChildDepth() {
            return ChildDepth;
        }

        public void setChildDepth(int ChildDepth) {
            this.ChildDepth = ChildDepth;
        }

        public String getIpaddr() {
            return ipaddr;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public int getZai() {
            return zai;
        }

        public void setZai(int zai) {
            this.zai = zai;
        }

        public int getCai() {
            return cai;
        }

        public void setCai(int cai) {
            this.cai = cai;
        }

        public String getParentlist() {
            return parentlist;
        }

        public void setParentlist(String parentlist) {
            this.parentlist = parentlist;
        }
    }
}
