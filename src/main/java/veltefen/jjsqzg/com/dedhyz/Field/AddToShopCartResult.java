/*
 * Carries a single untyped Result value, read and replaced through its accessor pair.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class AddToShopCartResult extends BaseEntity {

    private Object Result;

    public Object getResult() {
        return Result;
    }

    public void setResult(Object Result) {
        this.Result = Result;
    }
}
