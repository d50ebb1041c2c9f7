/*
 * A plain mutable holder for one row of a coupon list, with getters and setters only and no checks
 * or conversions. Every value except have is a String, so callers must parse the money, the end
 * time and the ids themselves. Fields left unset stay null, and have stays false.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 优惠券列表的一行，由各优惠券接口的返回整理而来
 */
public class Coupon {

    /**
     * Kept as a String, like shopId, so ids pass along as text with no number conversion.
     */
    private String couponId;
    private String name;//商家名字
    private String money;
    private String endTime;
    private boolean have;//是否已领取
    private String type;//优惠券分类
    private String shopId;
    private String shopType;//1 商品 2 服务

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean getHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
