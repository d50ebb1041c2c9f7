package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Plain answer of the user service: status 1 means success, msg is shown to the user, data is
 * kept as the raw JSON text of whatever the answer carries.
 */
public class BackResult {

    private int status;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
