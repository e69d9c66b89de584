/*
 * Butter Knife binding that finds the letter overlay and the letter bar in the fragment's view and
 * assigns them to its fields. unbind() clears both fields and allows only one call.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.SideLetterBar2;

public class TownsManListFragment_ViewBinding<T extends TownsManListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TownsManListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or of another type, so the
    // layout must contain both ids.
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'mLetter'", TextView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.letters_bar, "field 'mLetterBar'", SideLetterBar2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLetter = null;
    target.mLetterBar = null;
  }
}
