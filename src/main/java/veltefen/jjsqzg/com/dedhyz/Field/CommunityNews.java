/*
 * Holds a page of the property server's community news: status and msg report the call, and data
 * lists the items, each with its id, title, summary, class name, time and picture url.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of the property server's news list: one page of the community's news. A status of 1 is
 * success.
 */
public class CommunityNews {

    private int status;
    private String msg;
    /**
     * Null when the answer lacks data, which is a different case from an empty list.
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
     * One news item. Toptime is the publishing time as text (TimeUtils.TIME_FORMAT); NewsID opens
     * its page in NewsActivity.
     */
    public static class DataBean {

        /**
         * NewsID is text, not a number, so compare it with equals.
         */
        private String NewsID;
        private String NewsTitle;
        private String Summary;
        private String Classname;
        /**
         * Kept as text, so sorting by it is a string compare; parsing it can fail on an empty or
         * malformed value.
         */
        private String Toptime;
        /**
         * A picture address as text; null when the key is absent.
         */
        private String Picurl;

        public String getNewsID() {
            return NewsID;
        }

        public void setNewsID(String NewsID) {
            this.NewsID = NewsID;
        }

        public String getNewsTitle() {
            return NewsTitle;
        }

        public void setNewsTitle(String NewsTitle) {
            this.NewsTitle = NewsTitle;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getClassname() {
            return Classname;
        }

        public void setClassname(String Classname) {
            this.Classname = Classname;
        }

        public String getToptime() {
            return Toptime;
        }

        public void setToptime(String Toptime) {
            this.Toptime = Toptime;
        }

        public String getPicurl() {
            return Picurl;
        }

        public void setPicurl(String Picurl) {
            this.Picurl = Picurl;
        }
    }
}
