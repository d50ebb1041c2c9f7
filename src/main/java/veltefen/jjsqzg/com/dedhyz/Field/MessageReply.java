/*
 * Holds one page of topic replies: an outer object with status, msg and a RecordCount, next to a
 * list of DataBean entries, each describing one reply with its author, location names, counters
 * and depth values. There is no logic. Getters return fields and setters overwrite them, so list
 * order and contents are exactly what setData received.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 话题回复实体类
 */

public class MessageReply {

    private int status;
    private String msg;
    /**
     * RecordCount is stored apart from the data list, and nothing here keeps it equal to
     * data.size(), so the two can differ; code that walks the replies should rely on the list
     * itself.
     */
    private int RecordCount;
    /**
     * Null until setData runs; getData returns the same list reference, so adding or removing
     * entries through it changes this object's data.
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

    public static class DataBean {

        /**
         * id belongs to the reply entry itself, while themsid and replyid are separate ints stored
         * alongside it; none of them is checked or linked to the others here.
         */
        private int id;
        /**
         * Creattime is kept as a raw String; no date parsing or format check happens here.
         */
        private String Creattime;
        private int themsid;//话题id
        private int userid;//用户id
        private String Content;
        private String headImage;//用户头像
        private String HouseName;
        private String FloorName;
        private String BuiName;
        private int BuiID;
        private String CommunityName;
        private String userName;
        private int replyid;//回复id
        /**
         * ParentDepth, ChildDepth and parentlist are stored as given. No method computes a depth
         * or parses parentlist, so any relation between them is set by whoever fills the bean.
         */
        private int ParentDepth;
        private int ChildDepth;
        private String ipaddr;//IP属地
        /**
         * zai and cai are plain int counters that default to 0 when unset; no method here adjusts
         * them.
         */
        private int zai;
        private int cai;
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

        public int getThemsid() {
            return themsid;
        }

        public void setThemsid(int themsid) {
            this.themsid = themsid;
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
