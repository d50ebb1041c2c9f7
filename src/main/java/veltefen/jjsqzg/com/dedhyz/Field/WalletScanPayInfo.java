/*
 * Same shape as WalletPayBack: the fields from BaseEntity plus one string Result.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 钱包支付（扫码付款、互助任务付款）的应答，Result 是支付后新的钱包令牌。
 */
public class WalletScanPayInfo extends BaseEntity {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
