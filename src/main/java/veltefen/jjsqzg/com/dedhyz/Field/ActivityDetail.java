/*
 * Holds the response for one activity as plain fields with getters and setters: status and msg at
 * the top, and the activity in data. Its lists carry the pictures, organisers, vote and sign-up
 * options, the votes and sign-ups cast, and the replies. Nothing here parses, checks or converts a
 * value; each getter returns what was last stored, and a field never set stays null, or 0 for the
 * int fields. Times are kept as received strings, so any comparison or formatting is left to
 * callers.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * One community activity with its options, records and latest replies (act=vote, cmd=info on the
 * forum service).
 */
public class ActivityDetail {

    /**
     * Kept as a raw int with no meaning given here, so callers decide which value counts as
     * success.
     */
    private int status;
    private String msg;
    /**
     * Null when nothing filled it, so callers check it before reading any detail.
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

    /**
     * Replaces the whole activity; nothing is merged with an earlier value.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The activity. typeid as in LiveActivity; the record lists hold one entry per vote or sign-up.
     */
    public static class DataBean {

        /**
         * An unset id reads as 0, which cannot be told apart from a real id of 0.
         */
        private int id;
        private int typeid;
        private String title;
        private String describe;
        /**
         * The place and the four time bounds are free-form strings; nothing here checks that a
         * start comes before its end or that a value parses as a date.
         */
        private String actionAddr;
        private String actionStartTime;
        private String voteStartTime;
        private String voteEndTime;
        private String singStartTime;
        private String singEndTime;
        /**
         * Picture addresses in the order received; the list may be null as well as empty, so
         * callers must handle both.
         */
        private List<String> piclist;
        /**
         * Organisers come as objects holding only a name, not as plain strings like piclist.
         */
        private List<OrgListBean> orgList;
        private List<VoteItemListBean> voteItemList;
        private List<SingItemListBean> singItemList;
        /**
         * No count per option is stored; a tally comes from counting the records whose itemid
         * equals an option's id in voteItemList.
         */
        private List<VoteRecordListBean> voteRecordList;
        /**
         * Sign-up records carry no option id, unlike vote records, so they cannot be grouped by
         * option from this data.
         */
        private List<SingRecordListBean> singRecordList;
        /**
         * Each reply holds names and a time but no id, so a single reply cannot be referred to
         * from here.
         */
        private List<ReplyItemListBean> replyItemList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getActionAddr() {
            return actionAddr;
        }

        public void setActionAddr(String actionAddr) {
            this.actionAddr = actionAddr;
        }

        public String getActionStartTime() {
            return actionStartTime;
        }

        public void setActionStartTime(String actionStartTime) {
            this.actionStartTime = actionStartTime;
        }

        public String getVoteStartTime() {
            return voteStartTime;
        }

        public void setVoteStartTime(String voteStartTime) {
            this.voteStartTime = voteStartTime;
        }

        public String getVoteEndTime() {
            return voteEndTime;
        }

        public void setVoteEndTime(String voteEndTime) {
            this.voteEndTime = voteEndTime;
        }

        public String getSingStartTime() {
            return singStartTime;
        }

        public void setSingStartTime(String singStartTime) {
            this.singStartTime = singStartTime;
        }

        public String getSingEndTime() {
            return singEndTime;
        }

        public void setSingEndTime(String singEndTime) {
            this.singEndTime = singEndTime;
        }

        public List<String> getPiclist() {
            return piclist;
        }

        /**
         * Stores the caller's list without copying it, so later changes to that list show here
         * too.
         */
        public void setPiclist(List<String> piclist) {
            this.piclist = piclist;
        }

        /**
         * Returns the stored list itself, so a caller changing it changes this object.
         */
        public List<OrgListBean> getOrgList() {
            return orgList;
        }

        public void setOrgList(List<OrgListBean> orgList) {
            this.orgList = orgList;
        }

