/*
 * Declares the app-wide injection graph. It fills in a background task handler and three
 * fragments, and exposes the Application, ServiceManager and ImageLoader to components that depend
 * on it. Because it extends InjectComponent<Object>, it also carries an inject(Object) method.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.common.utils.imageloader.core.ImageLoader;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

/**
 * The app-wide graph that every screen's component depends on.
 */
public interface AppComponent extends InjectComponent<Object> {

    void inject(BackgroundTaskHandler handler);

    void inject(FindFragment fragment);

    void inject(GoodsContainerViewPagerFragment goodsContainerFragment);

    void inject(KownledgeContainerViewPagerFragment kownledgeContainerFragment);

    /**
     * Named after its type with a capital letter; it is the way a dependent component reaches the
     * Application.
     */
    Application Application();

    ServiceManager serviceManager();

    ImageLoader imageLoader();
}
