package com.evratix.thinksnsplus.modules.home.mine.mycode;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * The QR card's graph: its view and the share policy, on the app's component.
 */
@FragmentScoped
@Component(modules = {MyCodeModule.class, ShareModule.class}, dependencies = AppComponent.class)
public interface MyCodeComponent extends InjectComponent<MyCodeActivity> {
}
