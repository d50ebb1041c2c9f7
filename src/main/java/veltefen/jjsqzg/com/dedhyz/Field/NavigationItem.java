package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * One tab of NavigationTabView: its icon, its title and its type (1 a plain tab, 2 a raised tab
 * without text).
 */
public class NavigationItem {

    private String title;
    private int resourceId;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
