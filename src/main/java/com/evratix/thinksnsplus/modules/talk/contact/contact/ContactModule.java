/*
 * Keeps the view handed to its constructor and supplies it as the ContactContract.View binding. A
 * null view is stored as given, but ContactViewFactory rejects it on the first lookup.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import dagger.Module;
import dagger.Provides;

@Module

public class ContactModule {
    private ContactContract.View view;


    public ContactModule(ContactContract.View view) {
        this.view = view;
    }

    @Provides
    public ContactContract.View provideView(){
        return view;
    }

}
