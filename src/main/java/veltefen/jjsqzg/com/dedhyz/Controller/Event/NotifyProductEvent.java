/*
 * Declares no fields or methods, so only its class distinguishes it.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

public class NotifyProductEvent {
}
