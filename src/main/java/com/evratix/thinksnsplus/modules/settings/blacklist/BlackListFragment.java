/*
 * List screen of blacklisted users. onCreate builds the blacklist component with this fragment as
 * the view and injects the presenter field. The adapter receives the shared mListDatas list and
 * that presenter. isNeedRefreshDataWhenComeIn makes the list load from the network when the screen
 * opens.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

/**
 * The blacklisted users; a row opens the user's personal center, its remove button takes the
 * user off the blacklist.
 */
public class BlackListFragment extends TSListFragment<BlackListContract.Presenter, UserInfoBean>
        implements BlackListContract.View {

    @Inject
    BlackListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so presenter is set before getAdapter passes it on.
        DaggerBlackListPresenterComponent.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .blackListModule(new BlackListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.black_list);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Returning true loads the list on every entry, because the presenter keeps no cache.
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new BlackListAdapter(getContext(), R.layout.item_black_list, mListDatas, presenter);
    }
}
