/*
 * Looks up the code screen's views in the fragment's inflated layout and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor must run on the UI
 * thread with the layout already inflated into source. unbind may succeed only once, and
 * afterwards every bound field on the fragment is null.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;

public class MyCodeFragment_ViewBinding<T extends MyCodeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCodeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message includes the quoted field text if the id is
    // not found in source or the view found has another type, so a layout lacking any of these
    // eleven views cannot be bound at all.
    target.mIvUserCode = Utils.findRequiredViewAsType(source, R.id.iv_user_code, "field 'mIvUserCode'", AppCompatImageView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", UserAvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, com.bigkoo.pickerview.R.id.tv_user_name, "field 'mTvUserName'", AppCompatTextView.class);
    target.mTvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'", AppCompatTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.bigkoo.pickerview.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvWechatCircle = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.tv_wechat_circle, "field 'mTvWechatCircle'", TextView.class);
    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQQ'", TextView.class);
    target.mTvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'mTvWeibo'", TextView.class);
    target.mTvBottomDec = Utils.findRequiredViewAsType(source, R.id.tv_bottom_dec, "field 'mTvBottomDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvUserCode = null;
    target.mUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserIntro = null;
    target.mEmptyView = null;
    target.mLlShare = null;
    target.mTvWechat = null;
    target.mTvWechatCircle = null;
    target.mTvQQ = null;
    target.mTvWeibo = null;
    target.mTvBottomDec = null;

    // Dropping target means this binder no longer refers to the fragment, even if the binder
    // itself is still held.
    this.target = null;
  }
}
