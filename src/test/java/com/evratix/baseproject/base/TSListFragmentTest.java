/*
 * Drives a small TSListFragment subclass inside a Robolectric activity through a stub presenter
 * that records every request. After each answer it checks the list size, the footer text and the
 * empty view. The stub answers cache requests at once with nothing, which makes the fragment go to
 * the network, so each test starts with a cache request and a network request already recorded.
 * Tests then feed pages into onNetResponseSuccess, or an error into onResponseError, as a real
 * presenter would.
 */
package com.evratix.baseproject.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The list fragment's paging, refresh and empty state, driven as a list presenter drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class TSListFragmentTest {

    public static class ListFragment extends TSListFragment<ListPresenter, String> {
        @Override
        protected RecyclerView.Adapter getAdapter() {
            // The adapter is built on mListDatas, so the rows show whatever the fragment keeps in
            // its list.
            return new CommonAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mListDatas) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(android.R.id.text1, s);
                }
            };
        }
    }

    /** Records the requests; the cache is empty. */
    public static class ListPresenter implements ITSListPresenter<String> {
        final List<String> requests = new ArrayList<>();
        ITSListView<String, ListPresenter> view;

        @Override
        public void requestNetData(Long maxId, boolean isLoadMore) {
            requests.add("net " + isLoadMore);
        }

        @Override
        public void requestCacheData(Long maxId, boolean isLoadMore) {
            // Answers synchronously with an empty list, so the empty cache result reaches the
            // fragment during its start-up.
            requests.add("cache " + isLoadMore);
            view.onCacheResponseSuccess(Collections.<String>emptyList(), isLoadMore);
        }

        @Override
        public boolean insertOrUpdateData(List<String> data, boolean isLoadMore) {
            return true;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onDestroy() {
        }
    }

    private ListFragment fragment;
    private ListPresenter presenter;

    @Before
    public void show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ListFragment();
        presenter = new ListPresenter();
        // The view is wired before the fragment is added, because the cache answer calls back into
        // it while the fragment starts.
        presenter.view = fragment;
        fragment.setPresenter(presenter);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work the fragment posted while starting, so the first requests are recorded
        // before a test runs.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A list of identical rows; only the count matters to the fragment's paging.
     */
    private static List<String> page(int size) {
        String[] rows = new String[size];
        Arrays.fill(rows, "row");
        return Arrays.asList(rows);
    }

    @Test
    public void anEmptyCacheGoesToTheServerThenPagesUntilAShortPage() {
        // The empty cache answer is followed by a first network request, not a load-more.
        assertEquals(Arrays.asList("cache false", "net false"), presenter.requests);

        fragment.onNetResponseSuccess(page(TSListFragment.DEFAULT_PAGE_SIZE), false);
        // A full page of DEFAULT_PAGE_SIZE rows; this assertion fixes that size at 15.
        assertEquals(15, fragment.getListDatas().size());

        fragment.onLoadMore(fragment.mRefreshlayout);
        assertEquals("net true", presenter.requests.get(2));
        // 3 rows is fewer than a page, so the list grows to 15 + 3 = 18 and the footer says there
        // is no more data.
        fragment.onNetResponseSuccess(page(3), true);
        assertEquals(18, fragment.getListDatas().size());
        assertEquals(fragment.getString(R.string.ts_list_no_more_data), ((TextView) fragment.mFooterView).getText().toString());

        fragment.onRefresh(fragment.mRefreshlayout);
        assertEquals("net false", presenter.requests.get(3));
        // A refresh replaces the list rather than adding to it: 2 rows remain, and with rows
        // present the empty view is hidden.
        fragment.onNetResponseSuccess(page(2), false);
        assertEquals(2, fragment.getListDatas().size());
        assertEquals(View.GONE, fragment.mEmptyView.getVisibility());
    }

    @Test
    public void aFailedFirstPageShowsTheNetworkErrorOnTheEmptyView() {
        // A failed first page (not a load-more) on an empty list shows the empty view in its
        // network-error state.
        fragment.onResponseError(new IOException("no network"), false);
        assertEquals(View.VISIBLE, fragment.mEmptyView.getVisibility());
        assertEquals(EmptyView.STATE_NETWORK_ERROR, fragment.mEmptyView.getErrorState());
    }
}
