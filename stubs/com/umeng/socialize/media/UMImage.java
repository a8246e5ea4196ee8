// Stand-in for Umeng Share's UMImage (com.umeng.socialize.media): an image to share, by URL or
// drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /** A resource image: it cannot go into a text share, so it has no URL. */
    public UMImage(Context context, int resId) {
        this.url = null;
    }

    /** The image's URL, or null for a resource image. */
    public String toUrl() {
        return url;
    }
}
