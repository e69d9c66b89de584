/*
 * Binds three toolbar views in the fragment's layout and routes all their clicks to the fragment's
 * onClick. Only the right view is also stored on the fragment, as mTextView. unbind undoes the
 * constructor: it clears that field, removes each listener and drops every reference, and a second
 * call throws.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class MyFriendsListFragment_ViewBinding<T extends MyFriendsListFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach their listeners after the constructor returns.
   */
  private View rightView;
  private View leftView;
  private View centerView;

  @UiThread
  public MyFriendsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the right
    // view is not a TextView.
    target.mTextView = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTextView' and method 'onClick'"), R.id.tv_toolbar_right, "field 'mTextView'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left and center ids come from com.fenrerix.video.R, not the app R used for the right view.
    view = Utils.findRequiredView(source, com.fenrerix.video.R.id.tv_toolbar_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fenrerix.video.R.id.tv_toolbar_center, "method 'onClick'");
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of failing on the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;

    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    centerView.setOnClickListener(null);
    centerView = null;

    this.target = null;
  }
}
