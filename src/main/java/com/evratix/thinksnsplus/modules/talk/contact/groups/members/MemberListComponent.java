/*
 * Dagger component scoped to one fragment; it uses MemberListModule and depends on AppComponent,
 * from which the Application and ServiceManager are read.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = MemberListModule.class , dependencies = AppComponent.class)
public interface MemberListComponent extends InjectComponent<MemberListFragment> {
}
