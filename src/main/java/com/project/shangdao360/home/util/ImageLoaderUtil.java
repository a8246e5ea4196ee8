/*
 * Builds a new DisplayImageOptions on each call that rounds picture corners by the given radius
 * and shows default_picture while loading, for an empty uri and on failure.
 */
package com.project.shangdao360.home.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.project.shangdao360.R;

/**
 * Universal Image Loader display options.
 */
public class ImageLoaderUtil {

    /**
     * Goods pictures with rounded corners of the given radius in pixels, cached in memory and on
     * disk, a placeholder while loading and when the picture is missing.
     */
    public static DisplayImageOptions getRadiusImageLoaderOptions(int radius) {
        // A fresh Builder each call gives each radius its own options object; with both caches on,
        // a repeat load of the same uri can be served from memory or disk instead of the network.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_picture)
                .showImageForEmptyUri(R.drawable.default_picture)
                .showImageOnFail(R.drawable.default_picture)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(radius))
                .build();
    }
}
