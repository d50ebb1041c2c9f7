/*
 * Groups the base endpoint addresses of the user, property, forum and ad servers, each built from
 * the mutable BaseUrl label. These strings are assembled once, when the class initialises, so
 * reassigning BaseUrl afterwards changes only code that reads BaseUrl itself, such as Api's
 * product and activity share links.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Conf;

public class ApiUrl {

    /**************************** 【代码版本】代码请求版本 ****************************/
     public static String BaseUrl = "sample";

    /**************************** 【数据请求】所有API访问接口 ******************************/
    /**
     * 用户服务器
     */
    public static String SeverUserUrl = "https://user.api." + BaseUrl + ".example/api.ashx";//正式服务器URL
    public static String ServerUserTestUrl = "https://user.api." + BaseUrl + ".example/api.ashx";//测试地址

    /**
     * 物业公司服务器
     */
    public static String SeverWyUrl = "http://userwy.api." + BaseUrl + ".example/api.ashx";

    /**
     * 论坛服务器地址
     */
    public static String ServerBbsUrl = "http://userbbs.api." + BaseUrl + ".example/api.ashx";

    /**
     * 广告服务器
     */
    public static String ServerAdUrl = "http://ads.api." + BaseUrl + ".example/api.ashx";
}
