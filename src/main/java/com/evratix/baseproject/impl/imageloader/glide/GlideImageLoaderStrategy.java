package com.evratix.baseproject.impl.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.common.utils.imageloader.core.ImageLoader;

/**
 * The image loader on Glide.
 */
public class GlideImageLoaderStrategy implements ImageLoader {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
