/*
 * Dagger component for the dynamic list screen, scoped per fragment, that takes shared bindings
 * from AppComponent and injects a DynamicFragment through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {
        ShareModule.class,
        DynamicModule.class
}, dependencies = AppComponent.class)
public interface DynamicComponent extends InjectComponent<DynamicFragment> {
}
