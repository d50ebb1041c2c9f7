/*
 * Carries the token and the four ids used for sharing; every getter turns a null field into an
 * empty string, so callers can concatenate or compare without null checks.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 *
 * 分享调用的JAVA对象
 */

public class ShareEntity {
    private String token;       //用户凭证
    private String grouponId;       //团购ID
    private String storeProductId;      //菜市场商品ID
    private String serveProductId;      //接单服务产品ID
    private String activityId;      //活动ID
    /**
     * For example, when setToken was never called, getToken() returns "" while the field itself
     * stays null.
     */
    public String getToken() {
        return token == null ? "" : token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getGrouponId() {
        return grouponId == null ? "" : grouponId;
    }
    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }
    public String getStoreProductId() {
        return storeProductId == null ? "" : storeProductId;
    }

    public void setStoreProductId(String storeProductId) {
        this.storeProductId = storeProductId;
    }

    public String getServeProductId() {
        return serveProductId == null ? "" : serveProductId;
    }

    public void setServeProductId(String serveProductId) {
        this.serveProductId = serveProductId;
    }

    public String getActivityId() {
        return activityId == null ? "" : activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public String toString() {
        // Reads the raw fields, not the getters, so an unset field prints as null; the grouponId
        // value is labelled groupId, and the two product ids are printed without quotes.
        return "ShareEntity{" +
                "token='" + token + '\'' +
                ", groupId='" + grouponId + '\'' +
                ", storeProductId=" + storeProductId +
                ", serveProductId=" + serveProductId +
                ", activityId='" + activityId + '\'' +
                '}';
    }
}
