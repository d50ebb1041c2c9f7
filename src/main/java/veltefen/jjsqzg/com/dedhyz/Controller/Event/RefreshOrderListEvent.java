package veltefen.jjsqzg.com.dedhyz.Controller.Event;

/**
 * Asks the order list of one state (0 all, 1 unpaid, 10 to send, 15 to receive, 25 to evaluate)
 * to reload.
 */
public class RefreshOrderListEvent {
    int type;

    public RefreshOrderListEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
