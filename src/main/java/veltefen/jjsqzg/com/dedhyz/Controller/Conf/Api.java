/*
 * Defines the addresses the app sends requests to and the links it shares. Most request constants
 * append a fixed path to the one shop host in ServerStoreUrl, while the weather, wallet-help and
 * flash-sale addresses stand alone on their own hosts. All the URL fields are static final strings
 * built from literals, so each is fixed once and never depends on runtime state. The three
 * share-link methods instead fill an id and the login token from Constants.Token into a format
 * template at call time, and two of them also read ApiUrl.BaseUrl then to form their host.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Conf;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;

public class Api {

    /**************************** 【URL】 开发版本或者正式版本URL ****************************/
    public static final String ServerStoreUrl = "http://shop.api.sample.example"; //服务器URL

    /**
     * Written as a full address on its own host rather than built from ServerStoreUrl, so
     * retargeting the shop server leaves weather requests unchanged.
     */
    public static final String ServerWeatherUrl = "https://free-api.heweather.com/s6/weather/now"; //服务器天气URL

    /**
     * Also a full address on a host separate from ServerStoreUrl, and it names an html page rather
     * than an api path.
     */
    public static final String QueryWalletExplain = "http://payshop.api.sample.example/wallet/walletUseInfo.html"; // 获取钱包使用说明

    /**
     * Another absolute address on its own host, though its path follows the /api/Page layout of
     * the shop endpoints.
     */
    public static final String secondsKill = "https://pg.api.sample.example/api/Page/QuerySeckillProducts"; // 秒杀链接

    public static final String IMG = ""; // 图片路径

    /**************************** 【数据请求】所有API访问接口 ******************************/
    public static final String GetToken = ServerStoreUrl + "/api/Home/GetToken";//获取最新访问令牌

    /**
     * From here on each constant is ServerStoreUrl plus a fixed path, and since both parts are
     * compile-time constants the joined string is a constant expression that Java inlines into
     * every class using it, so callers compiled against an earlier value keep that value until
     * they are rebuilt.
     */
    public static final String UserLogin = ServerStoreUrl + "/api/Home/UserLogin";//用户登录

    public static final String QueryMainImg = ServerStoreUrl + "/api/Page/QueryMainImg";//查询首页主图标和广告

    public static final String PageMenus = ServerStoreUrl + "/api/Page/PageMenus";//查询首页分类图标

    public static final String QueryCoupons = ServerStoreUrl + "/api/Page/QueryCoupons";//查询首页赠送的优惠券

    public static final String QueryGroupProducts = ServerStoreUrl + "/api/Page/QueryGroupProducts";//查询首页团购产品

    public static final String QueryGroupProductDetails = ServerStoreUrl + "/api/Page/QueryGroupProductDetails";//查询团购产品详情

    public static final String QueryCouponShops = ServerStoreUrl + "/api/Page/QueryCouponShops";//查询特约商家

    public static final String QueryDiscountProducts = ServerStoreUrl + "/api/Page/QueryDiscountProducts";//查询特价清仓的产品

    public static final String QueryNearbyShop = ServerStoreUrl + "/api/Page/QueryNearbyShop";//查询附近的商家

    public static final String ShopPage = ServerStoreUrl + "/api/Page/ShopPage";//商家主页

    public static final String QueryShopByClass = ServerStoreUrl + "/api/Page/QueryShopByClass_";//获取该模块下所有的商品或者商家

    public static final String Tool_QueryCity = ServerStoreUrl + "/api/Tool/QueryCity";//定位获取城市列表

    public static final String QueryProductDetail = ServerStoreUrl + "/api/Page/QueryProductDetails";//获取商品详情

    public static final String AddToShopCart = ServerStoreUrl + "/api/User/AddToShopCart";//加入购物车

    public static final String ShopCart = ServerStoreUrl + "/api/User/QueryMyCart";//查询我的购物车

    public static final String ShopCartAddOrSub = ServerStoreUrl + "/api/User/ReviceShopCartNum";//修改购物车商品数量

    public static final String ShopCartDelete = ServerStoreUrl + "/api/User/DelCartProduct";//删除购物车商品

    public static final String QueryProductEvaluates = ServerStoreUrl + "/api/Page/QueryProductEvaluates";//查询商品评论

    public static final String QueryShopEvaluate = ServerStoreUrl + "/api/Page/QueryShopEvaluate";//查询该商户评论

    public static final String Tool_SearchProducts = ServerStoreUrl + "/api/Page/SearchProducts";//搜索商品

    public static final String Tool_SearchShops = ServerStoreUrl + "/api/Page/SearchShops";//搜索商家

    public static final String GetSettlementInfo = ServerStoreUrl + "/api/User/GetSettlementInfo";//获取结算所需数据

    public static final String ConfirmOrder = ServerStoreUrl + "/api/User/ConfirmOrder";//提交订单

    /**
     * Differs from GetSettlementInfo only by a trailing underscore in both the field name and the
     * path; that underscore is all that separates the buy-now request from the cart one, so the
     * two strings must stay distinct.
     */
    public static final String GetSettlementInfo_ = ServerStoreUrl + "/api/User/GetSettlementInfo_";//获取结算所需数据(立即购买)

    public static final String CreateOrder = ServerStoreUrl + "/api/User/CreateOrder";//生成商城订单

    /**
     * Same underscore convention as GetSettlementInfo_, pairing with CreateOrder the way that one
     * pairs with GetSettlementInfo.
     */
    public static final String CreateOrder_ = ServerStoreUrl + "/api/User/CreateOrder_";//生成商城订单(立即购买)

    public static final String CancelOrder = ServerStoreUrl + "/api/User/CancelOrder";//取消商城订单

    public static final String QueryBill = ServerStoreUrl + "/api/Wallet_User/QueryBill";//获取账单

    public static final String QueryMyOrders = ServerStoreUrl + "/api/User/QueryMyOrders";//查询我的订单

    public static final String QueryOrderDetails = ServerStoreUrl + "/api/User/QueryOrderDetails";//查询商城订单详情

    public static final String WechatPay = ServerStoreUrl + "/api/Pay/WechatPay_app";//调起微信APP支付

    public static final String AliPay = ServerStoreUrl + "/api/Pay/AliPay_app";//调起支付宝APP支付

    /**
     * Wallet payment goes through the Wallet_User controller, not the Pay controller used by
     * WechatPay and AliPay above.
     */
    public static final String WalletPay = ServerStoreUrl + "/api/Wallet_User/Pay_App"; //调起钱包APP支付

    public static final String Pay_Scan = ServerStoreUrl + "/api/Wallet_User/Pay_Scan";//扫码付款

    public static final String Pay_App_Task = ServerStoreUrl + "/api/Wallet_User/Pay_App_Task";//维修的账单付款

    public static final String SetPaymentPwd = ServerStoreUrl + "/api/Wallet_User/SetPaymentPwd"; //设置钱包支付密码

    public static final String CreateGroupByOrder = ServerStoreUrl + "/api/User/CreateGroupByOrder";//创建团购订单

    public static final String QueryIndustry = ServerStoreUrl + "/api/Task_Store/QueryIndustry";//获取商家行业

    public static final String CreateTask = ServerStoreUrl + "/api/Task_User/CreateTask";//用户发布维修任务

    public static final String QueryTask = ServerStoreUrl + "/api/Task_User/QueryTask";//用户获取维修任务

    public static final String QueryMyTask = ServerStoreUrl + "/api/Task_User/QueryMyTask";//用户查询历史维修任务

    public static final String QueryTaskDetails = ServerStoreUrl + "/api/Task_User/QueryTaskDetails";//用户查询任务详情

    public static final String CancelTask = ServerStoreUrl + "/api/Task_User/CancelTask";//用户取消任务

    public static final String CheckedStore = ServerStoreUrl + "/api/Task_User/CheckedStore";//用户选定报价商家

    /**
     * Shares the QueryTaskDetails path segment with the user-side constant above but sits under
     * Task_Store, so only the controller segment tells them apart.
     */
    public static final String QueryStoreTaskDetails = ServerStoreUrl + "/api/Task_Store/QueryTaskDetails";//商家查询维修任务详情

    public static final String UpdateTask = ServerStoreUrl + "/api/Task_User/UpdateTask";//更新维修任务状态

    public static final String QueryOrderStateNum = ServerStoreUrl + "/api/User/QueryOrderStateNum";//获取用户个人中心的订单信息状态和数量

    public static final String EvaluateOrder = ServerStoreUrl + "/api/User/EvaluateOrder";//评价订单

    public static final String QueryAfterSalesProcess = ServerStoreUrl + "/api/User/QueryAfterSalesProcess";//查询售后服务处理进度

    public static final String RemindShipment = ServerStoreUrl + "/api/User/RemindShipment";//提醒发货

    public static final String DelOrder = ServerStoreUrl + "/api/User/DelOrder";//删除订单

    public static final String QueryService = ServerStoreUrl + "/api/User/QueryService";//查询客服电话

    public static final String ObtainCoupons = ServerStoreUrl + "/api/User/ObtainCoupons";//领取优惠卷

    public static final String QueryMyCoupons = ServerStoreUrl + "/api/User/QueryMyCoupons";//我的优惠卷

    public static final String QueryShareIncome = ServerStoreUrl + "/api/User/QueryShareIncome";//转发分享订单

    public static final String FinishService = ServerStoreUrl + "/api/User/FinishService";//售后处理

    public static final String SendProduct = ServerStoreUrl + "/api/User/SendProduct";//回寄物品

    public static final String QueryLogistics = ServerStoreUrl + "/api/Tool/QueryLogistics";//查询物流信息

    public static final String Refund = ServerStoreUrl + "/api/User/Refund";//商家退款

    public static final String OwnerCertification = ServerStoreUrl + "/api/User/OwnerCertification";//业主认证

    public static final String AuthenticatingState = ServerStoreUrl + "/api/User/AuthenticatingState";//查询认证状态

    public static final String QueryHydroelectric = ServerStoreUrl + "/api/Recharge/QueryHydroelectric";//查询水电费

    public static final String QueryOpticalFiber = ServerStoreUrl + "/api/Recharge/QueryOpticalFiber";//查询宽带费

    /**
     * The recharge orders come in pairs per bill type, one per payment channel, all under
     * RechargePay, so the right constant depends on both the bill type and the channel.
     */
    public static final String WechatPay_BroadbandFee = ServerStoreUrl + "/api/RechargePay/WechatPay_BroadbandFee"; //编制宽带交费订单(微信支付)

    public static final String AliPay_BroadbandFee = ServerStoreUrl + "/api/RechargePay/AliPay_BroadbandFee"; //编制宽带交费订单(支付宝支付)

    public static final String WechatPay_HydroelectricFee = ServerStoreUrl + "/api/RechargePay/WechatPay_HydroelectricFee"; //编制水电交费订单(微信支付)

    public static final String AliPay_HydroelectricFee = ServerStoreUrl + "/api/RechargePay/AliPay_HydroelectricFee"; // 编制水电交费订单(支付宝支付)

    public static final String Tool_QueryIllegal = ServerStoreUrl + "/api/Tool/QueryIllegal"; //查询违章

    public static final String Recharge_QueryPhoneGoods = ServerStoreUrl + "/api/Recharge/QueryPhoneGoods"; //查询手机充值界面

    public static final String Recharge_WechatPay_PhoneFee = ServerStoreUrl + "/api/RechargePay/WechatPay_PhoneFee"; //编制手机充值订单(微信支付)

    public static final String Recharge_AliPay_PhoneFee = ServerStoreUrl + "/api/RechargePay/AliPay_PhoneFee"; //编制手机充值订单(支付宝支付)

    public static final String Recharge_QeuryGameGoods = ServerStoreUrl + "/api/Recharge/QeuryGameGoods"; //查询Q币充值界面

    public static final String Recharge_QueryGameValue = ServerStoreUrl + "/api/Recharge/QueryGameValue"; //查询Q币充值数值

    public static final String Recharge_QueryGames = ServerStoreUrl + "/api/Recharge/QueryGames"; //查询Q币充值

    public static final String Recharge_WechatPay_GameFee = ServerStoreUrl + "/api/RechargePay/WechatPay_GameFee"; //编制Q币充值订单(微信支付)

    public static final String Recharge_AliPay_GameFee = ServerStoreUrl + "/api/RechargePay/AliPay_GameFee"; //编制Q币充值订单(支付宝支付)

    /**
     * Holds exactly the same address as Tool_QueryIllegal, so either constant reaches the one
     * endpoint.
     */
    public static final String Recharge_QueryIllegal = ServerStoreUrl + "/api/Tool/QueryIllegal"; // 查询违章

    public static final String Wallet_User_Register_ = ServerStoreUrl + "/api/Wallet_User/Register_"; // 钱包账户注册

    /**
     * Pre-registration uses _Register with a leading underscore while account registration above
     * uses Register_ with a trailing one; swapping them calls the other step.
     */
    public static final String Wallet_User_Register_Code = ServerStoreUrl + "/api/Wallet_User/_Register"; // 钱包预注册获取短信验证码

    public static final String Wallet_User_Login_ = ServerStoreUrl + "/api/Wallet_User/Login_"; //钱包账户登录

    public static final String InspectVcode = ServerStoreUrl + "/api/Wallet_User/InspectVcode"; // 校验短信验证码

    /**
     * A further code-sending path, under Wallet_Tool rather than Wallet_User, distinct from
     * Wallet_User_Register_Code.
     */
    public static final String Wallet_Tool_SendCode = ServerStoreUrl + "/api/Wallet_Tool/SendCode"; // 预注册获取短信验证码

    public static final String QueryBalance = ServerStoreUrl + "/api/Wallet_User/QueryBalance"; // 查询余额

    public static final String QueryShareMoney = ServerStoreUrl + "/api/User/QueryShareMoney"; // 查询累计分成金额

    public static final String QueryShareCode = ServerStoreUrl + "/api/Home/QueryShareCode"; // 查询分享推荐码

    /**
     * Wallet top-ups go through the Pay controller, unlike wallet payments, which use the
     * Wallet_User paths.
     */
    public static final String Wallet_WechatPay_Wallet = ServerStoreUrl + "/api/Pay/WechatPay_Wallet"; //钱包充值(微信支付)

    public static final String Wallet_AliPay_Wallet = ServerStoreUrl + "/api/Pay/AliPay_Wallet"; // 钱包充值(支付宝支付)

    /**************************** 【分享链接】附带登录令牌生成分享URL ****************************/
    public static String getGroupnShareUrl(String groupId) {
        // The host is typed out here rather than taken from ServerStoreUrl, though the two match
        // as written, so a change to one does not reach the other; the %s slots take the id first
        // and the token second.
        String url = "http://shop.api.sample.example/share.html?id=%s&token=%s";
        // Starts empty so that, unless Constants.Token passes TextUtil.isNotEmpty, the link ends
        // in token= with no value instead of carrying whatever that field holds.
        String  token ="";
        if(TextUtil.isNotEmpty(Constants.Token)){
            // Constants.Token is read on every call, so a link made after login carries the token
            // and one made before does not.
            token = Constants.Token;
        }
        return String.format(url,groupId,token);
    }

    /**
     * Builds its host from ApiUrl.BaseUrl at call time, so unlike ApiUrl's own address fields it
     * follows any later reassignment of BaseUrl.
     */
    public static String getProductShareUrl(String productId) {
        String url = "http://userwy.api." + ApiUrl.BaseUrl + ".example/APPIndexAdvPage/ProductDetails.html?id=%s&token=%s";
        String  token ="";
        // Same fallback as the group link: an empty token value unless Constants.Token passes
        // TextUtil.isNotEmpty.
        if(TextUtil.isNotEmpty(Constants.Token)){
            token = Constants.Token;
        }
        return String.format(url,productId,token);
    }

    public static String getActivityShareUrl(String activityId) {
        // The type=3 value is fixed in the template, so only the id and token vary; it adds a
        // query parameter the other two links lack.
        String url = "http://userwy.api." + ApiUrl.BaseUrl + ".example/APPIndexAdvPage/De_VoteDetail.html?id=%s&type=3&token=%s";
        String  token ="";
        if(TextUtil.isNotEmpty(Constants.Token)){
            token = Constants.Token;
        }
        return String.format(url,activityId,token);
    }
}
