/*
 * Opens the detail page of a dynamic and builds its fragment from the intent extras. The start
 * methods put the dynamic's id, and optionally the list it came from or its circle id, into an
 * intent; getFragment then takes the matching dynamic from that list, or a new bean with only the
 * id, and passes it to DynamicDetailFragment. componentInject gives that fragment, as the view, to
 * the detail graph.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail page of a dynamic: the dynamic and its comments. It is opened with the dynamic's id,
 * and the dynamics it was picked from, if any, which show the dynamic at once while the server is
 * asked for it.
 */
public class DynamicDetailActivity extends TSActivity<DynamicDetailPresenter, DynamicDetailFragment> {

    /**
     * Intent extra keys; BUNDLE_DYNAMIC_ID holds a Long, BUNDLE_DYNAMIC_LIST an ArrayList of
     * Parcelable dynamics.
     */
    public static final String BUNDLE_DYNAMIC_ID = "dynamic_id";
    public static final String BUNDLE_DYNAMIC_LIST = "dynamic_list";
    public static final String BUNDLE_CIRCLE_ID = "circle_id";

    public static void start(Context context, Long dynamicId) {
        // The same as passing a null list: the page starts from the id alone.
        start(context, dynamicId, null);
    }

    /**
     * The name the circle lists use for {@link #start(Context, Long)}.
     */
    public static void startDynamicDetail(Context context, Long dynamicId) {
        start(context, dynamicId, null);
    }

    /**
     * The name the mask messages use for {@link #start(Context, Long)}.
     */
    public static void startDynamicDetailActivity(Context context, Long dynamicId) {
        start(context, dynamicId, null);
    }

    /**
     * Opens the dynamic dynamicId, a post of the circle circleId.
     */
    public static void startCircleDynamicDetail(Context context, Long dynamicId, Long circleId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(BUNDLE_DYNAMIC_ID, dynamicId);
        intent.putExtra(BUNDLE_CIRCLE_ID, circleId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, as Android requires.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the dynamic dynamicId, which dynamics holds (when not null).
     */
    public static void start(Context context, Long dynamicId, List<DynamicDetailBean> dynamics) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(BUNDLE_DYNAMIC_ID, dynamicId);
        if (dynamics != null) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type; a null list puts no extra.
            intent.putParcelableArrayListExtra(BUNDLE_DYNAMIC_LIST, new ArrayList<>(dynamics));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The page starts with the dynamic as the list it was picked from holds it, or with only its id.
     */
    @Override
    protected Fragment getFragment() {
        // A missing id reads as 0.
        long id = getIntent().getLongExtra(BUNDLE_DYNAMIC_ID, 0);
        DynamicDetailBean dynamic = null;
        List<DynamicDetailBean> dynamics = getIntent().getParcelableArrayListExtra(BUNDLE_DYNAMIC_LIST);
        if (dynamics != null) {
            for (DynamicDetailBean picked : dynamics) {
                // The null check guards the unboxing in the comparison; if several dynamics share
                // the id, the last one is kept.
                if (picked.getId() != null && picked.getId() == id) {
                    dynamic = picked;
                }
            }
        }
        // Without a match, a new bean carrying only the id is passed on, and the page fills in the
        // rest when the server answers.
        if (dynamic == null) {
            dynamic = new DynamicDetailBean();
            dynamic.setId(id);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(DynamicCommentFragment.BUNDLE_DYNAMIC, dynamic);
        return DynamicDetailFragment.newInstance(bundle);
    }

    @Override
    protected void componentInject() {
        // The detail module gets the page's fragment so the presenter it builds reports to that
        // fragment as its view.
        DynamicDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .dynamicDetailModule(new DynamicDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
