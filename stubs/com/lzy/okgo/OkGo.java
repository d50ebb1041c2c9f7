// Stand-in for OkGo (com.lzy.okgo), the HTTP client the app calls: requests go out through okhttp3,
// callbacks come back on the main thread through a Handler, tagged requests can be cancelled.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final long DEFAULT_MILLISECONDS = 60000;
    private static volatile OkGo instance;

    private Application context;
    private Handler delivery;
    private OkHttpClient okHttpClient;
    private int retryCount = 3;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private final List<Request<?, ?>> running = new ArrayList<>();
    private final Map<String, Object> cache = new HashMap<>();

    private OkGo() {
        delivery = new Handler(Looper.getMainLooper());
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) instance = new OkGo();
            }
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** How often a request that failed to get an answer is sent again (0: never). */
    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be > 0");
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Cancels every running request whose tag equals the given one: none of its callbacks follow. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Request<?, ?> r : snapshot()) {
            if (tag.equals(r.getTag())) r.cancel();
        }
    }

    public void cancelAll() {
        for (Request<?, ?> r : snapshot()) r.cancel();
    }

    private List<Request<?, ?>> snapshot() {
        synchronized (running) {
            return new ArrayList<>(running);
        }
    }

    public void addRunning(Request<?, ?> r) {
        synchronized (running) {
            running.add(r);
        }
    }

    public void removeRunning(Request<?, ?> r) {
        synchronized (running) {
            running.remove(r);
        }
    }

    /**
     * Entries live only in this map for as long as the process does; OkGo itself writes its cache
     * to a database, so cached answers there outlast a restart.
     */
    public Object getCache(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public void putCache(String key, Object value) {
        synchronized (cache) {
            cache.put(key, value);
        }
    }
}
