package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/QueryDiscountProducts: a page of discounted products.
 */
public class DiscountProduct extends BaseEntity {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * A discounted product; ServiceType 1 goods and 2 services.
     */
    public static class ResultBean extends TBProductBean {

        private static final long serialVersionUID = 1L;


        private int ServiceType;

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int ServiceType) {
            this.ServiceType = ServiceType;
        }
    }
}
