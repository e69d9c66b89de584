/*
 * Shows a coin bill list as a child page of CoinsFragment. The bill type given to newInstance is
 * stored in the arguments Bundle, and getBillType reads it back for the inherited list loading.
 * The inherited toolbar, divider, title and rule text are hidden. Pull-to-refresh is driven by the
 * parent: it can call onRefresh through its RefreshListener interface, and it is told through
 * finishRefresh when a load ends.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoinsDetailListFragment extends IntegrationDetailListFragment implements CoinsFragment.RefreshListener {
    public static final String TYPE_KEY = "type";


    /**
     * The type goes into the arguments Bundle rather than a field, because Android restores a
     * fragment's arguments when it re-creates the fragment.
     */
    public static CoinsDetailListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        CoinsDetailListFragment fragment = new CoinsDetailListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public Integer getBillType() {
        // Uses the inherited value only when there are no arguments at all. When arguments exist
        // but have no TYPE_KEY entry, the type is 0.
        return getArguments() == null ? super.getBillType() : Integer.valueOf(getArguments().getInt(TYPE_KEY, 0));
    }

    @Override
    protected void initView(@NotNull View rootView) {
        super.initView(rootView);
        // mTvRule is set up by the superclass, so it can only be hidden after super.initView has
        // run.
        mTvRule.setVisibility(View.GONE);
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    /**
     * Left empty so no title text is set.
     */
    @Override
    protected void setCenterText(@Nullable String centerText) {

    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }


    @Override
    public void onRefresh() {
        // Passes null to the inherited onRefresh, so a refresh started by the parent reloads this
        // list.
        onRefresh(null);
    }

    @Override
    public void hideRefreshState(boolean isLoadMore, boolean isNoMoreData) {
        super.hideRefreshState(isLoadMore, isNoMoreData);
        Fragment parentFragment = getParentFragment();
        // Only a CoinsFragment parent is told to end its refresh indicator; any other parent is
        // ignored.
        if (parentFragment instanceof CoinsFragment) {
            ((CoinsFragment) parentFragment).finishRefresh();
        }
        // After a first-page load, this list's own pull-to-refresh is switched off, which leaves
        // refreshing to the parent. Load-more completions leave the setting unchanged.
        if (!isLoadMore) {
            mRefreshlayout.setEnableRefresh(false);
        }

    }
}
