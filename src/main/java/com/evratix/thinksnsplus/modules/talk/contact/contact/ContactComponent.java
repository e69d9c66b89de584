/*
 * Dagger component, scoped to a fragment, that joins ContactModule with the app-wide AppComponent
 * and injects ContactFragment through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = ContactModule.class, dependencies = AppComponent.class)
public interface ContactComponent extends InjectComponent<ContactFragment> {

}
