// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk.sina.weibo), the share service: not rebuilt; shares
// through the app of package com.sina.weibo.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.sina.weibo";
    }
}