        public List<VoteItemListBean> getVoteItemList() {
            return voteItemList;
        }

        public void setVoteItemList(List<VoteItemListBean> voteItemList) {
            this.voteItemList = voteItemList;
        }

        public List<SingItemListBean> getSingItemList() {
            return singItemList;
        }

        public void setSingItemList(List<SingItemListBean> singItemList) {
            this.singItemList = singItemList;
        }

        public List<VoteRecordListBean> getVoteRecordList() {
            return voteRecordList;
        }

        public void setVoteRecordList(List<VoteRecordListBean> voteRecordList) {
            this.voteRecordList = voteRecordList;
        }

        public List<SingRecordListBean> getSingRecordList() {
            return singRecordList;
        }

        public void setSingRecordList(List<SingRecordListBean> singRecordList) {
            this.singRecordList = singRecordList;
        }

        public List<ReplyItemListBean> getReplyItemList() {
            return replyItemList;
        }

        public void setReplyItemList(List<ReplyItemListBean> replyItemList) {
            this.replyItemList = replyItemList;
        }

        /**
         * An organiser.
         */
        public static class OrgListBean {

            /**
             * The only field; an organiser has no id.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A vote option.
         */
        public static class VoteItemListBean {

            /**
             * The id that a vote record's itemid names.
             */
            private int id;
            private String voteName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVoteName() {
                return voteName;
            }

            public void setVoteName(String voteName) {
                this.voteName = voteName;
            }
        }

        /**
         * A sign-up option.
         */
        public static class SingItemListBean {

            /**
             * No record in singRecordList refers back to this id.
             */
            private int id;
            private String singName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSingName() {
                return singName;
            }

            public void setSingName(String singName) {
                this.singName = singName;
            }
        }

        /**
         * One vote: who chose option itemid, and when.
         */
        public static class VoteRecordListBean {

            /**
             * An int rather than a reference to the option, so the option must be looked up by id
             * in voteItemList.
             */
            private int itemid;
            /**
             * Voter details and the vote time, all strings as received; the time is not parsed
             * here.
             */
            private String username;
            private String nickname;
            private String headimageurl;
            private String creattime;

            public int getItemid() {
                return itemid;
            }

            public void setItemid(int itemid) {
                this.itemid = itemid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimageurl() {
                return headimageurl;
            }

            public void setHeadimageurl(String headimageurl) {
                this.headimageurl = headimageurl;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }
        }

        /**
         * One sign-up: who signed up, and when.
         */
        public static class SingRecordListBean {

            /**
             * The same person and time fields as a vote record, without an option id.
             */
            private String username;
            private String nickname;
            private String headimageurl;
            private String creattime;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimageurl() {
                return headimageurl;
            }

            public void setHeadimageurl(String headimageurl) {
                this.headimageurl = headimageurl;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }
        }

        /**
         * One reply, in the shape of VoteComment.DataBean.
         */
        public static class ReplyItemListBean {

            /**
             * Content, Creattime, CommunityName and BuiName begin with a capital letter while
             * headImage and userName do not; the accessors hide this, but any mapping done by
             * field name has to match these exact spellings.
             */
            private String Content;
            private String Creattime;
            private String headImage;
            private String userName;
            private String CommunityName;
            private String BuiName;

            public String getContent() {
                return Content;
            }

            /**
             * The parameter has the same name as the field and hides it, so this.Content is needed
             * to reach the field; the other capitalised setters work the same way.
             */
            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCreattime() {
                return Creattime;
            }

            public void setCreattime(String Creattime) {
                this.Creattime = Creattime;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCommunityName() {
                return CommunityName;
            }

            public void setCommunityName(String CommunityName) {
                this.CommunityName = CommunityName;
            }

            public String getBuiName() {
                return BuiName;
            }

            public void setBuiName(String BuiName) {
                this.BuiName = BuiName;
            }
        }
    }
}
