/*
 * Offers static launchers for the video-picking screen, each writing a Bundle of flags and an
 * optional bean that getFragment passes whole to VideoSelectFragment. Every launcher stores
 * "is_reload". The flag launchers add "is_not_dynamic", "class_name" and, in one case,
 * "is_no_trimmer". The bean launchers add a single Parcelable under "topic", "qa_topic",
 * KEY_GOODS_BEAN or KEY_KOWN_BEAN, the same keys RecordActivity uses. Reload launches from an
 * Activity go through startActivityForResult with request code 9999, which lets the caller's
 * onActivityResult recognise the result.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

public class VideoSelectActivity extends TSActivity {
    /**
     * Public so RecordActivity can write its goods bean under the same key, letting either
     * screen's fragment read it.
     */
    public static final String KEY_GOODS_BEAN = "bundle_goods_bean";
    public static final String KEY_KOWN_BEAN = "bundle_kown_bean";


    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        // Every launcher below puts extras, so this Bundle is present whenever the activity is
        // opened through them.
        return VideoSelectFragment.newInstance(getIntent().getExtras());
    }

    public static void launchWithFlags(Context context, boolean isReload, boolean noDynamic, String className) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        bundle.putBoolean("is_not_dynamic", noDynamic);
        bundle.putString("class_name", className);
        intent.putExtras(bundle);
        // launch for result.
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            ((Activity)context).startActivityForResult(intent, 9998);
        }
    }

    public static void launchWithTrimmerFlag(Context context, boolean isReload,boolean noTrimmer, boolean noDynamic, String className) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        // This launcher differs from launchWithFlags only in this extra flag; the request-code
        // choice below is the same.
        bundle.putBoolean("is_no_trimmer", noTrimmer);
        bundle.putBoolean("is_not_dynamic", noDynamic);
        bundle.putString("class_name", className);
        intent.putExtras(bundle);
        // launch for result.
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            ((Activity)context).startActivityForResult(intent, 9998);
        }
    }

    public static void launch(Context context, boolean isReload) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        intent.putExtras(bundle);
        // With isReload true but a non-Activity context, for example an application context, this
        // falls to startActivity, so no result comes back to the caller.
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same reload and result rules as launch; only the extra Parcelable under "topic" is added,
     * and it may be null.
     */
    public static void launchWithCircle(Context context, boolean isReload, CircleListBean topic) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        bundle.putParcelable("topic", topic);
        intent.putExtras(bundle);
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Writes the bean under "qa_topic", the same key RecordActivity.startWithBeans uses, so the
     * fragment sees one layout from either screen.
     */
    public static void launchWithQaTopic(Context context, boolean isReload, QATopicListBean topic) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        bundle.putParcelable("qa_topic", topic);
        intent.putExtras(bundle);
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same flow as launch; the goods bean goes under KEY_GOODS_BEAN.
     */
    public static void launchWithGoods(Context context, boolean isReload, GoodsBean goods) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        bundle.putParcelable(KEY_GOODS_BEAN, goods);
        intent.putExtras(bundle);
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same flow as launch; the knowledge bean goes under KEY_KOWN_BEAN, and a null bean is stored
     * as a null entry.
     */
    public static void launchWithKnowledge(Context context, boolean isReload, KownledgeBean knowledge) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        bundle.putParcelable(KEY_KOWN_BEAN, knowledge);
        intent.putExtras(bundle);
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }
}
