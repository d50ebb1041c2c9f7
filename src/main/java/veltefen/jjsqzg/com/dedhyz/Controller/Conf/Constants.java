/*
 * Holds process-wide mutable state that any class reads and writes directly: community, user and
 * house data, location, the two tokens, the storage handle and a list of activities. No field has
 * an initialiser, so references start null, headCount at 0 and isAuth false until other code
 * assigns them, and access is unsynchronized. Of the two tokens, Api's share links read only
 * Token.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Conf;

import android.app.Activity;

import veltefen.jjsqzg.com.dedhyz.Controller.Sys.SharedStorage.SharedStorage;
import veltefen.jjsqzg.com.dedhyz.Field.AuthenFan;
import veltefen.jjsqzg.com.dedhyz.Field.City;
import veltefen.jjsqzg.com.dedhyz.Field.Community;
import veltefen.jjsqzg.com.dedhyz.Field.LocalLocation;
import veltefen.jjsqzg.com.dedhyz.Field.Lock;
import veltefen.jjsqzg.com.dedhyz.Field.ShareEntity;
import veltefen.jjsqzg.com.dedhyz.Field.UserInfo;

import java.util.List;

public class Constants {
    public static Community.DataBean community;//该区域的小区信息
    public static UserInfo.DataBean userInfo;//用户信息
    public static LocalLocation location;//本地定位信息
    public static City userCity;//本地城市信息
    public static AuthenFan.DataBean house;//房屋信息
    public static Lock lock;//房屋门锁申请信息（临时信息）
    public static ShareEntity shareEntity;//分享实体类
    public static String vToken;//访问令牌
    public static String Token;//登录令牌
    public static SharedStorage sharedStorage;//存储信息对象
    public static List<Activity> activities;//保存当前应用所有activity对象
    public static int headCount;
    public static boolean isAuth;//会员是否认证
}
