// Stand-in for OkGo's AbsCallback (com.lzy.okgo): the callbacks of one request. convertResponse runs
// on the network thread; the others run on the main thread, in the order onStart, (onCacheSuccess),
// onSuccess or onError, onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Before the request is built and sent: the request's params may still be changed here. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onSuccess(Response<T> response) {
    }

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Throwable t = response.getException();
        if (t != null) t.printStackTrace();
    }

    public void onFinish() {
    }

    /** Turns the HTTP answer into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
