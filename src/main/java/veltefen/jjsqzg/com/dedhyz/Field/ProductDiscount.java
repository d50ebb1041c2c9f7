package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;

/**
 * A discount band chosen on the shop tab's web page: products discounted between lower and upper.
 */
public class ProductDiscount implements Serializable {

    private static final long serialVersionUID = 1L;


    private double lower;
    private double upper;

    public double getLower() {
        return lower;
    }

    public void setLower(double lower) {
        this.lower = lower;
    }

    public double getUpper() {
        return upper;
    }

    public void setUpper(double upper) {
        this.upper = upper;
    }
}
