// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends), the share service: not rebuilt; shares
// through the app of package com.tencent.mm.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
