/*
 * Hosts the mask-message screen: it supplies a fresh MessageMaskFragment and builds the Dagger
 * graph that links it to its presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * @Describe  面具消息
 */
class MessageMaskActivity : TSActivity<MessageMaskPresenter, MessageMaskFragment>() {

    override fun getFragment() = MessageMaskFragment()

    override fun componentInject() {
        // Combines the app-wide component with a module wrapping the container fragment, then
        // injects this activity.
        DaggerMessageMaskComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageMaskModule(MessageMaskModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
