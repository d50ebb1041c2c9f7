package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * One button of the lock dialog (MainLock): its title, icon and the code its click hands back.
 */
public class LockType {

    private String title;
    private String iconUrl;
    private String code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
