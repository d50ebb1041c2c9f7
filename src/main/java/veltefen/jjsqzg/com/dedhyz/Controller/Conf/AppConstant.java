/*
 * Collects fixed values shared across the app's screens: contact and web-page addresses, numeric
 * and string type codes, display labels and option lists. Most are compile-time constants, but the
 * JJCommunity storage path is computed from Environment when the class first loads, and the arrays
 * are final references whose elements can still be reassigned by any caller.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Conf;

import android.os.Environment;

import java.io.File;

public class AppConstant {

    public static final String TEL_PLATFORM = "4000000000";        //平台电话

    public static final String OFFICIAL_DOWN_URL = "http://www.sample.example/download2017.html";

    public static final String URL_SHOP_ACTIVITY = "http://shop.api.sample.example/index.html";      //商城活动页面
    public static final String URL_SHANFQUAN = "http://userwy.api.sample.example/APPIndexAdvPage/shangquan.html";//商圈地址
    public static final String URL_D1 = "http://userwy.api.sample.example/APPIndexAdvPage/ManJianActivity.html";//满减活动
    public static final String URL_D2 = "http://userwy.api.sample.example/APPIndexAdvPage/HuiMinXing.html";//惠民活动
    public static final String URL_D3 = "http://userwy.api.sample.example/APPIndexAdvPage/TianJiaYuan.html";
    public static final String URL_D4 = "http://userwy.api.sample.example/APPIndexAdvPage/JiaZhengFuWu.html";//家政服务

    //app保存文件路径信息
    public static final String JJCommunity = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "JJCommunity";

    /**
     * Codes 1 to 4, numbered like URL_D1 to URL_D4 above.
     */
    public static final int AD_D1 = 1;
    public static final int AD_D2 = 2;
    public static final int AD_D3 = 3;
    public static final int AD_D4 = 4;

    //重要广告活动URL
    static public final String AD_C1_url = "http://userwy.api.sample.example/Activity_OpenLock.aspx?userid=%d&communityid=%s&activeid=%s";
    /**
     * Both activity templates take %d for the user id, then %s for the community and activity ids;
     * passing anything but an integer type first makes String.format throw
     * IllegalFormatConversionException. Example: 12, c3, a9 gives
     * ...Activity_LinLiZan.aspx?userid=12&communityid=c3&activeid=a9.
     */
    static public final String AD_C2_url = "http://userwy.api.sample.example/Activity_LinLiZan.aspx?userid=%d&communityid=%s&activeid=%s";
    /**
     * Five distinct codes from -1 to 3, so any switch over them needs a case for each.
     */
    static public final int Type_us = -1;
    static public final int Type_wy = 0;
    static public final int Type_join = 1;
    static public final int Type_C1 = 2;
    static public final int Type_C2 = 3;

    /**
     * Complaint target codes 1 to 4, one per kind of content.
     */
    public static final int complain_news = 1;//投诉社区新闻
    public static final int complain_activity = 2;//投诉社区活动
    public static final int complain_circle = 3;//投诉邻里互动
    public static final int complain_help = 4;//投诉邻里互助

    //加盟界面URL
    public static final String joinWebUrl = "http://userwy.api.sample.example/JiaMeng.aspx?userid=";

    //物业公司服务
    public static final String wyWebUrl = "http://userwy.api.sample.example/PagesWy/CommpanyInfo.html?CommunityID=";

    //物业公司新闻
    public static final String CommunityNewsDetailUrl = "http://userwy.api.sample.example/PagesWy/CommunityActivityDetails.html?newsid=";

    //关于我们URL
    public static final String aboutUsUrl = "http://userwy.api.sample.example/PagesWy/about_us.html";

    //邻里新闻大类
    public static final String NewsType_All = "0";
    /**
     * The codes skip 4 and 5, so they cannot double as array indexes; the label strings below pair
     * with them by name only, and code 0 has no label.
     */
    public static final String NewsType_Community = "1";
    public static final String NewsType_User = "2";
    public static final String NewsType_Property = "3";
    public static final String NewsType_Policy = "6";
    public static final String NewsType_Other = "7";
    //邻里新闻大类名称
    public static final String NewsType_CommunityStr = "社区新闻";
    public static final String NewsType_UserStr = "业主必知";
    public static final String NewsType_PropertyStr = "物业风采";
    public static final String NewsType_PolicyStr = "行政政策";
    public static final String NewsType_OtherStr = "其他信息";

    /**
     * 分享的类型
     */
    public static final String Share_Product = "1";
    /**
     * Share type codes are strings, not ints, so compare them with equals rather than ==.
     */
    public static final String Share_Groupn = "2";
    public static final String Share_LiveActivity = "3";

    /**
     * Order-state codes have gaps and are not in workflow order: type_wait_comment is 25 but
     * type_complete is 20, so test them by equality, not by range.
     */
    public static final int type_all = 0;
    public static final int type_wait_pay = 1;
    public static final int type_wait_send = 10;
    public static final int type_wait_get = 15;
    public static final int type_wait_comment = 25;
    public static final int type_complete = 20;
    public static final int type_cancel = 40;
    public static final int type_refund_complete =45;

    /**
     * 31 one-character regional abbreviations whose positions are fixed, so inserting an entry
     * shifts the index of every later one.
     */
    public static final String[] CITY = new String[]{ "京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀", "豫", "川", "渝", "辽", "吉", "黑", "皖", "鄂", "湘", "赣", "闽", "陕", "甘", "宁", "蒙", "津", "贵", "云", "桂", "琼", "青", "新", "藏" };

    public static final String[] RELATION = new String[]{ "家属", "好友", "租客" };

    public static final String[] RETURN_REASON_WITH_PRODUCT = new String[]{ "7天无理由退货", "退运费", "大小/尺寸与商品描述不符", "颜色/图案/款式与商品描述不符", "材质与商品描述不符" };

    public static final String[] RETURN_REASON_NO_PRODUCT = new String[]{ "不喜欢/不想要", "空包裹", "快递/物流一直未送到", "快递/物流无跟踪记录" };

    /**
     * Index 0 is not received and index 1 is received.
     */
    public static final String[] RETURN_WAY = new String[]{"未收货", "已收货"};
}
