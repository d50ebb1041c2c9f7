package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * One cell of a grid menu. An item has either a resource icon (resourceId) or a picture url
 * (imgUrl, null for resource icons); code tells the click handler what to open. The recharge grid
 * uses money and real_money instead.
 */
public class HomeGrid {

    private String title;
    private int resourceId;
    private String imgUrl;
    private String code;
    private int type;
    private int money;
    private String real_money;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }
}
