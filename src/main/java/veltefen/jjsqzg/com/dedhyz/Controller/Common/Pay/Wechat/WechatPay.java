/*
 * Starts a WeChat app payment from server-issued prepay parameters, using one lazily created
 * shared instance. Each call builds and registers an API object for the given appId, fills a
 * PayReq, and tells the listener only when WeChat does not take the request.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Wechat;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.PayListener;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Application.SysApplication;

/**
 * 微信APP支付：把服务器返回的预支付参数交给微信客户端。
 */
public class WechatPay {

    private static WechatPay instance;

    private WechatPay() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still share a single instance.
     */
    public static synchronized WechatPay getInstance() {
        if (instance == null) {
            instance = new WechatPay();
        }
        return instance;
    }

    /**
     * A request that WeChat does not take is reported to the listener as an error.
     */
    public void startWeChatPay(String appId, String partnerId, String prepayId, String nonceStr,
                               String timeStamp, String sign, PayListener listener) {
        // The API object is created and registered on every call, with the application context so
        // no Activity is kept.
        IWXAPI api = WXAPIFactory.createWXAPI(SysApplication.applicationContext, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // Fixed package value sent alongside the server's signature, as WeChat's app payment
        // expects.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        if (!api.sendReq(req)) {
            listener.onPayError("微信支付调起失败");
        }
    }
}
