// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq), the share service: not rebuilt; shares
// through the app of package com.tencent.mobileqq.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }
}
