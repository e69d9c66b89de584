/*
 * Connects a ContactFragment's view fields to views found under a source view and later releases
 * them. The constructor looks up eleven views by id and assigns them to the fragment, and unbind
 * sets the same eleven fields back to null. A binding object serves one fragment for one
 * bind/unbind cycle.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.thinksnsplus.widget.SideLetterBar2;

public class ContactFragment_ViewBinding<T extends ContactFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContactFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is absent under source or the view has
    // another type; the quoted field name is used only in that error message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TextView.class);
    target.mLlNotifyCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_notify_count, "field 'mLlNotifyCount'", LinearLayout.class);
    target.mTvNotifyCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_notify_count, "field 'mTvNotifyCount'", TextView.class);
    target.mLlGroupCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_group_count, "field 'mLlGroupCount'", LinearLayout.class);
    target.mTvGroupCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_group_count, "field 'mTvGroupCount'", TextView.class);
    target.mLlOriginalCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_original_count, "field 'mLlOriginalCount'", LinearLayout.class);
    target.mTvOriginalCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_original_count, "field 'mTvOriginalCount'", TextView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mTvEditGroup = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_edit_group, "field 'mTvEditGroup'", TextView.class);
    target.mLetter = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_letter_overlay, "field 'mLetter'", TextView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.letters_bar, "field 'mLetterBar'", SideLetterBar2.class);
  }

  /**
   * Subclasses that override unbind must call this version, because it is the one that clears the
   * fragment's fields and the target reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this check after the target was cleared below, so repeated
    // unbinding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected after unbind while the fragment object itself
    // lives on; using any of these fields after unbind gives null.
    target.searchView = null;
    target.mLlNotifyCount = null;
    target.mTvNotifyCount = null;
    target.mLlGroupCount = null;
    target.mTvGroupCount = null;
    target.mLlOriginalCount = null;
    target.mTvOriginalCount = null;
    target.mRvCategory = null;
    target.mTvEditGroup = null;
    target.mLetter = null;
    target.mLetterBar = null;

    // Clearing the target makes this binding single-use, since the guard above rejects any later
    // unbind.
    this.target = null;
  }
}
