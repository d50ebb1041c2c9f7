// Stand-in for OkGo's GetRequest (com.lzy.okgo): the params go into the URL's query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder b = base.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        // Adds no headers to the request, unlike OkGo's GetRequest, which copies the request's
        // headers in.
        return new okhttp3.Request.Builder().url(b.build()).get().tag(tag).build();
    }
}
