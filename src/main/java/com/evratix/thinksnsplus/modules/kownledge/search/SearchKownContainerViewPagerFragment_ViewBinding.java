/*
 * ButterKnife binding for the knowledge search container: it finds the fragment container frame in
 * the source view and stores it in mHistoryFrame.
 */
package com.evratix.thinksnsplus.modules.kownledge.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public final class SearchKownContainerViewPagerFragment_ViewBinding implements Unbinder {
    private SearchKownContainerViewPagerFragment target;

    @UiThread
    public SearchKownContainerViewPagerFragment_ViewBinding(SearchKownContainerViewPagerFragment target, View source) {
        this.target = target;
        // Throws if fragment_container is missing or is not a FrameLayout.
        target.mHistoryFrame = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mHistoryFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws; mHistoryFrame itself stays set on the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
