/*
 * Holds the reply to an order-creation call: BaseEntity carries the shared reply fields and Result
 * holds one ResultBean.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Answer of User/CreateOrder_: the order ids and the money to pay.
 */
public class CreateOrderResult extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String Orders;
        /**
         * A double, so computed amounts can show binary rounding; format to two decimals for
         * display.
         */
        private double Money;

        public String getOrders() {
            return Orders;
        }

        public void setOrders(String Orders) {
            this.Orders = Orders;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }
    }
}
