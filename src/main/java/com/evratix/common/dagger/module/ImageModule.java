/*
 * A Dagger module that supplies the app-wide ImageLoader as a singleton, using the Glide-based
 * strategy so that callers depend only on the ImageLoader type.
 */
package com.evratix.common.dagger.module;

import com.evratix.baseproject.impl.imageloader.glide.GlideImageLoaderStrategy;
import com.evratix.common.utils.imageloader.core.ImageLoader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the app's image loader, backed by Glide, to the graph.
 */
@Module
public class ImageModule {

    @Singleton
    @Provides
    public ImageLoader provideImageLoader() {
        return new GlideImageLoaderStrategy();
    }
}
