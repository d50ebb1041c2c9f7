/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing service: not rebuilt).
 * Only the members that Controller/Common/Pay/Ali/AliPay calls. No Alipay client or service can
 * be reached here, so every payment answers unpaid: resultStatus 4000 (order payment failed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Like the real call it blocks and returns resultStatus, result and memo; here the payment
     * never goes through.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用");
        return result;
    }
}
