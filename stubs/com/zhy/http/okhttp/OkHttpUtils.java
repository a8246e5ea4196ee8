// Stand-in for the OkHttpUtils library (com.zhy.http.okhttp): a thin front on the real okhttp3.
// Requests really go out asynchronously; results come back on the main thread. Cookies are kept
// in memory for the run. When the system property api.server is set (http://host:port), every
// request goes to that origin instead, keeping its path and query.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private volatile OkHttpClient client;

    private OkHttpUtils() {
        client = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Where results are delivered: the main thread. */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    public void setConnectTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().connectTimeout(timeout, unit).build();
    }

    public void setReadTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().readTimeout(timeout, unit).build();
    }

    public void setWriteTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().writeTimeout(timeout, unit).build();
    }

    /** The URL a request really goes to: the api.server origin when it is set. */
    public static HttpUrl target(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return parsed;
        }
        HttpUrl origin = HttpUrl.get(server);
        return parsed.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }

    /** Cookies for the run, matched by okhttp's own domain/path rules. */
    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie c : list) {
                for (int i = cookies.size() - 1; i >= 0; i--) {
                    Cookie old = cookies.get(i);
                    if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) {
                        cookies.remove(i);
                    }
                }
                cookies.add(c);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (int i = cookies.size() - 1; i >= 0; i--) {
                Cookie c = cookies.get(i);
                if (c.expiresAt() < now) {
                    cookies.remove(i);
                } else if (c.matches(url)) {
                    out.add(c);
                }
            }
            return out;
        }
    }
}
