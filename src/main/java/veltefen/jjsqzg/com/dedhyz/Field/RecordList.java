/*
 * Holds a page of repair records: the answer's status and message plus a list of row beans, each
 * with five String fields and no logic.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * One page of repair records (act=work, cmd=getlist). Status 1 means data holds the page.
 */
public class RecordList {

    private int status;
    private String msg;
    /**
     * Returned as stored, not copied, so changes a caller makes to the list show up in this
     * object; it can be null, so check status before reading it.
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
     * One record row. ProcessID is a String, as RecordDetailActivity reads the "id" extra with
     * getStringExtra; Status "1" is in progress and "2" solved.
     */
    public static class DataBean {

        private String ProcessID;
        private String ProcessName;
        private String Title;
        /**
         * Kept as received text; rows stay in the order the answer gives, as nothing here sorts
         * them.
         */
        private String CreatTime;
        /**
         * A String compared as text such as "2", while RecordDetail keeps the same status as an
         * int, so the two must not be compared directly.
         */
        private String Status;

        public String getProcessID() {
            return ProcessID;
        }

        public void setProcessID(String ProcessID) {
            this.ProcessID = ProcessID;
        }

        public String getProcessName() {
            return ProcessName;
        }

        public void setProcessName(String ProcessName) {
            this.ProcessName = ProcessName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
