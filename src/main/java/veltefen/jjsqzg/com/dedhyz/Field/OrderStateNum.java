/*
 * Holds per-state order counts under a single Result on top of BaseEntity. Its six int counters
 * are plain values with a default of 0, and no count is derived from or checked against another.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 订单状态数目
 */
public class OrderStateNum extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * All is stored independently; nothing here makes it equal the sum of the other five
         * counters.
         */
        private int All;
        private int Unpaid;
        private int NotShipped;
        private int Shipped;
        private int Completed;
        private int NotEvaluated;

        public int getAll() {
            return All;
        }

        public void setAll(int all) {
            // The assignment needs no this because Java is case-sensitive: the parameter all and
            // the field All are different names.
            All = all;
        }

        public int getUnpaid() {
            return Unpaid;
        }

        public void setUnpaid(int Unpaid) {
            this.Unpaid = Unpaid;
        }

        public int getNotShipped() {
            return NotShipped;
        }

        public void setNotShipped(int NotShipped) {
            this.NotShipped = NotShipped;
        }

        public int getShipped() {
            return Shipped;
        }

        public void setShipped(int Shipped) {
            this.Shipped = Shipped;
        }

        public int getCompleted() {
            return Completed;
        }

        public void setCompleted(int Completed) {
            this.Completed = Completed;
        }

        public int getNotEvaluated() {
            return NotEvaluated;
        }

        public void setNotEvaluated(int NotEvaluated) {
            this.NotEvaluated = NotEvaluated;
        }
    }
}
