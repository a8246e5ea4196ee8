// Stand-in for OkHttpUtils' BitmapCallback (com.zhy.http.okhttp.callback): decodes the response
// body with BitmapFactory (null when it is no image).
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, Handler main) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
