package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Answer of Page/QueryProductDetails: one product.
 */
public class ProductDetail extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The product itself; the detail screens hand it on as a TBProductBean.
     */
    public static class ResultBean extends TBProductBean {

        private static final long serialVersionUID = 1L;
    }
}
