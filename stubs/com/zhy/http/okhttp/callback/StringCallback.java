// Stand-in for OkHttpUtils' StringCallback (com.zhy.http.okhttp.callback): hands the response body
// on as a String.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, Handler main) throws Exception {
        return response.body().string();
    }
}
