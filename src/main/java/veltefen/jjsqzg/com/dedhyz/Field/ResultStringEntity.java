package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Shop service answer whose Result is a string.
 */
public class ResultStringEntity extends BaseEntity {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
