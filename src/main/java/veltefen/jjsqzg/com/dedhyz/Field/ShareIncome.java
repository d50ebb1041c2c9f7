/*
 * Holds a result list of share-income rows, each with an int CM_KId, a nickname, create and order
 * time strings and a double money amount; getters and setters pass values through unchanged.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 分享收入
 */

public class ShareIncome extends BaseEntity {


    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * An unset CM_KId reads as 0, not null, because it is a primitive int.
         */
        private int CM_KId;
        private String NickName;
        private String CM_CreateTime;
        private String CM_OrderTime;
        /**
         * Money is a double; times stay as strings and are not parsed here, so ordering rows by
         * time is up to the caller.
         */
        private double CM_Money;

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }

        public int getCM_KId() {
            return CM_KId;
        }

        public void setCM_KId(int CM_KId) {
            this.CM_KId = CM_KId;
        }

        public double getCM_Money() {
            return CM_Money;
        }

        public void setCM_Money(double CM_Money) {
            this.CM_Money = CM_Money;
        }

        public String getCM_OrderTime() {
            return CM_OrderTime;
        }

        public void setCM_OrderTime(String CM_OrderTime) {
            this.CM_OrderTime = CM_OrderTime;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
