// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments), the share service: not rebuilt; shares
// through the app of package com.tencent.mm.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
