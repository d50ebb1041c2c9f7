/*
 * Carries a single int lookType, which is fixed at construction and read through getLookType().
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

public class MessageInfoEvent {
    int lookType;

    public MessageInfoEvent(int lookType) {
        this.lookType = lookType;
    }

    public int getLookType() {
        return lookType;
    }
}
