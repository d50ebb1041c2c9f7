/*
 * A vote-list reply: status and msg plus a list with one DataBean per vote. It holds values only.
 * No paging state, date parsing or HTML handling happens here, so StartTime, EndTime and Details
 * reach callers as the raw strings received.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * One page of the community's votes (act=vote, cmd=list on the property service).
 */
public class Vote {

    private int status;
    private String msg;
    /**
     * Null when the reply has no data array, which is distinct from an empty list.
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
     * One vote: Details is HTML, StartTime and EndTime read yyyy-MM-dd HH:mm:ss.
     */
    public static class DataBean {

        /**
         * An int key; a missing value reads as 0.
         */
        private int VoteID;
        private String VoteName;
        private String Details;
        /**
         * Kept as strings. In the fixed-width yyyy-MM-dd HH:mm:ss form, text order matches time
         * order ("2020-01-09 …" sorts before "2020-01-10 …"), but only while every value keeps
         * that exact width.
         */
        private String StartTime;
        private String EndTime;

        public int getVoteID() {
            return VoteID;
        }

        public void setVoteID(int VoteID) {
            this.VoteID = VoteID;
        }

        public String getVoteName() {
            return VoteName;
        }

        public void setVoteName(String VoteName) {
            this.VoteName = VoteName;
        }

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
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
    }
}
