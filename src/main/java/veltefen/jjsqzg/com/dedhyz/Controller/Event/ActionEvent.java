/*
 * Carries a single int type code that a receiver reads through getType().
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

public class ActionEvent {
    int type;

    public ActionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
