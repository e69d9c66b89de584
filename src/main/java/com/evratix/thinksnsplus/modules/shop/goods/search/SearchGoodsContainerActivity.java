/*
 * Shows the search history over the goods list and, on a search key or a tapped history entry,
 * hides the history and hands the key to the goods list. Both fragments are added once at
 * creation, so later searches only hide the history and pass the key on; the history is never
 * shown again once hidden.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.modules.search.IHistoryCententClickListener;
import com.evratix.thinksnsplus.modules.search.fragments.SearchGoodsListFragment;
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * The goods search, which the shop home's search button opens: the past searches first, then the
 * goods that match the key.
 */
public class SearchGoodsContainerActivity extends AppCompatActivity implements IHistoryCententClickListener {

    private EditText mSearchEditText;
    private SearchHistoryFragment mHistoryFragment;
    private SearchGoodsListFragment mGoodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        mSearchEditText = findViewById(R.id.searchEditText);
        mHistoryFragment = SearchHistoryFragment.newInstance(SearchModel.HISTORY_MODE_GOODS);
        mHistoryFragment.setHistoryCententClickListener(this);
        mGoodsFragment = SearchGoodsListFragment.Companion.initFragment(SearchGoodsListFragment.GOODS_TYPE_SEARCH);
        // The goods list goes into fl_goods and the history into fragment_container. commitNow
        // attaches both at once, so a search straight after creation can hide the history and
        // reach the goods list.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_goods, mGoodsFragment)
                .add(R.id.fragment_container, mHistoryFragment)
                .commitNow();
        // Only the keyboard's search action starts a search; typing alone does nothing, and the
        // text is trimmed first, so "  shoes " searches "shoes".
        RxTextView.editorActionEvents(mSearchEditText).subscribe(event -> {
            if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                search(mSearchEditText.getText().toString().trim());
            }
        });
    }

    /**
     * The tapped history text is put into the field and searched as it is, without trimming.
     */
    @Override
    public void onContentClick(String s) {
        mSearchEditText.setText(s);
        search(s);
    }

    private void search(String key) {
        // An empty key, including one that was only spaces before trimming, leaves the history
        // shown and the list unchanged.
        if (!TextUtils.isEmpty(key)) {
            // The hide is committed synchronously before the list gets the key, so the history is
            // gone when the results load.
            getSupportFragmentManager().beginTransaction().hide(mHistoryFragment).commitNow();
            mGoodsFragment.onEditChanged(key);
        }
    }
}
