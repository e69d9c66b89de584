/*
 * Screen that hosts the bought-knowledge list fragment and wires its presenter through a Dagger
 * component.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The knowledge that the user has bought.
 */
public class KownledgeBuyedActivity extends TSActivity<KownledgeBuyedPresenter, KownledgeBuyedFragment> {

    /**
     * Launches the screen with a plain intent, with no extras or flags.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, KownledgeBuyedActivity.class));
    }

    @Override
    protected KownledgeBuyedFragment getFragment() {
        return new KownledgeBuyedFragment();
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as its view, so that field must already hold the
        // fragment when this runs.
        KownledgeBuyedPresenterComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new KownledgeBuyedModule(mContanierFragment))
                .build().inject(this);
    }

    /**
     * KownledgeBuyedActivityMembersInjector calls this to hand in the presenter.
     */
    void setPresenter(KownledgeBuyedPresenter presenter) {
        mPresenter = presenter;
    }
}
