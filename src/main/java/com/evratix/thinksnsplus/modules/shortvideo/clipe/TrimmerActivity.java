/*
 * Hosts the video trimming screen in a full-screen window and view. Three static launchers pack
 * different extras into a Bundle and start the activity. createFragment forwards the intent extras
 * unchanged to TrimmerFragment, so the keys used here must match the ones the fragment reads.
 * Later intents delivered to the running activity are passed on to the fragment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.clipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.fenrerix.shortvideo.media.VideoInfo;

public class TrimmerActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    /**
     * A null or empty path returns without starting anything; trimerTime must be non-null because
     * putLong unboxes it.
     */
    public static void startWithPath(Context context, String path, Long trimerTime, boolean isNotDynamic, String className) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("path", path);
        mBundle.putLong("trimer_time", trimerTime);
        mBundle.putString("class_name", className);
        mBundle.putBoolean("is_not_dynamic", isNotDynamic);
        Intent intent = new Intent(context, TrimmerActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }
    /**
     * Only the video is validated; topic, qaTopic, goodsBean and kownledgeBean may each be null
     * and are stored as null extras.
     */
    public static void startWithBeans(Context context, VideoInfo path, CircleListBean topic, QATopicListBean qaTopic, GoodsBean goodsBean, KownledgeBean kownledgeBean) {
        if (path == null || TextUtils.isEmpty(path.getPath())) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("video", path);
        mBundle.putParcelable( "topic", topic);
        mBundle.putParcelable( "qa_topic", qaTopic);
        mBundle.putParcelable("bundle_goods_bean",goodsBean);
        mBundle.putParcelable("bundle_kown_bean",kownledgeBean);
        Intent intent = new Intent(context, TrimmerActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Unlike the other launchers there is no guard: a null path throws NullPointerException at
     * getPath. Both the path string and the whole VideoInfo are stored.
     */
    public static void startWithVideo(Context context, VideoInfo path) {
        Bundle mBundle = new Bundle();
        mBundle.putString("path", path.getPath());
        mBundle.putParcelable("video", path);
        Intent intent = new Intent(context, TrimmerActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void componentInject() {

    }

    @Override
    public boolean useViewFullScreen() {
        return true;
    }

    /**
     * Forwarded only when the hosted fragment is a TrimmerFragment, so it can react to new extras
     * without being recreated.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(mContanierFragment instanceof TrimmerFragment){
          ((TrimmerFragment) mContanierFragment).onNewIntent(intent);
        }
    }

    @Override
    public boolean useWindowFullScreen() {
        return true;
    }

    /**
     * getIntent reflects the intent that created the activity, not one later passed to
     * onNewIntent.
     */
    protected TrimmerFragment createFragment() {
        return TrimmerFragment.newInstance(getIntent().getExtras());
    }
}
