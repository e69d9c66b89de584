/*
 * Dagger module that supplies the screen's view, the one given at construction, to whatever needs
 * it.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonInfoSettingModule {

    private final PersonInfoSettingContract.View view;

    public PersonInfoSettingModule(PersonInfoSettingContract.View view) {
        // Null is not rejected here; PersonInfoSettingModuleProvideViewFactory.get throws instead
        // when it receives a null view.
        this.view = view;
    }

    @Provides
    PersonInfoSettingContract.View provideView() {
        return view;
    }
}
