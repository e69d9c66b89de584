/*
 * Opens the hand-over screen for one ChatGroupBean. startForResult puts the group into the intent,
 * and getFragment gives those extras to EditGroupOwnerFragment. componentInject builds a Dagger
 * component from the app component and a module holding that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

/**
 * Handing a group chat to another of its members; the group with its new owner comes back to the
 * caller's onActivityResult as RESULT_OK, under {@link #BUNDLE_GROUP_DATA}.
 */
public class EditGroupOwnerActivity extends TSActivity<EditGroupOwnerPresenter, EditGroupOwnerFragment> {

    /**
     * The group (ChatGroupBean): the one to hand over, and in the result the handed one.
     */
    public static final String BUNDLE_GROUP_DATA = "bundle_group_data";

    public static void startForResult(Activity activity, ChatGroupBean group, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditGroupOwnerActivity.class)
                .putExtra(BUNDLE_GROUP_DATA, group), requestCode);
    }

    @Override
    protected Fragment getFragment() {
        return EditGroupOwnerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment, so the fragment must exist before injection; inject
        // then fills this activity's injected fields.
        DaggerEditGroupOwnerComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new EditGroupOwnerModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
