/*
 * Carries one page of a member's own posts: status and msg describe the answer, RecordCount is an
 * int count, and data holds the posts as DataBean. DataBean adds nothing to LiveDyn.DataBean, so
 * code written for feed posts can read these posts too.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 个人主页的动态列表实体类（cmd mylist）；每条动态与小区动态列表的一条相同
 */
public class OwnerLiveDyn {

    private int status;
    private String msg;
    private int RecordCount;
    /**
     * May be null when the answer carries no list; nothing here puts an empty list in its place.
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
     * One of the owner's posts, with the fields of a feed post.
     */
    public static class DataBean extends LiveDyn.DataBean {
    }
}
