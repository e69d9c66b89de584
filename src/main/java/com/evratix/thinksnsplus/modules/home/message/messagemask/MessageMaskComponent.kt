/*
 * Declares the fragment-scoped Dagger component that joins the application component with
 * MessageMaskModule and injects MessageMaskActivity, as built in componentInject.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(MessageMaskModule::class))
interface MessageMaskComponent : InjectComponent<MessageMaskActivity> {

}
