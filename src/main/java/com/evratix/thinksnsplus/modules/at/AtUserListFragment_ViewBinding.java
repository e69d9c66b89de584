/*
 * Binds the views of an AtUserListFragment's layout to the fragment's fields and clears them
 * again. The constructor finds each required view id in the source view and casts it to the
 * field's type. unbind nulls the same eight fields and drops the target, so each binding can be
 * unbound only once.
 */
package com.evratix.thinksnsplus.modules.at;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;

public class AtUserListFragment_ViewBinding<T extends AtUserListFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public AtUserListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is not
        // found or the view has the wrong type, so a layout missing any of these ids fails at bind
        // time.
        target.mFragmentSearchBack = Utils.findRequiredViewAsType(source, R.id.fragment_search_back, "field 'mFragmentSearchBack'", ImageView.class);
        target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
        target.mFragmentSearchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_search_container, "field 'mFragmentSearchContainer'", RelativeLayout.class);
        target.mStubToptip = Utils.findRequiredViewAsType(source, R.id.stub_toptip, "field 'mStubToptip'", ViewStub.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
        target.mStubEmptyView = Utils.findRequiredViewAsType(source, R.id.stub_empty_view, "field 'mStubEmptyView'", ViewStub.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, com.bigkoo.pickerview.R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this guard and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the fragment from keeping references to views of this layout
        // once unbound.
        target.mFragmentSearchBack = null;
        target.mFragmentInfoSearchEdittext = null;
        target.mFragmentSearchContainer = null;
        target.mStubToptip = null;
        target.mSwipeTarget = null;
        target.mRefreshlayout = null;
        target.mStubEmptyView = null;
        target.mLlContainer = null;

        // Clearing target makes any later unbind fail at the guard above.
        this.target = null;
    }
}
