/*
 * A view row of seven Strings. The five-argument constructor fills icon, title, content, time and
 * status and leaves phone and score null, so such a row shows neither until their setters are
 * called.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * One row of the progress list in RecordDetailActivity. A null phone or score hides its view in
 * RecordDetailAdapter.
 */
public class RecordDetailBean {

    private String iconUrl;
    private String title;
    private String content;
    private String time;
    /**
     * Text here, so a numeric record status has to be turned into a String before it is stored.
     */
    private String status;
    private String phone;
    /**
     * Text here, so a rating of 5 is stored as "5".
     */
    private String score;

    /**
     * Leaves every field null; each field the row shows has to be set before use.
     */
    public RecordDetailBean() {
    }

    public RecordDetailBean(String iconUrl, String title, String content, String time, String status) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.content = content;
        this.time = time;
        this.status = status;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
