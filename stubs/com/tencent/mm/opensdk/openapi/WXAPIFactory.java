/*
 * Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory (billing service: not
 * rebuilt). No WeChat client can be reached here, so the api it makes registers nothing and sends
 * no request: every WeChat payment answers unpaid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
