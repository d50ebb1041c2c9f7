/*
 * A BaseEntity plus one String Result, which the class stores and returns unchanged without
 * parsing it.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 充值订单：水电煤、宽带等缴费下单的应答，Result 是交给支付宝或微信的订单串。
 */
public class RechargeOrderInfo extends BaseEntity {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
