package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * One row of a TableListView: its title, the code that the click listener switches on, an icon
 * resource (0 for none) and a tag text shown at the right (null for none).
 */
public class TableList {

    private String name;
    private String code;
    private int res;
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
