/*
 * Hosts a new MessageGroupFragment. When asked to inject, it builds a component from the app
 * component and a module holding that fragment, then injects itself.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The group chats that the user joined.
 */
public class MessageGroupActivity extends TSActivity<MessageGroupPresenter, MessageGroupFragment> {

    @Override
    protected Fragment getFragment() {
        return new MessageGroupFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already be set when this runs, because the module captures it as
        // the view that the presenter made here is bound to.
        DaggerMessageGroupComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new MessageGroupModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
