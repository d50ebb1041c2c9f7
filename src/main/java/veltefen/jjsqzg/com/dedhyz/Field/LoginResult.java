/*
 * Carries a single int Result with a plain getter and setter.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class LoginResult extends BaseEntity{

    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }
}
