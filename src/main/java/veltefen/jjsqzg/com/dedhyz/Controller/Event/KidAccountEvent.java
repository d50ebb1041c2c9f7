/*
 * Carries no data, so only its class distinguishes it.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

public class KidAccountEvent {

    public KidAccountEvent() {
    }
}
