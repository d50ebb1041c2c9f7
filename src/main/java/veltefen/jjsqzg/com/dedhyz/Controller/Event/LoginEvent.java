package veltefen.jjsqzg.com.dedhyz.Controller.Event;

/**
 * Login state change: type 1 after a login, 0 after a logout or an expired token.
 */
public class LoginEvent {
    private int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
