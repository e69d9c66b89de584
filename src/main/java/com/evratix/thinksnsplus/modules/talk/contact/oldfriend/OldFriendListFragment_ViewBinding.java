/*
 * Binds the three empty-state views of OldFriendListFragment by id from the root view passed in,
 * and sets them back to null on unbind.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class OldFriendListFragment_ViewBinding<T extends OldFriendListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OldFriendListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.mLlEmptyOld = Utils.findRequiredViewAsType(source, R.id.ll_empty_old, "field 'mLlEmptyOld'", LinearLayout.class);
    target.mTvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_empty_des, "field 'mTvEmptyDes'", TextView.class);
    target.mTvCreateCircle = Utils.findRequiredViewAsType(source, R.id.tv_create_circle, "field 'mTvCreateCircle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlEmptyOld = null;
    target.mTvEmptyDes = null;
    target.mTvCreateCircle = null;

    this.target = null;
  }
}
