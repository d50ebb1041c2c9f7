/*
 * Stores the app's small per-user values (user info, house, lock state, tokens, city, community,
 * search history, a badge count and a wallet flag) in one Android SharedPreferences file. Each
 * value has a fixed string key, a setter that writes it and a getter that returns a fixed default
 * when the key is absent; most also have a remover. Every instance built on the same table name
 * reads and writes the same data. clear and loginOut group the removals used when a session ends,
 * and they differ only in whether the WeChat city is kept.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Sys.SharedStorage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述：SharedStorage   缓存公共类
 */

public class SharedStorage {
    private static final String TAG = "SharedStorage";

    /**
     * Key names under which values are saved; changing one of these strings leaves any value
     * already saved under the old name unreachable.
     */
    private static String HasWalletPass="HasWalletPass";
    private static String HEAD="HEAD";
    private static String WecCity="WecCity";
    /**
     * Android returns the same SharedPreferences object for the same file name within a process,
     * so a value written through one SharedStorage is visible at once through another on the same
     * table.
     */
    private SharedPreferences sharedPreferences;
    private final String COMMUNITY = "community";
    private final String USERINFO = "userinfo";
    private final String USERCITY = "userCity";
    private final String FIRSTRUN = "first";
    private final String HOUSE = "house";
    private final String LOCKINFO = "lockInfo";
    private final String ISLOCKOPEN = "isLockOpen";
    private final String TOKEN = "TOKEN";
    private final String vTOKEN = "vTOKEN";
    private final String SEARCHHISTORY = "SearchHistory";


    /**
     * 初始化SharedPreferences
     *
     * @param mContext
     */
    public SharedStorage(Context mContext, String table) {
        // MODE_PRIVATE keeps the file private to this app; a different table name gives a separate
        // store that does not see these keys.
        sharedPreferences = mContext.getSharedPreferences(table, Context.MODE_PRIVATE);
    }

    public SharedStorage(Context mContext) {
        // The one-argument form always uses the file named "SharedStorage", so callers that omit
        // the table share that one store.
        this(mContext, "SharedStorage");
    }

    /**
     * Drops user info, house, lock info, the lock-open flag and both tokens; the WeChat city,
     * community, user city, first-run flag, search history, badge count and wallet flag are kept.
     */
    public void clear() {
        removeUserInfo();
        removeHouse();
        removeLockInfo();
        removeIsLockOpen();
        removeToken();
    }

    /**
     * Same removals as clear plus the WeChat city; community, user city, first-run flag, search
     * history, badge count and wallet flag still survive a logout.
     */
    public void loginOut(){
        removeUserInfo();
        removeHouse();
        removeLockInfo();
        removeIsLockOpen();
        removeToken();
        removeWecCity();
    }

    /*** 当前微信城市 ***/
    public void setWecCity(String city) {
        // apply updates the in-memory map at once and writes to disk in the background without
        // reporting failure, so a get right after this call already sees the new value.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(WecCity, city);
        edit.apply();
    }

    public String getWecCity() {
        // null when never set or after removeWecCity.
        return sharedPreferences.getString(WecCity, null);
    }

