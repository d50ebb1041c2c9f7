/*
 * Groups a shop id, a shop name, a double price and a father_position index into one mutable
 * holder. There is no logic: each accessor reads or writes one field, and unset numbers read 0
 * while the name reads null.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class ShopSenderPriceEntity {
    /**
     * An int index with no range check; it starts at 0 unless set.
     */
    private int father_position;

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    private int shopid;

    public int getFather_position() {
        return father_position;
    }

    public void setFather_position(int father_position) {
        this.father_position = father_position;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public double getSender_price() {
        return sender_price;
    }

    public void setSender_price(double sender_price) {
        this.sender_price = sender_price;
    }

    private String shop_name;
    private double sender_price;
}
