// Stand-in for ShareSDK (cn.sharesdk.framework), the share service: not rebuilt. Gives the platform
// objects by name and keeps each platform's settings.
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final HashMap<String, HashMap<String, Object>> devInfo = new HashMap<>();

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) return new QQ();
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo();
        return null;
    }

    public static void setPlatformDevInfo(String platform, HashMap<String, Object> info) {
        devInfo.put(platform, new HashMap<>(info));
    }
}
