/*
 * Maps one page of the activity-list reply: status and msg report the outcome, and data carries
 * one DataBean per activity. In each activity, typeid decides which time fields matter. Type 1
 * uses only the vote times and type 2 only the sign-up times. Types 3 and 4 use both pairs, in the
 * order their names give. Fields for a phase that does not apply are empty strings, not null.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * One page of community activities (act=vote, cmd=list on the forum service).
 */
public class LiveActivity {

    /**
     * Check it before reading data; a failed reply may leave data null.
     */
    private int status;
    private String msg;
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
     * One activity. typeid: 1 vote, 2 sign-up, 3 vote then sign-up, 4 sign-up then vote. Times read
     * yyyy-MM-dd HH:mm:ss and are empty when the phase does not apply.
     */
    public static class DataBean {

        /**
         * An int here, unlike LiveDyn's String id, so moving an id between the two needs a
         * conversion.
         */
        private int id;
        /**
         * Example: typeid 3 means voteStartTime to voteEndTime runs first, then singStartTime to
         * singEndTime. With typeid 1 both sign-up fields are empty strings.
         */
        private int typeid;
        private String title;
        private String pic;
        /**
         * All times are text in the pattern yyyy-MM-dd HH:mm:ss. Test for an empty string before
         * parsing, because parsing "" with SimpleDateFormat throws ParseException.
         */
        private String voteStartTime;
        private String voteEndTime;
        private String singStartTime;
        private String singEndTime;
        /**
         * Only a start time is kept for the action itself; there is no matching end field.
         */
        private String actionStartTime;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public String getActionStartTime() {
            return actionStartTime;
        }

        public void setActionStartTime(String actionStartTime) {
            this.actionStartTime = actionStartTime;
        }
    }
}
