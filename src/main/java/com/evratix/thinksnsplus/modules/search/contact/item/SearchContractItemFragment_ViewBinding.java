/*
 * Binds three views of a SearchContractItemFragment from a root view and clears them again. The
 * constructor looks up each view by id and stores it in the fragment's field. unbind drops both
 * the fragment reference and those fields.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public final class SearchContractItemFragment_ViewBinding implements Unbinder {
  private SearchContractItemFragment fragment;

  @UiThread
  public SearchContractItemFragment_ViewBinding(SearchContractItemFragment fragment,
      View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    fragment.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    fragment.mFragmentInfoSearchCancle = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle'", TextView.class);
    fragment.mTvResult = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_search_result, "field 'mTvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchContractItemFragment fragment = this.fragment;
    // A second unbind throws, since the first one cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fields stops the fragment from holding on to views after unbinding.
    fragment.mFragmentInfoSearchEdittext = null;
    fragment.mFragmentInfoSearchCancle = null;
    fragment.mTvResult = null;
  }
}
