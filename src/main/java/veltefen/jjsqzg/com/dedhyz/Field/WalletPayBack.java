/*
 * Adds a single string Result to the error code and token fields inherited from BaseEntity.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 钱包支付的返回。ErrorCode 10000 为支付成功，Result 是新的访问令牌
 */
public class WalletPayBack extends BaseEntity {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
