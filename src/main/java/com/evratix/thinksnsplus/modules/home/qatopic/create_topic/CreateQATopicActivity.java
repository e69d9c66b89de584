/*
 * Hosts CreateQATopicFragment, passing the launch extras through so the fragment sees the topic to
 * change, and builds the screen's Dagger component from the app component with the fragment as the
 * view.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

/**
 * The topic form: creating a topic, or changing the one given.
 */
public class CreateQATopicActivity extends TSActivity<CreateQATopicPresenter, CreateQATopicFragment> {

    public static void startCreateTopic(Context context) {
        // Creating is editing with no topic: the extra is put as null, which the fragment reads as
        // create mode.
        startEditTopic(context, null);
    }

    public static void startEditTopic(Context context, QATopicListBean topic) {
        Intent intent = new Intent(context, CreateQATopicActivity.class);
        // The cast picks the Parcelable overload of putExtra, which a null topic also passes
        // through.
        intent.putExtra(CreateQATopicFragment.BUNDLE_QA_TOPIC, (Parcelable) topic);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected CreateQATopicFragment getFragment() {
        return CreateQATopicFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as the view, so the fragment must exist before this
        // runs.
        DaggerCreateQATopicComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new CreateQATopicModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
