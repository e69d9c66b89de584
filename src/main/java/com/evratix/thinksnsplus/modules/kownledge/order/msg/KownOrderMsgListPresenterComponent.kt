/*
 * Declares a fragment-scoped Dagger component that uses KownOrderMsgListModule, depends on
 * AppComponent, and injects into KownOrderMsgListFragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(KownOrderMsgListModule::class)], dependencies = [(AppComponent::class)])
interface KownOrderMsgListPresenterComponent : InjectComponent<KownOrderMsgListFragment>
