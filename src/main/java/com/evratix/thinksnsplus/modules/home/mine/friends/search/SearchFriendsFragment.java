/*
 * Hosts the search list without a toolbar, in its own layout, with load-more off. Text changes in
 * the edit box drive the requests, and getSearchKeyWord gives the presenter the text to filter by.
 * Rows reuse the friends list's adapter.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * A search box over the friends whose name holds what is typed; each change of the text searches
 * again.
 */
public class SearchFriendsFragment extends TSListFragment<SearchFriendsContract.Presenter, UserInfoBean>
        implements SearchFriendsContract.View {

    DeleteEditText mFragmentInfoSearchEdittext;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_friends;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // textChanges emits the current text as soon as it is subscribed, so one empty search runs
        // when the view is built. bindToLifecycle ends the subscription with the fragment.
        RxTextView.textChanges(mFragmentInfoSearchEdittext)
                .compose(bindToLifecycle())
                .subscribe(text -> requestNetData(DEFAULT_PAGE_MAX_ID, false));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new MyFriendsListAdapter(getContext(), mListDatas, mPresenter);
    }

    @Override
    public String getSearchKeyWord() {
        return mFragmentInfoSearchEdittext.getText().toString().trim();
    }

    /**
     * The back and the cancel buttons both leave the search.
     */
    public void onClick(View view) {
        onBackPressed();
    }
}
