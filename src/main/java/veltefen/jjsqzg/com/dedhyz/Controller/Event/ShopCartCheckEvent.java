package veltefen.jjsqzg.com.dedhyz.Controller.Event;

/**
 * A cart line was checked or unchecked. goodsPosition is the line within its shop group, position
 * is the shop group within the cart.
 */
public class ShopCartCheckEvent {
    int goodsPosition;
    int position;

    public ShopCartCheckEvent(int goodsPosition, int position) {
        this.goodsPosition = goodsPosition;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
