/*
 * Callback contract reporting a payment's outcome: success, cancellation or an error message.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay;

public interface PayListener {
    void onPaySuccess();

    void onPayCancel();

    void onPayError(String msg);

}
