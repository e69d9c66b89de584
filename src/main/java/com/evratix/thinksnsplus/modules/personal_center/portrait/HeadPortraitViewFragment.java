/*
 * Shows a user's avatar over the whole page. initData sends only the user id from the arguments to
 * the presenter. The image appears when the server's user comes back through setUserInfo, and a
 * tap on the image finishes the activity.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The head portrait over the whole page; a tap closes it.
 */
public class HeadPortraitViewFragment extends TSFragment<HeadPortraitViewContract.Presenter>
        implements HeadPortraitViewContract.View {

    private ImageView mIvPortrait;

    public static HeadPortraitViewFragment newInstance(Bundle bundle) {
        HeadPortraitViewFragment fragment = new HeadPortraitViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_head_portrait_view;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mIvPortrait = rootView.findViewById(R.id.iv_portrait);
        // finish() closes the whole activity, not just this fragment.
        mIvPortrait.setOnClickListener(v -> mActivity.finish());
    }

    @Override
    protected void initData() {
        // The key is the activity's own constant, so it always matches the key
        // HeadPortraitViewActivity.start wrote.
        UserInfoBean user = getArguments().getParcelable(HeadPortraitViewActivity.BUNDLE_USER);
        // Only the id is used, so the passed bean's avatar is never shown. The image waits for the
        // server's reply.
        mPresenter.getUserInfo(user.getUser_id());
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        // A null avatar loads an empty path instead of dereferencing null. The default photo shows
        // while the image loads.
        Glide.with(getContext())
                .load(user.getAvatar() == null ? "" : user.getAvatar().getUrl())
                .placeholder(R.mipmap.pic_default_headphoto)
                .into(mIvPortrait);
    }
}
