/*
 * Opens the rename screen for one ChatGroupBean and wires its presenter by hand. startForResult
 * puts the group into the intent, and getFragment passes the intent extras to the fragment.
 * componentInject builds the presenter with that fragment as its view and with repository
 * providers made from the app component.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.source.a.AccountDataSource;
import com.evratix.thinksnsplus.data.source.a.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

/**
 * Renaming a group chat (its owner's); the renamed group comes back to the caller's
 * onActivityResult as RESULT_OK, under {@link #BUNDLE_GROUP_DATA}.
 */
public class EditGroupNameActivity extends TSActivity<EditGroupNamePresenter, EditGroupNameFragment> {

    /**
     * The group (ChatGroupBean): the one to rename, and in the result the renamed one.
     */
    public static final String BUNDLE_GROUP_DATA = "bundle_group_data";

    public static void startForResult(Activity activity, ChatGroupBean group, int requestCode) {
        // The group travels as a Serializable extra; the fragment reads it back with
        // getSerializable and needs it to be there.
        activity.startActivityForResult(new Intent(activity, EditGroupNameActivity.class)
                .putExtra(BUNDLE_GROUP_DATA, group), requestCode);
    }

    @Override
    protected Fragment getFragment() {
        return EditGroupNameFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        ServiceManager serviceManager = appComponent.serviceManager();
        // No Dagger component is built here: each lambda creates a new repository from the app's
        // ServiceManager or Application when the members injector asks for one, and
        // mContanierFragment is passed as the view, so it has to be set before this runs.
        mPresenter = EditGroupNamePresenterFactory.create(
                EditGroupNamePresenter_MembersInjector.create(appComponent::Application,
                        () -> new BaseDynamicRepository(serviceManager),
                        () -> new ChatRepository(serviceManager),
                        () -> new AccountDataSource(appComponent.Application()),
                        () -> new DataSourceRef(appComponent.Application())),
                EditGroupNameViewFactory.create(new EditGroupNameModule(mContanierFragment)))
                .get();
    }
}
