package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Answer of the shop service's QueryShareCode: the user's invitation code.
 */
public class ShareCode extends BaseEntity {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
