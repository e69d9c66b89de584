/*
 * Activity hosting the received-comments list. It creates a MessageReviewFragment as its content
 * and builds the Dagger component that injects the presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 收到的评论: the comments the user's dynamics received.
 */
public class MessageReviewActivity extends TSActivity<MessageReviewPresenter, MessageReviewFragment> {

    @Override
    protected Fragment getFragment() {
        return new MessageReviewFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment is passed to the module as the contract's view, and the app-wide
        // component supplies the rest of the graph. inject(this) then sets the activity's
        // presenter.
        DaggerMessageReviewComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageReviewModule(new MessageReviewModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
