/*
 * Hosts the tag fragment. The launch intent carries where the page came from and the tags already
 * chosen, getFragment hands all extras to the fragment, and componentInject wires the presenter to
 * that fragment.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.ArrayList;

/**
 * The tags by category, to choose the user's own from.
 */
public class EditUserTagActivity extends TSActivity<EditUserTagPresenter, EditUserTagFragment> {

    /**
     * @param from        where the page is opened from
     * @param choosedTags the tags chosen so far
     */
    public static void startToEditTagActivity(Context context, TagFrom from, ArrayList<UserTagBean> choosedTags) {
        // Both extras are Serializable, an enum and an ArrayList, and the fragment reads them back
        // with getSerializable under the same keys.
        context.startActivity(new Intent(context, EditUserTagActivity.class)
                .putExtra(EditUserTagFragment.BUNDLE_FROM, from)
                .putExtra(EditUserTagFragment.BUNDLE_CHOOSED_TAGS, choosedTags));
    }

    @Override
    protected EditUserTagFragment getFragment() {
        return EditUserTagFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is the view the module serves, so the injected presenter talks to
        // it.
        EditUserTagComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new EditUserTagPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
