/*
 * Binds the search fragment's views with Butter Knife. The constructor looks up the search field
 * and two buttons in the given root view and sends both button clicks to the fragment's single
 * onClick. The two click views are kept so unbind can later remove their listeners and clear every
 * binding.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class SearchFriendsFragment_ViewBinding<T extends SearchFriendsFragment> implements Unbinder {
  protected T target;

  private View searchBackView;

  private View searchCancelView;

  @UiThread
  public SearchFriendsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type, so the layout must
    // contain this field.
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.fragment_search_back, "method 'onClick'");
    searchBackView = view;
    // The debouncing listener ignores clicks that come in quick succession; both buttons call the
    // same onClick, so the fragment must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.fragment_search_cancle, "method 'onClick'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentInfoSearchEdittext = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;

    this.target = null;
  }
}
