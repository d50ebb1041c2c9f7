package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * The door locks of the bound house (act=user, cmd=mylock), kept in SharedStorage as the answer's
 * JSON.
 */
public class Lock {

    private int status;
    private String msg;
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
     * One lock: FactoryNO is the device id, PassWord its password; Islock 1 is a car lock (open and
     * close), else a door.
     */
    public static class DataBean {

        private String LockName;
        private String FactoryNO;
        private String PassWord;
        private String ImageUrl;
        private int Islock;

        public String getLockName() {
            return LockName;
        }

        public void setLockName(String LockName) {
            this.LockName = LockName;
        }

        public String getFactoryNO() {
            return FactoryNO;
        }

        public void setFactoryNO(String FactoryNO) {
            this.FactoryNO = FactoryNO;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public int getIslock() {
            return Islock;
        }

        public void setIslock(int Islock) {
            this.Islock = Islock;
        }
    }
}
