/*
 * Shows the contact search. Pressing the keyboard's search key passes the keyword to the adapter
 * and asks for the first page again. Refresh, load more and the request on entry are all turned
 * off, so the list stays empty until the first search. The presenter is injected in onCreate with
 * this fragment as its view.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.search.SearchContactBean;

import javax.inject.Inject;

/**
 * The search over the user's friends, group chats and organizations: a search box, then one
 * section per kind with at most three results and its "more" entry.
 */
public class SearchContactFragment extends TSListFragment<SearchContactContract.Presenter, SearchContactBean>
        implements SearchContactContract.View {

    @Inject
    SearchContactPresenter presenter;

    private DeleteEditText mFragmentInfoSearchEdittext;
    private SearchContactAdapter mSearchContactAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built for each fragment instance, so each fragment gets its own
        // presenter.
        SearchContactComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchContactModule(new SearchContactModule(this))
                .build().inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_contact;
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
    protected boolean isRefreshEnable() {
        return false;
    }

    /**
     * With no cached data, nothing is requested on entry; results appear only after a search.
     */
    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mFragmentInfoSearchEdittext = rootView.findViewById(R.id.fragment_info_search_edittext);
        mFragmentInfoSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled. Other editor actions return false so the system
            // still processes them.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The adapter receives the keyword before the request starts.
                mSearchContactAdapter.setKeyword(getKeyWord());
                // a new search asks for the first page of the joined groups again
                mPage = DEFAULT_PAGE;
                requestNetData(DEFAULT_PAGE_MAX_ID, false);
                return true;
            }
            return false;
        });
        rootView.findViewById(R.id.fragment_info_search_cancle).setOnClickListener(v -> mActivity.finish());
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas, so list changes made by the base class reach it directly.
        // The search listener uses mSearchContactAdapter, so this must run before the first search
        // key press.
        mSearchContactAdapter = new SearchContactAdapter(getContext(), mListDatas);
        return mSearchContactAdapter;
    }

    @Override
    public String getKeyWord() {
        // Leading and trailing spaces are dropped, and an empty box gives "".
        return mFragmentInfoSearchEdittext.getText().toString().trim();
    }
}
