package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of the user service's child account list: a status, a message and the kid accounts of
 * the user's house.
 */
public class KidAccount {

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
     * One kid account. id is a String because the delete request sends it back as dataid.
     * StrIsOwner is the relation shown as text.
     */
    public static class DataBean {

        private String id;
        private String Mobile;
        private String HeadImageUrl;
        private String StrIsOwner;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public String getStrIsOwner() {
            return StrIsOwner;
        }

        public void setStrIsOwner(String StrIsOwner) {
            this.StrIsOwner = StrIsOwner;
        }
    }
}
