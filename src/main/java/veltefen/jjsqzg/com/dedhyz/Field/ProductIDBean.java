package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;

/**
 * What a share code carries: the product, its kind (1 goods, 2 service, 3 group buy with its
 * groupid) and the member who shared it.
 */
public class ProductIDBean implements Serializable {

    private static final long serialVersionUID = 1L;


    private int productid;
    private String groupid;
    private int type;
    private int shareid;

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShareid() {
        return shareid;
    }

    public void setShareid(int shareid) {
        this.shareid = shareid;
    }
}
