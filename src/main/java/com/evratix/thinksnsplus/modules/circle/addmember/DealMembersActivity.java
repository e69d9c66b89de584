/*
 * Screen that hosts the circle member picker. start packs the circle and the add-or-remove flag
 * into the intent, and getFragment hands those extras to the fragment. componentInject builds the
 * presenter by hand around that fragment and a circle repository on the app component's service
 * manager.
 */
package com.evratix.thinksnsplus.modules.circle.addmember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

/**
 * Adding friends to a circle, or removing its members.
 */
public class DealMembersActivity extends TSActivity<DealMembersContract.Presenter, DealMembersFragment> {

    /**
     * @param isDelete true to remove members, false to add friends
     */
    public static void start(Context context, CircleListBean circle, boolean isDelete) {
        // The cast picks the Parcelable overload of putExtra, and it throws ClassCastException if
        // the circle is not Parcelable.
        Intent intent = new Intent(context, DealMembersActivity.class)
                .putExtra(DealMembersFragment.BUNDLE_KEY_GROUP_EDIT_DATA, (Parcelable) circle)
                .putExtra(DealMembersFragment.BUNDLE_KEY_GROUP_IS_DELETE, isDelete);
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected DealMembersFragment getFragment() {
        return DealMembersFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        DealMembersPresenter presenter = new DealMembersPresenter(mContanierFragment,
                new BaseCircleRepository(appComponent.serviceManager()));
        // No component injects this presenter, so the application and the injectable methods are
        // set explicitly before it is stored.
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        PresenterInjector.injectMethods(presenter);
        mPresenter = presenter;
    }
}
