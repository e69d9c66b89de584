package com.evratix.thinksnsplus.modules.chat.location;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the place picker; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = LocationModule.class, dependencies = AppComponent.class)
public interface LocationComponent {

    /**
     * @param activity the LocationActivity to inject
     */
    void inject(Object activity);
}
