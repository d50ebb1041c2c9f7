// Stand-in for OkGo's Response (com.lzy.okgo): the converted body, or the failure, of one request.
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {
    private T body;
    private Throwable throwable;
    private boolean isFromCache;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.isFromCache = isFromCache;
        r.body = body;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> r = new Response<>();
        r.isFromCache = isFromCache;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        r.throwable = throwable;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    /** The HTTP status message, or the failure's message when no answer came. */
    public String message() {
        if (rawResponse != null) return rawResponse.message();
        return throwable == null ? null : throwable.getMessage();
    }

}
