package veltefen.jjsqzg.com.dedhyz.Field.HomeFragment;

/**
 * Common part of the user server's newer answers: a status (1 is success) and a message.
 * Subclasses add their own data list.
 */
public class NewTypeBaseEntity {

    private int status;
    private String msg;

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
}
