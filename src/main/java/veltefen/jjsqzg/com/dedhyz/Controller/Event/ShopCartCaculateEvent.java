/*
 * Carries a single int type code, which is fixed at construction and read through getType().
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

public class ShopCartCaculateEvent {
    int type;

    public ShopCartCaculateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
