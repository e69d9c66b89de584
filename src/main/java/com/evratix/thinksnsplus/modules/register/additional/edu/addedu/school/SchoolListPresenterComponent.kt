/*
 * Injects SchoolSearchFragment in fragment scope. It takes the view from
 * SchoolSearchPresenterModule and the shared dependencies exposed by AppComponent.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(SchoolSearchPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface SchoolListPresenterComponent : InjectComponent<SchoolSearchFragment>
