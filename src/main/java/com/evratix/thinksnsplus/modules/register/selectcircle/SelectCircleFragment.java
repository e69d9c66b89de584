package com.evratix.thinksnsplus.modules.register.selectcircle;

import android.os.Bundle;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The circles by category, to pick the ones to join. So far only the page that the tabs showing
 * it open, empty; its categories and circles come with the choose-circles screens.
 */
public class SelectCircleFragment extends TSFragment {

    /**
     * 0 when picking circles at registration, 1 as the circles tab of the home page.
     */
    public static final String BUNDLE_PAGE_TYPE = "bundle_page_type";

    public static SelectCircleFragment newInstance(Bundle bundle) {
        SelectCircleFragment fragment = new SelectCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getPageType() {
        return getArguments() == null ? 0 : getArguments().getInt(BUNDLE_PAGE_TYPE);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
    }
}
