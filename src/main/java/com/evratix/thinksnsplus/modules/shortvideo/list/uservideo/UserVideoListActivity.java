/*
 * Hosts a full-screen screen that plays one user's videos. start() puts the UserInfoBean under
 * "user_info" in the intent, and createFragment passes those extras to UserVideoListFragment. The
 * lifecycle methods pause, resume and release the shared CydatraVideoView playback together with
 * the screen. Back presses and activity results go to the fragment, so these methods depend on
 * mContanierFragment being a UserVideoListFragment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zhiqi.liuhaitools.NotchTools;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView;

public class UserVideoListActivity extends TSActivity {


    public static final String BUNDLE_QA_TOPIC_ID = "bundle_qa_topic_id";

    @Override
    protected Fragment getFragment() {
        return createFragment();

    }

    protected UserVideoListFragment createFragment() {
        // The fragment gets the activity's intent extras unchanged, including the "user_info"
        // parcel that start() put there.
        return UserVideoListFragment.newInstance(this.getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }

    @Override
    public void onBackPressed() {
        // 优先处理 Fragment 的回退事件
        if (mContanierFragment != null && ((UserVideoListFragment) mContanierFragment).backPressed()) {
            return;
        }
        // The fragment's onBackPressed runs only when CydatraVideoView.backPress() returns false.
        // super.onBackPressed is never called, so the fragment decides whether the screen closes.
        if (!CydatraVideoView.backPress()) {
            ((UserVideoListFragment) mContanierFragment).onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share policy sees the result before the fragment does, so share callbacks finish
        // before fragment logic runs.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
        ((UserVideoListFragment)mContanierFragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player with the screen; onResume undoes it.
        CydatraVideoView.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CydatraVideoView.goOnPlayOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases every player before super.onDestroy so nothing keeps playing after the screen
        // is gone.
        CydatraVideoView.releaseAllVideos();
        super.onDestroy();

    }

    @Override
    public boolean useViewFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Notch adaptation runs only on notched screens and after super.onCreate, so the window
        // already exists.
        if(NotchTools.getInstance().isNotchScreen(getWindow())){
            NotchTools.getInstance().adaptNotch(getWindow(), this);
        }
    }

    public static void start(Context mContext, UserInfoBean userInfoBean) {
        Intent toMineVideo = new Intent(mContext,UserVideoListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_info", userInfoBean);
        toMineVideo.putExtras(bundle);
        mContext.startActivity(toMineVideo);
    }
}
