package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * Common part of the shop service's answers: ErrorCode (0 means success) and the tokens that
 * OkClient stores whenever an answer carries them.
 */
public class BaseEntity {

    private int ErrorCode;
    private String Token;
    private String vToken;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getvToken() {
        return vToken;
    }

    public void setvToken(String vToken) {
        this.vToken = vToken;
    }
}
