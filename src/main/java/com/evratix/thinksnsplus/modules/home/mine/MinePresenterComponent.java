package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects the first mine page's presenter into MineFragment.
 */
@FragmentScoped
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MinePresenterComponent extends InjectComponent<MineFragment> {
}
