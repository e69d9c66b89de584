/*
 * Dagger component, scoped to the fragment, that builds the list presenter from AppComponent and
 * EduListPresenterModule; its generated builder is used in EduListFragment.initView to inject that
 * fragment.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(EduListPresenterModule::class))
interface EduListPresenterComponent : InjectComponent<EduListFragment> {
}
