package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * A sign-up option sent with a new activity (the "singlist" JSON array of ActivityReleaseActivity).
 */
public class SingItem {

    private String creattime;
    private String singName;

    public SingItem() {
    }

    public SingItem(String creattime, String singName) {
        this.creattime = creattime;
        this.singName = singName;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getSingName() {
        return singName;
    }

    public void setSingName(String singName) {
        this.singName = singName;
    }
}
