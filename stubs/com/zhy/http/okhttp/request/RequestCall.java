// Stand-in for OkHttpUtils' request call (com.zhy.http.okhttp.request): enqueues the built
// okhttp3 request, parses the body off the main thread, and delivers onResponse or onError and
// then always onAfter on the main thread. HTTP 400-599 counts as an error, and so does a call
// that failed as it was built (a file to upload that does not exist), which sends nothing.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {

    private final String url;
    private final RequestBody body;
    private final IOException failure;

    /** body null: a GET. */
    public RequestCall(String url, RequestBody body) {
        this(url, body, null);
    }

    private RequestCall(String url, RequestBody body, IOException failure) {
        this.url = url;
        this.body = body;
        this.failure = failure;
    }

    /** A call that sends nothing and reports that failure. */
    public static RequestCall failed(IOException failure) {
        return new RequestCall(null, null, failure);
    }

    /**
     * Unlike OkHttpUtils, whose execute calls the callback's onBefore before the request goes out,
     * this stub never calls onBefore: only onResponse or onError, then onAfter.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Handler main = utils.getDelivery();
        if (failure != null) {
            deliverError(main, callback, null, failure);
            return;
        }
        final Call call;
        try {
            Request.Builder request = new Request.Builder().url(OkHttpUtils.target(url));
            call = utils.getOkHttpClient().newCall((body == null ? request.get() : request.post(body)).build());
        } catch (final RuntimeException e) {
            // a URL okhttp cannot parse: reported like a failed request
            main.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onError(null, e);
                    } finally {
                        callback.onAfter();
                    }
                }
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(main, callback, c, e);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    // OkHttpUtils treats every response outside 200-299 as a failure, since its
                    // validateReponse checks isSuccessful. This stub instead passes 1xx and 3xx
                    // responses on to parsing as successes.
                    if (response.code() >= 400 && response.code() <= 599) {
                        deliverError(main, callback, c, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, main);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onResponse(c, result);
                            } finally {
                                callback.onAfter();
                            }
                        }
                    });
                } catch (Exception e) {
                    deliverError(main, callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(Handler main, final Callback<?> callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(call, e);
                } finally {
                    callback.onAfter();
                }
            }
        });
    }
}
