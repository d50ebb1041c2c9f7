/*
 * Holds a list response whose Result is a list of ResultBean task records, each a flat set of CM_
 * values with plain getters and setters. Nothing is derived or validated, so a reader gets back
 * exactly what was stored.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class HelpTaskEntity extends BaseEntity {

    /**
     * Stays null until setResult is called; callers must handle both a null and an empty list.
     */
    private List<ResultBean> Result;
    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        /**
         * CM_Title : 生鲜水果
         * CM_Content : 生鲜10斤
         * CM_Bounty : 20.0
         * CM_State : 0
         * CM_Path : null
         * CM_CreateTime : 2018/11/2 17:18:28
         * CM_TaskTime : 今天(11-02),今天(11-02)
         * CM_TaskId : 4
         * CM_OfferCount : 0
         */

        private String CM_Title;
        private String CM_Content;
        /**
         * The bounty is a double (sample 20.0), while state, task id and offer count are ints that
         * read as 0 when never set.
         */
        private double CM_Bounty;
        private int CM_State;
        /**
         * The sample shows CM_Path as null, so it can be null even when the rest of the record is
         * filled.
         */
        private String CM_Path;
        /**
         * CM_Address has no example in the sample comment above.
         */
        private String CM_Address;
        private String CM_CreateTime;
        /**
         * CM_TaskTime is display text, not a timestamp: the sample holds day words and a
         * comma-joined pair, so it should not be parsed as a date.
         */
        private String CM_TaskTime;
        private int CM_TaskId;
        private int CM_OfferCount;

        public String getCM_Title() {
            return CM_Title;
        }

        public void setCM_Title(String CM_Title) {
            this.CM_Title = CM_Title;
        }

        public String getCM_Content() {
            return CM_Content;
        }

        public void setCM_Content(String CM_Content) {
            this.CM_Content = CM_Content;
        }

        public double getCM_Bounty() {
            return CM_Bounty;
        }

        public void setCM_Bounty(double CM_Bounty) {
            this.CM_Bounty = CM_Bounty;
        }

        public int getCM_State() {
            return CM_State;
        }

        public void setCM_State(int CM_State) {
            this.CM_State = CM_State;
        }

        public String getCM_Path() {
            return CM_Path;
        }

        public void setCM_Path(String CM_Path) {
            this.CM_Path = CM_Path;
        }

        public String getCM_Address() {
            return CM_Address;
        }

        public void setCM_Address(String CM_Address) {
            this.CM_Address = CM_Address;
        }

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }

        public String getCM_TaskTime() {
            return CM_TaskTime;
        }

        public void setCM_TaskTime(String CM_TaskTime) {
            this.CM_TaskTime = CM_TaskTime;
        }

        public int getCM_TaskId() {
            return CM_TaskId;
        }

        public void setCM_TaskId(int CM_TaskId) {
            this.CM_TaskId = CM_TaskId;
        }

        public int getCM_OfferCount() {
            return CM_OfferCount;
        }

        public void setCM_OfferCount(int CM_OfferCount) {
            this.CM_OfferCount = CM_OfferCount;
        }
    }
}
