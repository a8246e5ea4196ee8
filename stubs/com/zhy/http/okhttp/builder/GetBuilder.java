// Stand-in for OkHttpUtils' GET builder (com.zhy.http.okhttp.builder): url(...).build() makes a GET.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder {
    private String url;

    /**
     * Only the URL is kept here; the library's GetBuilder also takes params, headers and a tag.
     */
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, null);
    }
}
