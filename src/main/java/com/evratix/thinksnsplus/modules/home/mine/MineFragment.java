/*
 * Fragment for the first mine page, with the toolbar hidden and empty view and data setup. In
 * onCreate it builds a Dagger component over this fragment as the view and injects the presenter
 * field.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.os.Bundle;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;

import javax.inject.Inject;

/**
 * The first mine page, superseded by the mine2 page; it only injects its presenter.
 */
public class MineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View {

    @Inject
    MinePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate. It uses the app component for shared dependencies
        // and a MineModule holding this fragment as the view.
        MinePresenterComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_mine;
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
