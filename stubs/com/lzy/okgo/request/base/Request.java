// Stand-in for OkGo's Request (com.lzy.okgo): url, tag, retries, cache mode and params of one
// request, and execute(), which sends it through okhttp3 and reports to the callback on the main
// thread: onStart (before the request is built), onCacheSuccess, onSuccess or onError, onFinish.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected HttpParams params = new HttpParams();

    private volatile boolean canceled;
    private volatile Call call;

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The okhttp3 request for the params as they are now. */
    protected abstract okhttp3.Request generateRequest();

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) c.cancel();
        OkGo.getInstance().removeRunning(this);
    }

    public void execute(final AbsCallback<T> callback) {
        final OkGo go = OkGo.getInstance();
        // The key is taken before onStart, so parameters added there (a time stamp, a signature)
        // don't keep a cached answer from being found again.
        final String key = url + "?" + params.toString();
        go.addRunning(this);
        go.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (canceled) return;
                callback.onStart(Request.this);
                if (canceled) return;
                if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                    @SuppressWarnings("unchecked")
                    T cached = (T) go.getCache(key);
                    if (cached != null) callback.onCacheSuccess(Response.success(true, cached, null, null));
                }
                okhttp3.Request raw;
                try {
                    raw = generateRequest();
                } catch (Throwable e) {
                    deliver(callback, Response.<T>error(false, null, null, e));
                    return;
                }
                OkLogger.d(raw.method() + " " + raw.url());
                call = go.getOkHttpClient().newCall(raw);
                if (canceled) return;
                call.enqueue(new NetCallback(callback, key));
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (canceled) return;
                OkGo.getInstance().removeRunning(Request.this);
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private class NetCallback implements Callback {
        private final AbsCallback<T> callback;
        private final String key;
        private int attempts;

        NetCallback(AbsCallback<T> callback, String key) {
            this.callback = callback;
            this.key = key;
        }

        @Override
        public void onFailure(Call c, IOException e) {
            if (canceled) return;
            // Every IOException is retried here, by cloning the failed call; OkGo retries only on
            // a SocketTimeoutException.
            if (attempts < retryCount) {
                attempts++;
                call = c.clone();
                call.enqueue(this);
                return;
            }
            OkLogger.e(e);
            deliver(callback, Response.<T>error(false, c, null, e));
        }

        @Override
        public void onResponse(Call c, okhttp3.Response response) {
            if (canceled) {
                response.close();
                return;
            }
            // Every status outside 200 to 299 becomes an error here; OkGo reports only 404 and
            // codes of 500 and up as errors and passes the others to convertResponse.
            if (!response.isSuccessful()) {
                response.close();
                deliver(callback, Response.<T>error(false, c, response,
                        new IOException("HTTP " + response.code() + " " + response.message())));
                return;
            }
            try {
                T body = callback.convertResponse(response);
                if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && body != null) {
                    OkGo.getInstance().putCache(key, body);
                }
                deliver(callback, Response.success(false, body, c, response));
            } catch (Throwable t) {
                deliver(callback, Response.<T>error(false, c, response, t));
            } finally {
                response.close();
            }
        }
    }
}
