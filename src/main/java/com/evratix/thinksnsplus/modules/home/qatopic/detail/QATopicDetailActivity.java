/*
 * Activity for the Q&A topic detail screen; it hosts a QATopicDetailContainerFragment built from
 * the intent extras. The static start methods put a QATopicListBean into those extras under one
 * key. componentInject then builds the detail component, with the container fragment as the view,
 * and injects the activity. Lifecycle callbacks release and resume inline video playback, and
 * activity results go to the share policy and then to the container fragment.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView;

public class QATopicDetailActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createContainerFragment();
    }

    protected QATopicDetailContainerFragment createContainerFragment(){
        // The whole extras bundle reaches the fragment, including the topic bean stored by the
        // start methods.
        return  QATopicDetailContainerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

        // The cast requires mContanierFragment to implement QATopicDetailContanerContract.View,
        // otherwise a ClassCastException is thrown. Each call builds a fresh component and
        // therefore a fresh memoized presenter.
        DaggerQATopicDetailConaterComponent.builder()
                .appComponent(AppApplication.AppApplicationCompanion.getInstance())
                .module(new QATopicDetailModule((QATopicDetailContanerContract.View) mContanierFragment))
                .build()
                .inject(this);
    }



    @Override
    public void onPause() {
        super.onPause();
        // resumeVideo runs only when JzvdMgr.getCurrentJzvd() is non-null and its currentState is 1 or 2. releaseVideos runs on
        // every pause.
        if (JzvdMgr.getCurrentJzvd() != null && (JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PREPARING || JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PREPARING_CHANGING_URL)) {
            CydatraVideoView.resumeVideo();
        }
        CydatraVideoView.releaseVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, matching releaseVideos on every pause.
        CydatraVideoView.resumeVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share policy sees the result first, then the container fragment. The cast assumes
        // the hosted fragment is the one createContainerFragment returned.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, QATopicDetailActivity.this);
        ((QATopicDetailContainerFragment)mContanierFragment).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置刘海屏沉浸样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            com.zhiqi.liuhaitools.NotchTools.getInstance().adaptNotch(getWindow(), this);
        }
    }

    public static void startWithBean(Context context, QATopicListBean bean) {
        Intent intent = new Intent(context, QATopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_qa_topic_data", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String title) {
        Intent intent = new Intent(context, QATopicDetailActivity.class);
        Bundle bundle = new Bundle();
        // Only the title is set; the bean's other fields keep their defaults, so the fragment
        // receives a bean carrying just a title.
        QATopicListBean bean = new QATopicListBean();
        bean.setTitle(title);
        bundle.putParcelable("bundle_qa_topic_data", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
