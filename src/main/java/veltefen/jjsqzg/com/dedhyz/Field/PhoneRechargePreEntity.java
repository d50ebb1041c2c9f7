/*
 * A BaseEntity with a single String Result, which the class stores and returns without parsing.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 话费、游戏充值的应答：查询面额时 Result 是面额列表的 JSON 串，下单时是交给支付宝或微信的订单串。
 */
public class PhoneRechargePreEntity extends BaseEntity {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