    public void removeWecCity() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(WecCity);
        edit.apply();
    }


    /*********************消息气泡********************/
    public void setHeadCount(int head) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(HEAD, head);
        edit.apply();
    }

    public int getHeadCount() {
        // 0 when no count has been stored.
        return sharedPreferences.getInt(HEAD, 0);
    }


    /*********************User对象********************/
    public void setUserInfo(String UserId) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(USERINFO, UserId);
        edit.apply();
    }

    public String getUserInfo() {
        return sharedPreferences.getString(USERINFO, null);
    }

    public void removeUserInfo() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(USERINFO);
        edit.apply();
    }

    /**********************小区信息**********************/
    public void setCommunity(String community){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(COMMUNITY,community);
        edit.apply();
    }



    public String getCommunity() {
        return sharedPreferences.getString(COMMUNITY,null);
    }

    public void removeCommunity(){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(COMMUNITY);
        edit.apply();
    }
    /**********************小区信息**********************/

    /**********************用户城市信息**********************/
    public void setUserCity(String userCity){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(USERCITY,userCity);
        edit.apply();
    }



    public String getUserCity() {
        return sharedPreferences.getString(USERCITY,null);
    }

    public void removeUserCity(){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(USERCITY);
        edit.apply();
    }
    /**********************用户城市信息**********************/
    /**
     * 存储是否是首次进入APP
     *
     * @param isFirstRun
     */
    public void setFirstRun(boolean isFirstRun) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(FIRSTRUN, isFirstRun);
        edit.apply();
    }

    public Boolean getFirstRun() {
        // Absent key reads as true, so a fresh install or a call to removeFirstRun counts as a
        // first run until setFirstRun(false) is stored.
        return sharedPreferences.getBoolean(FIRSTRUN, true);
    }

    public void removeFirstRun() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(FIRSTRUN);
        edit.apply();
    }

    /**
     * 存储用户房屋信息
     *
     * @param house
     */
    public void setHouse(String house) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(HOUSE, house);
        edit.apply();
    }

    public String getHouse() {
        return sharedPreferences.getString(HOUSE, null);
    }

    public void removeHouse() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(HOUSE);
        edit.apply();
    }

    /**
     * 存储门锁信息
     *
     * @param lockinfo
     */
    public void setLockInfo(String lockinfo) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(LOCKINFO, lockinfo);
        edit.apply();
    }

    public String getLockinfo() {
        return sharedPreferences.getString(LOCKINFO, null);
    }

    /**
     * 存储用户钱包密码状态
     * @param lockinfo
     */
    public void setUserWalletPass(String lockinfo) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(HasWalletPass, lockinfo);
        edit.apply();
    }


    public String getUserWalletPass() {
        // Kept as a string, not a boolean; "0" is returned when nothing has been stored.
        return sharedPreferences.getString(HasWalletPass, "0");
    }


    public void removeLockInfo() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(LOCKINFO);
        edit.apply();
    }

    /**
     * 设置是否显示打开的锁
     *
     * @param isOpen
     */
    public void setisLockOpen(boolean isOpen) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(ISLOCKOPEN, isOpen);
        edit.apply();
    }

    public boolean getIsLockOpen() {
        // false when the flag was never set or has been removed.
        return sharedPreferences.getBoolean(ISLOCKOPEN, false);
    }

    public void removeIsLockOpen() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(ISLOCKOPEN);
        edit.apply();
    }

    /**
     * 保存Token
     *
     * @param token
     */
    public void setToken(String token) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(TOKEN, token);
        edit.apply();
    }

    /**
     * 保存验证码
     *
     * @param token
     */
    public void setvToken(String token) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(vTOKEN, token);
        edit.apply();
    }

    public String getToken() {
        // Returns an empty string, not null, when absent, so callers test for emptiness; getvToken
        // below behaves the same way.
        return sharedPreferences.getString(TOKEN, "");
    }

    public String getvToken() {
        return sharedPreferences.getString(vTOKEN, "");
    }

    /**
     * Both token keys are removed in one editor, so a single apply clears them together.
     */
    public void removeToken() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(TOKEN);
        edit.remove(vTOKEN);
        edit.apply();
    }

    /**********************搜索历史小区**********************/
    public void setSearchHistory(String searchHistory){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(SEARCHHISTORY,searchHistory);
        edit.apply();
    }



    public String getSearchHistory() {
        // The whole history is one string whose format is left to callers; null when none is
        // stored.
        return sharedPreferences.getString(SEARCHHISTORY,null);
    }

    public void removeSearchHistory(){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(SEARCHHISTORY);
        edit.apply();
    }
    /**********************搜索历史小区**********************/
}
