/*
 * Fragment-scoped Dagger component that uses CompleteUserInfoModule plus the app component's
 * bindings to inject CompleteUserInfoActivity.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        modules = CompleteUserInfoModule.class,
        dependencies = AppComponent.class
)
public interface CompleteUserInfoComponent
        extends InjectComponent<CompleteUserInfoActivity> {

}
