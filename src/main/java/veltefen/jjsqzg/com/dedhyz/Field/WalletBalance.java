/*
 * Holds a single double Result; it reads 0.0 until setResult is called.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class WalletBalance extends BaseEntity {
    private double Result;

    public double getResult() {
        return Result;
    }

    public void setResult(double result) {
        Result = result;
    }

}
