package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * A vote option sent with a new activity (the "itemlist" JSON array of ActivityReleaseActivity).
 */
public class VoteItem {

    private String creattime;
    private String voteName;

    public VoteItem() {
    }

    public VoteItem(String creattime, String voteName) {
        this.creattime = creattime;
        this.voteName = voteName;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }
}
