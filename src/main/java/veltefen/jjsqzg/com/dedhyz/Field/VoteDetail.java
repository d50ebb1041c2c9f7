/*
 * A reply for a single vote: status and msg around one DataBean that carries the description, an
 * image string, the time window and the list of options. Unlike Vote, data here is one object
 * rather than a list. Neither the vote's ID nor its name is part of that object, so nothing in
 * this reply identifies which vote it is.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * One community vote with its options (act=vote, cmd=info on the property service).
 */
public class VoteDetail {

    private int status;
    private String msg;
    /**
     * Null when the reply has no data object.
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
     * The vote and its options in list; each option counts its votes in totalsum.
     */
    public static class DataBean {

        private String Details;
        /**
         * A plain string; it is neither loaded nor checked here.
         */
        private String Image;
        private String StartTime;
        private String EndTime;
        /**
         * Lower-case, unlike the capitalised fields around it; a binding that matches by field
         * name needs this exact spelling.
         */
        private List<ListBean> list;

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One option of the vote.
         */
        public static class ListBean {

            /**
             * Spelled VoitItemID, not VoteItemID, and the getter and setter carry the same
             * spelling. Renaming the field would change the key that a name-matching binding
             * expects.
             */
            private int VoitItemID;
            private String VoteItemName;
            /**
             * An int count. A percentage built from these needs floating division: 3 of 12 votes
             * is 25%, but 3 / 12 in int arithmetic is 0, and a total of 0 must be handled before
             * dividing.
             */
            private int totalsum;

            public int getVoitItemID() {
                return VoitItemID;
            }

            public void setVoitItemID(int VoitItemID) {
                this.VoitItemID = VoitItemID;
            }

            public String getVoteItemName() {
                return VoteItemName;
            }

            public void setVoteItemName(String VoteItemName) {
                this.VoteItemName = VoteItemName;
            }

            public int getTotalsum() {
                return totalsum;
            }

            public void setTotalsum(int totalsum) {
                this.totalsum = totalsum;
            }
        }
    }
}
