/*
 * Lets the banner widget load each page's image with Glide. The path object is passed to Glide's
 * load unchanged, the view is set to fill and crop, and the image is cached on disk.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner page's image (a URL, a path or a GlideUrl) with Glide, cropped to the page.
 */
public class BannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The scale type is set on every call, not once, because the banner may hand back an
        // ImageView that was used before.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // DiskCacheStrategy.ALL keeps both the fetched image and the resized result on disk, so
        // pages shown again do not have to be fetched again.
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
