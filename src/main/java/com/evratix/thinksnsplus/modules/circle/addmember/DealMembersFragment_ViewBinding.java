/*
 * Finds each annotated view by id in the inflated root and assigns it to the matching fragment
 * field; a missing view or a view of the wrong type makes the lookup throw. unbind sets those
 * fields to null so the fragment keeps no views after teardown, and it clears target so a second
 * call throws.
 */
package com.evratix.thinksnsplus.modules.circle.addmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.widget.SideLetterBar2;

public class DealMembersFragment_ViewBinding<T extends DealMembersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DealMembersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field name passed to each lookup appears in the exception message when the view is
    // missing or of the wrong type.
    target.mEditSearchFriends = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mEditSearchFriends'", DeleteEditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_search, "field 'mLinearLayout'", LinearLayout.class);
    target.mLetter = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_letter_overlay, "field 'mLetter'", TextView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.letters_bar, "field 'mLetterBar'", SideLetterBar2.class);
    target.mLlAllSelect = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_all_select, "field 'mLlAllSelect'", LinearLayout.class);
    target.mCbAllSelect = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.cb_all_select, "field 'mCbAllSelect'", ImageView.class);
    target.mTvAllSelect = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_all_select, "field 'mTvAllSelect'", TextView.class);
    target.mTvCreateGroup = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_create_group, "field 'mTvCreateGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a repeated call fails here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditSearchFriends = null;
    target.mLinearLayout = null;
    target.mLetter = null;
    target.mLetterBar = null;
    target.mLlAllSelect = null;
    target.mCbAllSelect = null;
    target.mTvAllSelect = null;
    target.mTvCreateGroup = null;

    this.target = null;
  }
}
