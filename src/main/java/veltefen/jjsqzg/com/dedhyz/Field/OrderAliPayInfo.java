/*
 * Adds only the text Result to BaseEntity's shared fields; the string is stored exactly as
 * received.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 支付宝支付下单的返回，Result 是交给支付宝的已签名订单串
 */
public class OrderAliPayInfo extends BaseEntity {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
