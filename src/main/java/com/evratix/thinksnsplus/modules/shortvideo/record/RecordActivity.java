/*
 * Hosts the full-screen short-video recording screen, whose content is a RecordFragment built from
 * this activity's launch extras. The two static starters pack either navigation flags or optional
 * topic, Q&A topic, goods and knowledge beans into a Bundle. That Bundle is handed unchanged to
 * RecordFragment.newInstance. The goods and knowledge keys are borrowed from VideoSelectActivity,
 * and "topic" and "qa_topic" match the keys that activity writes, so both screens pass the same
 * extras layout to their fragments. Back presses are forwarded to the fragment rather than handled
 * here.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zhiqi.liuhaitools.NotchTools;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;

public class RecordActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        // Routed through createFragment so a subclass can swap in a different RecordFragment while
        // the launch extras still reach it.
        return createFragment();
    }

    /**
     * @param isNoDynamic 是否不允许动态跳转
     */
    public static void startWithClassName(Context context, boolean isNoDynamic, String
            nextClassName) {
        Intent intent = new Intent(context, RecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_not_dynamic", isNoDynamic);
        bundle.putString("class_name", nextClassName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Any of the four beans may be null; Bundle.putParcelable stores the null under its key, and
     * the fragment must handle the absent case.
     */
    public static void startWithBeans(Context context, CircleListBean circleListBean, QATopicListBean qaTopicListBean, GoodsBean goodsBean, KownledgeBean knownledgeBean) {
        Intent intent = new Intent(context, RecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic", circleListBean);
        bundle.putParcelable("qa_topic", qaTopicListBean);
        bundle.putParcelable(VideoSelectActivity.KEY_GOODS_BEAN, goodsBean);
        bundle.putParcelable(VideoSelectActivity.KEY_KOWN_BEAN, knownledgeBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void componentInject() {

    }

    @Override
    public boolean useWindowFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        ((RecordFragment)mContanierFragment).onBackPressed();
    }

    protected RecordFragment createFragment() {
        return RecordFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 26 (O) no orientation is requested here, so the screen is locked to portrait only
        // on the other versions.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        NotchTools.getInstance().adaptWindow(getWindow(), this);
    }
}
