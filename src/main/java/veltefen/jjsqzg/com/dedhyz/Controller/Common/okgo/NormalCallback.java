package veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;

/**
 * String callback for requests sent without the signature that EncriptCallback adds. Errors are
 * logged and shown the same way.
 */
public abstract class NormalCallback extends StringCallback {
    private Context mContext;

    public NormalCallback(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public void onError(Response<String> response) {
        Throwable e = response.getException();
        Logger.e("okGo onError", "error=" + (e == null ? null : e.getMessage()));
        ToastUtils.error("加载失败！");
    }
}
