/*
 * Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.IWXAPI (billing service: not
 * rebuilt). Only the members that Controller/Common/Pay/Wechat/WechatPay calls.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Hands the request to the WeChat client; false when it could not be sent.
     */
    boolean sendReq(BaseReq req);
}
