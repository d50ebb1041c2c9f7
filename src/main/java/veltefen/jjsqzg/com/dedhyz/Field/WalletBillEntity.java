/*
 * Carries a list of bill records, each with a creation time, merchant name, amount, order and bill
 * ids and three int codes, through plain getters and setters. Nothing is parsed or validated:
 * times stay strings, and the ints are kept exactly as set.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class WalletBillEntity extends BaseEntity {

    /**
     * Null until setResult is called, so callers must check before iterating; the list passed in
     * is stored as the same reference.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        private String CM_CreateTime;
        /**
         * Kept as an int rather than a boolean, so any value, not just 0 or 1, can be stored.
         */
        private int CM_IsIncome;
        private String CM_MchName;
        /**
         * A float keeps about seven significant digits, so an amount such as 123456.78 reads back
         * as 123456.78125; round or format before display.
         */
        private float CM_Money;
        private String CM_OrderId;
        private int CM_PayType;
        private int CM_Type;
        private String CM_User_BillId;

        public int getCM_Type() {
            return CM_Type;
        }

        public void setCM_Type(int CM_Type) {
            this.CM_Type = CM_Type;
        }

        public int getCM_PayType() {
            return CM_PayType;
        }

        public void setCM_PayType(int CM_PayType) {
            this.CM_PayType = CM_PayType;
        }

        public float getCM_Money() {
            return CM_Money;
        }

        public void setCM_Money(float CM_Money) {
            this.CM_Money = CM_Money;
        }

        public int getCM_IsIncome() {
            return CM_IsIncome;
        }

        public void setCM_IsIncome(int CM_IsIncome) {
            this.CM_IsIncome = CM_IsIncome;
        }

        public String getCM_User_BillId() {
            return CM_User_BillId;
        }

        public void setCM_User_BillId(String CM_User_BillId) {
            this.CM_User_BillId = CM_User_BillId;
        }

        public String getCM_OrderId() {
            return CM_OrderId;
        }

        public void setCM_OrderId(String CM_OrderId) {
            this.CM_OrderId = CM_OrderId;
        }

        public String getCM_MchName() {
            return CM_MchName;
        }

        public void setCM_MchName(String CM_MchName) {
            this.CM_MchName = CM_MchName;
        }

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }
    }
}
