/*
 * Wraps okgo behind a lazily created singleton client, a parameter builder and a JSON-entity
 * callback. Callers build an HttpParams through Params, then call get or post on OkClient, which
 * tags the request with the client and applies the retry count last set on it. Because the client
 * is shared, that count carries over to every later request. EntityCallBack turns the response
 * body into the requested class, copies any returned tokens into Constants and shared storage, and
 * then, in onSuccess, maps the server's errorCode to a toast; convertResponse must run first,
 * since onSuccess reads the entity it stores.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.LogUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OkClient {
    private static final String TAG = "OkClient";
    /**
     * Volatile so a thread sees the fully built instance in the double-checked getInstance.
     */
    public volatile static OkClient okClient = null;
    /**
     * The default of 0 means okgo does not retry; it is changed only through setRetryCount and
     * then kept for all later requests.
     */
    private int retryCount = 0;

    private OkClient() {
    }

    /**
     * Returns a fresh Params with its own empty HttpParams on every call.
     */
    public static Params getParamsInstance() {
        return Params.getInstance();
    }

    public static OkClient getInstance() {
        if (okClient == null) {
            synchronized (OkClient.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one client.
                if (okClient == null) {
                    okClient = new OkClient();
                }
            }
        }
        return okClient;
    }


    /**
     * 取消所有请求
     */
    public static void CancelAll() {
        // Cancels every okgo request, not only those tagged with this client.
        OkGo.getInstance().cancelAll();
    }


    /**
     * 请求重试次数
     */
    public OkClient setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        // Returns this so the count can be chained, e.g. getInstance().setRetryCount(2).get(url,
        // cb).
        return this;
    }

    /**
     * Get请求
     */
    public void get(String url, AbsCallback entityCallback) {
        // Tagging with the singleton puts all requests from this client under one okgo tag.
        OkGo.get(url)
                .tag(this)
                .retryCount(retryCount)
                .execute(entityCallback);
    }

    public void get(String url, HttpParams params, AbsCallback entityCallback) {
        // Logs the URL and the parameters, with the square brackets from okgo's list formatting
        // stripped out.
        Logger.i("OkClient_Params",url+"\n"+params.toString().replaceAll("\\[","").replaceAll("\\]",""));
        OkGo.get(url)
                .tag(this)
                .retryCount(retryCount)
                .params(params)
                .execute(entityCallback);
    }

    public void post(String url, HttpParams params, AbsCallback entityCallback) {
        // Same as the get overload with parameters, but sends them in a POST request.
        Logger.i("OkClient_Params",url+"\n"+params.toString().replaceAll("\\[","").replaceAll("\\]",""));
        OkGo.post(url)
                .tag(this)
                .retryCount(retryCount)
                .params(params)
                .execute(entityCallback);
    }


    public static class Params {
        private HttpParams params;

        /**
         * Not a singleton: each call gives a new builder, so parameters never leak between
         * requests.
         */
        public static Params getInstance() {
            Params instance = new Params();
            instance.params = new HttpParams();
            return instance;
        }

        public HttpParams getParams() {
            return params;
        }

        /**
         * Each put returns this so calls chain, e.g. getParamsInstance().put("id", 5).getParams().
         */
        public Params put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Params put(String key, int value) {
            params.put(key, value);
            return this;
        }

        public Params put(String key, long value) {
            params.put(key, value);
            return this;
        }

        public Params put(String key, Float value) {
            // The Float is unboxed, so a null value throws NullPointerException.
            params.put(key, value.floatValue());
            return this;
        }

        public Params put(String key, double value) {
            params.put(key, value);
            return this;
        }

        public Params put(String key, char value) {
            params.put(key, value);
            return this;
        }

        public Params put(String key, File file) {
            params.put(key, file);
            return this;
        }

        public Params put(String key, List<String> filePathList) {
            // A null or empty list leaves the parameters unchanged.
            if (null == filePathList || 0 == filePathList.size()) {
                return this;
            }
            // Each non-empty path becomes a File added under the same key, so one key can carry
            // several files.
            for (String filePath : filePathList) {
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    params.put(key, file);
                }
            }
            return this;
        }


        public Params put(String key, ArrayList<File> fileList) {
            if (null == fileList || 0 == fileList.size()) {
                return this;
            }
            for (File file : fileList) {
                // Null entries are skipped rather than sent.
                if (null != file) {
                    params.put(key, file);
                }
            }
            return this;
        }
    }

    /**
     * Callback that parses the body into T and reports server error codes; T is cast to
     * BaseEntity, so it must be a BaseEntity type for tokens and codes to be read from it.
     */
    public static abstract class EntityCallBack<T> extends AbsCallback<T> {
        /**
         * Set by convertResponse before onSuccess reads it; if a later parse sets nothing, it
         * still holds the entity from the previous response on this instance.
         */
        private BaseEntity baseEntity;
        private Class<T> clazz;
        private Context mContext;

        public EntityCallBack(Context context, Class<T> clazz) {
            mContext = context;
            this.clazz = clazz;
        }

        @Override
        public void onStart(Request<T, ? extends Request> request) {
            super.onStart(request);
            Logger.i(TAG, "onStart");
        }

        @Override
        public void onCacheSuccess(Response<T> response) {
            Logger.i(TAG, "onCacheSuccess");
        }

        @Override
        public void onError(Response<T> response) {

            Logger.e(TAG, "onError：" + response.message());
            ToastUtils.error("加载失败！");
        }

        @Override
        public T convertResponse(okhttp3.Response response) throws Throwable {
            // Locks on the callback so that two responses handled by the same instance do not
            // interleave their writes to baseEntity.
            synchronized (this) {
                // The body can be read only once, so its text is kept in jsonStr for the fallback
                // parse below.
                String jsonStr = response.body().string();
                LogUtils.i("json=" + jsonStr);
                LogUtils.i("class=" + clazz);
                T t = null;
                try {
                    if (clazz != null) {
                        t = JSON.parseObject(jsonStr, clazz);
                        // A T that is not a BaseEntity throws ClassCastException here and goes to
                        // the fallback.
                        baseEntity = (BaseEntity) t;
                        // Prefixing with an empty string turns the value into text before the
                        // emptiness check; a non-empty token is stored both in memory and in
                        // shared storage.
                        if (!TextUtil.isEmpty("" + baseEntity.getToken())){
                            Constants.Token = "" + baseEntity.getToken();
                            Constants.sharedStorage.setToken(Constants.Token);
                        }
                        if (!TextUtil.isEmpty("" + baseEntity.getvToken())) {
                            Constants.vToken = "" + baseEntity.getvToken();
                            Constants.sharedStorage.setvToken(Constants.vToken);
                        }
                    }
                } catch (Exception e) {
                    // On a parse failure the result is null, but the body is parsed again as a
                    // plain BaseEntity so that onSuccess can still show its error code.
                    t = null;
                    try {
                        baseEntity = JSON.parseObject(jsonStr, BaseEntity.class);
                    } catch (Exception e1) {
                        Logger.i("OkClient_Error", "BaseEntity解析错误:" + e.getMessage());
                    }
                    Logger.i("OkClient_Error", clazz.toString() + "解析错误:" + e.getMessage());
                }
                return t;
            }
        }

        @Override
        public void onSuccess(Response<T> t) {
            // Skipped when neither parse produced an entity.
            if (baseEntity != null){
                // Code 0 shows nothing, and codes without a case fall to default and stay silent.
                switch (baseEntity.getErrorCode()) {
                    case 0:
                        break;
                    case 1:
                        ToastUtils.warning("手机号码或密码错误");
                        break;
                    case 2:
                        ToastUtils.warning("传入参数异常");
                        break;
                    case 3:
                        ToastUtils.warning("两次密码不同");
                        break;
                    case 4:
                        ToastUtils.warning("不存在此数据");
                        break;
                    case 5:
                        ToastUtils.warning("此优惠券已领取");
                        break;
                    case 6:
                        ToastUtils.warning("该活动不存在或已删除");
                        break;
                    case 7:
                        ToastUtils.warning("父类ID错误");
                        break;
                    case 8:
                        ToastUtils.warning("活动JSON优惠券价格或价格分档错误");
                        break;
                    case 9:
                        ToastUtils.warning("未获取验证码或已过期或错误");
                        break;
                    case 10:
                        ToastUtils.warning("此号码已注册");
                        break;
                    case 11:
                        ToastUtils.warning("该商品不存在此规格");
                        break;
                    case 12:
                        ToastUtils.warning("优惠券不符");
                        break;
                    case 13:
                        ToastUtils.warning("该店铺已关闭");
                        break;
                    case 14:
                        ToastUtils.warning("库存不足");
                        break;
                    case 15:
                        ToastUtils.warning("调起支付失败");
                        break;
                    case 16:
                        ToastUtils.warning("已支付订单无法取消");
                        break;
                    case 17:
                        ToastUtils.warning("对此订单的状态操作异常");
                        break;
                    case 18:
                        ToastUtils.warning("图片保存失败");
                        break;
                    case 19:
                        ToastUtils.warning("售后服务状态异常");
                        break;
                    case 20:
                        ToastUtils.warning("售后服务状态异常");
                        break;
                    case 21:
                        ToastUtils.warning("订单已支付");
                        break;
                    case 22:
                        ToastUtils.warning("退款失败");
                        break;
                    case 23:
                        ToastUtils.warning("退款失败");
                        break;
                    case 24:
                        ToastUtils.warning("24小时之内只能提醒发货一次");
                        break;
                    case 25:
                        ToastUtils.warning("收货地址错误");
                        break;
                    case 26:
                        ToastUtils.warning("此订单已退款");
                        break;
                    case 27:
                        ToastUtils.warning("线下订单无法申请售后");
                        break;
                    case 28:
                        ToastUtils.warning("提现金额不能超过店铺资金总额");
                        break;
                    case 29:
                        ToastUtils.warning("话费充值失败");
                        break;
                    case 30:
                        ToastUtils.warning("该银行卡已存在");
                        break;
                    case 31:
                        ToastUtils.warning("没有此权限");
                        break;
                    case 32:
                        ToastUtils.warning("超出售后时间");
                        break;
                    case 33:
                        ToastUtils.warning("任务状态异常");
                        break;
                    case 34:
                        ToastUtils.warning("任务已接单，无法报价");
                        break;
                    case 35:
                        ToastUtils.warning("你已对此任务报价");
                        break;
                    case 36:
                        ToastUtils.warning("报价状态异常");
                        break;


                    // Both codes mean the session expired: the state is cleared, then the login
                    // screen is started from the stored context.
                    case 101:
                    case 10001:
                        ToastUtils.error("token失效，请重新登录");
                        clearLogin(mContext);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        break;

                    case 400:
                        ToastUtils.warning("数据库异常");
                        break;
                    case 1001:
                        ToastUtils.warning("秘钥解析错误");
                        break;
                    case 1002:
                        ToastUtils.warning("数据异常");
                        break;
                    case 1003:
                        ToastUtils.warning("支付密码错误");
                        break;
                    case 1004:
                        ToastUtils.warning("余额不足");
                        break;
                    case 1005:
                        ToastUtils.warning("该手机号码已注册");
                        break;
                    case 1006:
                        ToastUtils.warning("超出每日短信上限");
                        break;
                    case 1007:
                        ToastUtils.warning("短信发送失败");
                        break;
                    case 1008:
                        ToastUtils.warning("验证码错误");
                        break;
                    case 1009:
                        ToastUtils.warning("未获取验证码");
                        break;
                    case 1010:
                        ToastUtils.warning("该手机号码已注册");
                        break;
                    case 10002:
                        ToastUtils.warning("数据库异常");
                        break;
                    default:
                        break;
                }
            }
            Logger.i(TAG, "onSuccess");
        }

        /**
         * Resets the same session state that EncriptCallback clears on an invalid token, and also
         * sets both tokens back to the literal text null, the same default token text that
         * EncriptCallback sends.
         */
        private void clearLogin(Context mContext) {
            Constants.sharedStorage.clear();
            Constants.userInfo = null;
            Constants.house = null;
            Constants.isAuth = false;
            Constants.Token = "null";
            Constants.vToken = "null";
            Comm.clearJpush(mContext);
            // Posts LoginEvent(0) so that listeners elsewhere can react to the logout.
            EventBus.getDefault().post(new LoginEvent(0));
        }
    }
}
