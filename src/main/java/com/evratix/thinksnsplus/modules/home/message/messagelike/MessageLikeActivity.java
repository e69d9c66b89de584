/*
 * Hosts the likes list: getFragment makes its fragment, and componentInject builds the likes
 * component from the app component and a module that wraps mContanierFragment as the view, then
 * injects this activity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 收到的赞: the likes the user's dynamics received.
 */
public class MessageLikeActivity extends TSActivity<MessageLikePresenter, MessageLikeFragment> {

    @Override
    protected Fragment getFragment() {
        return new MessageLikeFragment();
    }

    @Override
    protected void componentInject() {
        DaggerMessageLikeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageLikeModule(new MessageLikeModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
