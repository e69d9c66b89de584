/*
 * Hands the fragment given at construction to Dagger as the MessageMaskContract.View, for anything
 * in MessageMaskComponent that needs it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask

import dagger.Module
import dagger.Provides

@Module
class MessageMaskModule(val mView: MessageMaskContract.View) {
    @Provides
    fun provideMessageMaskContractView(): MessageMaskContract.View = this.mView
}
