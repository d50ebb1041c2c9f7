/*
 * Base okgo string callback that signs every outgoing request and reacts to an expired-token
 * reply. In onStart it adds session and device fields, builds a case-insensitively sorted
 * key=value string from the parameters, appends the app key and adds its lowercase MD5 as sign. On
 * success it parses the body as BackResult and, when the message reports an invalid token, wipes
 * the stored session and opens the login screen. On error it logs the exception and shows a toast.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public abstract class EncriptCallback extends StringCallback {
    private Context mContext;
    /**
     * Appended as the last pair of the signed string, never sent as a parameter itself.
     */
    private static String AppKey = "YOUR_APP_KEY";
    /**
     * Sent as the token when no logged-in user has one; this is the literal text, not a Java null.
     */
    private static String Token = "null";

    public EncriptCallback(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // Signing happens here, after callers have set their own parameters, so those parameters
        // are covered by the signature.
        Sign(request.getParams());
    }

    /**
     * 参数签名
     */
    private void Sign(HttpParams params) {

        if (Constants.userInfo != null && Constants.userInfo.getToken() != null) {
            params.put("token", Constants.userInfo.getToken());
        } else {
            params.put("token", Token);
        }

        // These fields are put before the signature is built so they take part in it.
        params.put("app_type", "android");
        params.put("time", Comm.timestamp());
        params.put("version", Comm.currentapiVersion());
        params.put("DeviceCode", Comm.getUuid(mContext));

        Map<String, Object> list = new HashMap<>();
        // Only the first value of each URL parameter enters the signature; file parameters are
        // kept outside this map and are not signed.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            list.put(entry.getKey(), entry.getValue().get(0));
        }
        Map paramsMap = sortMapByKey(list);
        Iterator it=paramsMap.entrySet().iterator();
        String sign="";
        while(it.hasNext()){
            Map.Entry<String,Object> entry=(Map.Entry<String,Object>)it.next();
            // Entries with null values are left out; for example {b=2, A=1} gives A=1&b=2.
            if(!(entry.getValue()==null)){
                if ("".equals(sign)){
                    sign+=entry.getKey()+"="+entry.getValue();
                }else{
                    sign+="&"+entry.getKey()+"="+entry.getValue();

                }
            }
        }
        if (!sign.equals("")) {
            sign += "&appkey=" + AppKey;
        }
        // The sign field is added only after the string is built, so it is never part of its own
        // input.
        params.put("sign", Comm.MD5(sign).toLowerCase());
    }

    /**
     * 使用 Map按key进行排序
     */
    private static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Keys are compared in lowercase, so A sorts before b; keys that differ only in case count
        // as equal and only one of them is kept.
        Map<String, Object> sortMap = new TreeMap<String, Object>(
                new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        String l=lhs.toLowerCase();
                        String r=rhs.toLowerCase();
                        return l.compareTo(r);
                    }

                });
        sortMap.putAll(map);
        return sortMap;
    }

    @Override
    public void onSuccess(Response<String> response) {
        BackResult backResult = JSON.parseObject(response.body(), BackResult.class);
        // Only an exact match of this message triggers the logout; any other reply passes through
        // untouched.
        if (TextUtils.equals("token无效", backResult.getMsg())) {
            ToastUtils.error("Token失效");
            Constants.sharedStorage.clear();
            Constants.userInfo = null;
            Constants.house = null;
            Constants.isAuth = false;
            Comm.clearJpush(mContext);
            EventBus.getDefault().post(new LoginEvent(0));
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onError(Response<String> response) {
        Logger.e("okGo onError", "error=" + response.getException().getMessage());
        ToastUtils.error("加载失败！");
    }
}
