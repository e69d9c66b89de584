/*
 * Runs the launch screen. initData first restores any MobLink scene from the launching intent and
 * asks the presenter for the config and launch adverts. It then either goes on at once or shows
 * the first boot advert and schedules mGoOn. mGoOn is the one way out: it calls checkLogin, and
 * the presenter answers through startActivity, which sets mIsGone and finishes the activity. The
 * skip button, a new intent and the timer share one Handler and one Runnable. Each path removes
 * the pending callback before running or reposting, so checkLogin is not queued twice.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.mob.moblink.beans.SceneData;
import com.mob.moblink.scene.SceneApi;
import com.mob.moblink.scene.SceneLoader;
import com.mob.moblink.scene.UriHelper;

import java.util.List;

/**
 * The launch screen: shows the cached boot advert (its title, and its picture where it has one)
 * for a moment, with a skip button, then hands the routing to the presenter.
 */
public class GuideFragment extends TSFragment<GuideContract.Presenter> implements GuideContract.View {

    /**
     * Milliseconds, since postDelayed takes it: the advert stays three seconds unless skipped.
     */
    static final long ADVERT_SHOW_TIME = 3000;

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, and mGoOn runs
     * there.
     */
    private final Handler mHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can cancel it whether it was posted at once or
     * delayed.
     */
    private final Runnable mGoOn = new Runnable() {
        @Override
        public void run() {
            mPresenter.checkLogin();
        }
    };
    /**
     * Set once startActivity runs; after that a new intent no longer reposts mGoOn.
     */
    private boolean mIsGone;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        TextView skip = rootView.findViewById(R.id.tv_skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delayed run is removed first, so the timer does not call checkLogin again
                // after a skip.
                mHandler.removeCallbacks(mGoOn);
                mGoOn.run();
            }
        });
    }

    @Override
    protected void initData() {
        // The scene fetch starts before any routing because its answer arrives later through a
        // callback.
        restoreScene(getActivity().getIntent());
        mPresenter.initConfig();
        mPresenter.getLaunchAdverts();
        // The boot advert is read right after the request is issued, from whatever getBootAdvert
        // returns at this moment.
        List<RealAdvertListBean> adverts = mPresenter.getBootAdvert();
        if (adverts == null) {
            // With no advert the guide goes on without delay. Posting rather than calling defers
            // checkLogin until initData has returned.
            mHandler.post(mGoOn);
        } else {
            RealAdvertListBean advert = adverts.get(0);
            ((TextView) getView().findViewById(R.id.tv_advert_title)).setText(advert.getTitle());
            // The picture is optional: without a format or an image, only the title is shown.
            if (advert.getAdvertFormat() != null && advert.getAdvertFormat().getImage() != null) {
                ImageUtils.loadImageDefault((ImageView) getView().findViewById(R.id.iv_advert),
                        advert.getAdvertFormat().getImage().getImage());
            }
            // Skip is made visible only on the advert path.
            getView().findViewById(R.id.tv_skip).setVisibility(View.VISIBLE);
            mHandler.postDelayed(mGoOn, ADVERT_SHOW_TIME);
        }
    }

    /**
     * GuideActivity hands on each new intent; a guide that has already moved on has nothing to redo.
     */
    public void getIntent(Intent intent) {
        // A later intent may carry a MobLink scene too, so it is restored first.
        restoreScene(intent);
        // Routing reruns at once only while the guide is still shown and the presenter is
        // injected. Dropping the timer first cuts the advert short instead of running checkLogin
        // twice.
        if (!mIsGone && mPresenter != null) {
            mHandler.removeCallbacks(mGoOn);
            mHandler.post(mGoOn);
        }
    }

    /**
     * A MobLink link (its path is the scene's key) opens the screen that its scene names, over
     * wherever the guide goes: a dynamic's detail or a user's page, by the scene's "id".
     */
    private void restoreScene(Intent intent) {
        if (!UriHelper.isMobLinkIntent(intent)) {
            return;
        }
        final Activity activity = getActivity();
        SceneLoader.fetchScene(UriHelper.getIntentPath(intent), new SceneApi.Callback<SceneData>() {
            @Override
            public void onResult(SceneData scene) {
                // The "id" parameter goes through a string and a double and is then truncated. A
                // value of 42 or 42.0 both give id 42.
                long id = Double.valueOf(String.valueOf(scene.getParams().get("id"))).longValue();
                // Only the paths "dynamic" and "user" open a screen; any other path is ignored.
                if ("dynamic".equals(scene.getPath())) {
                    DynamicDetailActivity.start(activity, id);
                } else if ("user".equals(scene.getPath())) {
                    // Only the user id is filled in before the bean is handed on.
                    UserInfoBean user = new UserInfoBean();
                    user.setUser_id(id);
                    PersonalCenterFragment.startPersonalCenter(activity, user);
                }
            }
        });
    }

    @Override
    public void startActivity(Class aClass) {
        // Marked gone before finishing, so a getIntent that arrives later does not rerun routing.
        mIsGone = true;
        if (aClass != null) {
            startActivity(new Intent(getActivity(), aClass));
        }
        // The activity is finished whether or not a screen was started.
        getActivity().finish();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending mGoOn so that checkLogin does not run after the view is gone.
        mHandler.removeCallbacks(mGoOn);
        super.onDestroyView();
    }
}
