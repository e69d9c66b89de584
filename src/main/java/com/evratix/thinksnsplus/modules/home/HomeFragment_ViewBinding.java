/*
 * Binds the views of a home screen layout into a HomeFragment's fields and sends clicks on five
 * regions to the fragment's onClick. The constructor looks up each required view in the source
 * view and assigns it to the target. It then attaches debouncing click listeners to the five
 * clickable views and keeps those views in its own private fields. unbind later clears the
 * target's fields and detaches those listeners. A second unbind call throws, because target is
 * already null.
 */
package com.evratix.thinksnsplus.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.thinksnsplus.R;

/**
 * T lets one binding serve HomeFragment or any subclass, since every field is written through
 * target.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Stays set until unbind, which treats null as already cleared.
   */
  protected T target;

  /**
   * This and the other four view fields are kept only so unbind can detach their listeners,
   * because target holds no reference to these five views.
   */
  private View homeTabView;

  private View findTabView;

  private View messageTabView;

  private View mineTabView;

  private View postButtonView;

  /**
   * The quoted description strings name the field or method in the error ButterKnife raises when a
   * required view id is absent from source or the view has the wrong type.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable region before it is stored in its own field.
    View view;
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'",
        ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'",
        TextView.class);
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'",
        ImageView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'",
        TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'",
        ImageView.class);
    target.mVMessageTip = Utils.findRequiredViewAsType(source, R.id.v_message_tip,
        "field 'mVMessageTip'", BadgeView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'",
        TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'",
        ImageView.class);
    target.mVMineTip = Utils.findRequiredViewAsType(source, R.id.v_mine_tip, "field 'mVMineTip'",
        BadgeView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'",
        TextView.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'",
        NoPullViewPager.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source,
        com.youshi8app.youshi.R.id.ll_bottom_container, "field 'mLlBottomContainer'",
        LinearLayout.class);
    target.mIvPost = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'mIvPost'",
            ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    homeTabView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five regions call the same onClick, so the fragment must tell them apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    findTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    messageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_post, "method 'onClick'");
    postButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so these fields are cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is nulled only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHome = null;
    target.mTvHome = null;
    target.mIvFind = null;
    target.mTvFind = null;
    target.mIvMessage = null;
    target.mVMessageTip = null;
    target.mTvMessage = null;
    target.mIvMine = null;
    target.mVMineTip = null;
    target.mTvMine = null;
    target.mVpHome = null;
    target.mLlBottomContainer = null;
    target.mIvPost = null;

    // Each listener holds target, so it is removed before the field is dropped; otherwise a view
    // that outlives the fragment would keep the fragment reachable.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    findTabView.setOnClickListener(null);
    findTabView = null;
    messageTabView.setOnClickListener(null);
    messageTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
    postButtonView.setOnClickListener(null);
    postButtonView = null;

    // Cleared last so a later unbind call hits the guard above instead of repeating the cleanup.
    this.target = null;
  }
}
