/*
 * Maps the bill-list reply: status and msg report the outcome, and data holds one DataBean per
 * bill. Every bill field is a String and nothing here converts them. Summing amounts means parsing
 * each one first, for example "56.30" plus "10.00" gives 66.30. BigDecimal keeps such sums exact,
 * while a double can drift in the last digit.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 生活缴费账单列表（act=order, cmd=list）：status 1 为成功，data 是未缴的账单。
 */
public class LifePay {

    /**
     * status : 1
     * msg : 查询成功
     * data : [{"MeterReadingID":"12","InsName":"电费","Amount":"56.30","CreateDate":"2017-01-09 10:00:00"}]
     */

    private int status;
    private String msg;
    /**
     * Left null when the reply has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一笔账单。Amount 是字符串，调用方自己换成数字。
     */
    public static class DataBean {
        /**
         * An id held as text; compare it as a String, since numeric order does not apply to text.
         */
        private String MeterReadingID;
        private String InsName;
        private String Amount;
        private String CreateDate;

        public String getMeterReadingID() {
            return MeterReadingID;
        }

        public void setMeterReadingID(String MeterReadingID) {
            this.MeterReadingID = MeterReadingID;
        }

        public String getInsName() {
            return InsName;
        }

        public void setInsName(String InsName) {
            this.InsName = InsName;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
