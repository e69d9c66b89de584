/*
 * Binds the personal-center fragment's views for ButterKnife. The constructor looks up each view
 * by resource id in the given root view and stores it in the matching field of the target
 * fragment. unbind() later sets every one of those fields to null and drops the target. The two
 * lists must match: a view field added to the fragment needs both a lookup here and a matching
 * null assignment in unbind.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.imageview.CircularImageView;
import com.evratix.thinksnsplus.R;

public class PersonalCenterContainerFragment_ViewBinding<T extends PersonalCenterContainerFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value means the bindings have already
     * been released.
     */
    protected T target;

    /**
     * Runs on the UI thread because it reads the view hierarchy; source must be the inflated
     * layout that contains all ids below.
     */
    @UiThread
    public PersonalCenterContainerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class; the quoted field name goes into that error message.
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
        target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        target.mTvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'mTvFlower'", TextView.class);
        target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
        // Plain findRequiredView returns an untyped View, for fields the fragment keeps as View
        // rather than a subclass.
        target.mVtTopEmpty = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVtTopEmpty'");
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CircularImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
        // Id and field name differ here (ll_help_comment into mLlHelp), so renaming either one
        // needs a search by id, not by field name.
        target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help_comment, "field 'mLlHelp'", LinearLayout.class);
        target.mTvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'mTvGoodCount'", TextView.class);
        target.mTvBadCount = Utils.findRequiredViewAsType(source, R.id.tv_bad_count, "field 'mTvBadCount'", TextView.class);
        target.mTvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'mTvAddFriend'", TextView.class);
        target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
        target.mFlDeleted = Utils.findRequiredView(source, R.id.fl_deleted, "field 'mFlDeleted'");
        target.mTvInfluence = Utils.findRequiredViewAsType(source, R.id.tv_influence, "field 'mTvInfluence'", TextView.class);
        target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        // The toolbar title field reads the id tv_name, which is unrelated to the user-name field
        // bound from tv_user_name above.
        target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvToolbarCenter'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRlToolbar = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mVLineToolbar = Utils.findRequiredView(source, R.id.v_line_toolbar, "field 'mVLineToolbar'");
    }

    /**
     * Subclasses that override unbind must call this version, otherwise the fields below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, since the first call nulled target at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field means the fragment stops holding references to views from a
        // destroyed layout.
        target.mRlBg = null;
        target.mIvThumb = null;
        target.mIvPlay = null;
        target.mTvFlower = null;
        target.mTvLike = null;
        target.mVtTopEmpty = null;
        target.mIvUserHead = null;
        target.mTvUserName = null;
        target.mTvRealName = null;
        target.mLlHelp = null;
        target.mTvGoodCount = null;
        target.mTvBadCount = null;
        target.mTvAddFriend = null;
        target.mTvChat = null;
        target.mFlDeleted = null;
        target.mTvInfluence = null;
        target.mIvRefresh = null;
        target.mTvToolbarCenter = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mIvMore = null;
        target.mAppBarLayout = null;
        target.mRlToolbar = null;
        target.mVLineToolbar = null;

        this.target = null;
    }
}
