// Stand-in for OkHttpUtils' callback base (com.zhy.http.okhttp.callback): the app overrides
// onError/onResponse (and onAfter to stop its loading indicators); subclasses turn the body into T.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on okhttp's thread; main is the main-thread handler, for progress reports. */
    public abstract T parseNetworkResponse(Response response, Handler main) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(Call call, T response);

    /** Called on the main thread after onResponse or onError, every time. */
    public void onAfter() {
    }
}
