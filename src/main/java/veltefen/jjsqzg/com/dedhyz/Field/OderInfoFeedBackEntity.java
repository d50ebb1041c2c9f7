/*
 * Wraps the new order ids in Result.Orders; for "101|102", split("\\|") gives two ids, and a
 * single order has no separator at all.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 创建订单的返回，Orders 是新订单的 id，多个订单以 "|" 分隔
 */
public class OderInfoFeedBackEntity extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String Orders;

        public String getOrders() {
            return Orders;
        }

        public void setOrders(String Orders) {
            this.Orders = Orders;
        }
    }
}
