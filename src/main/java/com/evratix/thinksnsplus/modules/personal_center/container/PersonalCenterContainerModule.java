/*
 * Supplies the container's view contract to Dagger, returning the view instance it was constructed
 * with.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import dagger.Module;
import dagger.Provides;

/**
 * @Describe 个人中心的 module
 */
@Module
public class PersonalCenterContainerModule {
    private final PersonalCenterContainerContract.View view;

    public PersonalCenterContainerModule(PersonalCenterContainerContract.View view) {
        this.view = view;
    }

    @Provides
    PersonalCenterContainerContract.View provideView() {
        return view;
    }
}
