package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail page of a dynamic. So far only how it is opened: the dynamic's id, and the dynamics
 * it was picked from, if any; the page itself comes with the detail screen.
 */
public class DynamicDetailActivity extends AppCompatActivity {

    public static final String BUNDLE_DYNAMIC_ID = "dynamic_id";
    public static final String BUNDLE_DYNAMIC_LIST = "dynamic_list";
    public static final String BUNDLE_CIRCLE_ID = "circle_id";

    public static void start(Context context, Long dynamicId) {
        start(context, dynamicId, null);
    }

    /**
     * The name the circle lists use for {@link #start(Context, Long)}.
     */
    public static void startDynamicDetail(Context context, Long dynamicId) {
        start(context, dynamicId, null);
    }

    /**
     * Opens the dynamic dynamicId, a post of the circle circleId.
     */
    public static void startCircleDynamicDetail(Context context, Long dynamicId, Long circleId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(BUNDLE_DYNAMIC_ID, dynamicId);
        intent.putExtra(BUNDLE_CIRCLE_ID, circleId);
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
            intent.putParcelableArrayListExtra(BUNDLE_DYNAMIC_LIST, new ArrayList<>(dynamics));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
