/*
 * Presenter for the location-viewing screen that adds nothing to its base class; it gets the view
 * through its constructor, and LookLocationPresenter_MembersInjector sets its other fields
 * afterwards.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import com.evratix.thinksnsplus.base.AppBasePresenter;

import javax.inject.Inject;

public class LookLocationPresenter extends AppBasePresenter<LookLocationContract.View>
        implements LookLocationContract.Presenter {

    @Inject
    public LookLocationPresenter(LookLocationContract.View rootView) {
        super(rootView);
    }
}
