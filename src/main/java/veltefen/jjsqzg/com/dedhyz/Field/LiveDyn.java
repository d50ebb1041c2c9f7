/*
 * Maps one page of the community-post list reply: status and msg give the outcome, RecordCount is
 * a separate count, and data holds one DataBean per post. Two post fields carry nested JSON as
 * text and are never parsed here. headimg has to be parsed into an ExtraPic array and zailist into
 * a Zan array before use. An ExtraPic url ending in .mp4 marks the one-video case, and any other
 * url is a picture.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 小区动态列表实体类
 */
public class LiveDyn {

    /**
     * status 1 means success; any other value comes with msg.
     */
    private int status;
    private String msg;
    /**
     * Read straight from the reply and not derived from data, so it can differ from data.size().
     */
    private int RecordCount;
    /**
     * Left null when the reply has no data key, so check it before iterating.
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
     * One post. id and userid are Strings because they are handed on as the String extras
     * "dataid" and "id" that the detail and owner screens read.
     */
    public static class DataBean {

        private String id;
        private String userid;
        private String Content;
        private String Username;
        private String Userhead;
        private String comname;//小区名
        private String buiname;//楼栋名
        /**
         * Already an int, so it can be shown without parsing, unlike the text fields around it.
         */
        private int renum;//评论数量
        /**
         * Kept as the reply's text; no date parsing happens here.
         */
        private String Creattime;
        /**
         * JSON array of ExtraPic: the post's pictures, or one video.
         */
        private String headimg;
        /**
         * JSON array of Zan: who praised the post.
         */
        private String zailist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public String getUserhead() {
            return Userhead;
        }

        public void setUserhead(String Userhead) {
            this.Userhead = Userhead;
        }

        public String getComname() {
            return comname;
        }

        public void setComname(String comname) {
            this.comname = comname;
        }

        public String getBuiname() {
            return buiname;
        }

        public void setBuiname(String buiname) {
            this.buiname = buiname;
        }

        public int getRenum() {
            return renum;
        }

        public void setRenum(int renum) {
            this.renum = renum;
        }

        public String getCreattime() {
            return Creattime;
        }

        public void setCreattime(String Creattime) {
            this.Creattime = Creattime;
        }

        /**
         * Returns the raw JSON text. For example, [{"url":"a.jpg"},{"url":"b.jpg"}] parses to two
         * pictures, and [{"url":"v.mp4"}] to one video.
         */
        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        /**
         * Returns the raw JSON text; the number of praises is the length of the parsed Zan array,
         * since no count field exists.
         */
        public String getZailist() {
            return zailist;
        }

        public void setZailist(String zailist) {
            this.zailist = zailist;
        }
    }
}
