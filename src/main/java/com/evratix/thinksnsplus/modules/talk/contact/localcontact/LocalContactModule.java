/*
 * Dagger module holding the view given to its constructor and returning that same instance from
 * provideView, which ViewFactory calls.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalContactModule {
    private LocalContactContract.View view;

    public LocalContactModule(LocalContactContract.View view){
        this.view = view;
    }

    @Provides
    public LocalContactContract.View provideView(){
        return view;
    }

}
