/*
 * Holds the answer of the info command for one post: a status, a message and a single DataBean
 * with the post, its author and where the author lives. Unlike list answers, data is one object.
 * The praise list inside it stays a JSON string that the caller must parse separately.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 动态详情实体类（cmd info）
 */
public class MessageDetail {

    private int status;
    private String msg;
    /**
     * Null until set, so callers check it before reading the post.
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

    public static class DataBean {

        /**
         * Both ids are strings, not numbers, so compare them with equals rather than ==.
         */
        private String id;
        private String userid;
        private String Content;
        private String Username;
        private String Userhead;
        private String comname;//小区名
        private String buiname;//楼栋名
        /**
         * Creation time kept as the server's text; no date parsing happens here.
         */
        private String Creattime;
        /**
         * JSON array of Zan: who praised the post.
         */
        private String ZaiList;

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

        public String getCreattime() {
            return Creattime;
        }

        public void setCreattime(String Creattime) {
            this.Creattime = Creattime;
        }

        /**
         * Returns the raw praise JSON; an empty or null value leaves nothing to parse, and each
         * element still has to be turned into a Zan by the caller.
         */
        public String getZaiList() {
            return ZaiList;
        }

        public void setZaiList(String ZaiList) {
            this.ZaiList = ZaiList;
        }
    }
}
