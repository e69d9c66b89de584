/*
 * Fragment-scoped Dagger component that injects MineV2Fragment using MineV2Module, ShareModule and
 * the bindings exported by AppComponent.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {
    MineV2Module.class,
    ShareModule.class
}, dependencies = AppComponent.class)
public interface MineV2PresenterComponent extends InjectComponent<MineV2Fragment> {
}
