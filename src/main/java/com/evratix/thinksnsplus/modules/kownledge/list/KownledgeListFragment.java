/*
 * Serves both category tabs and search pages, told apart by the page type argument that
 * newInstance stores. onCreate builds the component that sets mKownledgeListPresenter. The view
 * methods give the category from the arguments and the key from searchKey. A search page skips its
 * first load until doSearch sets a key, and doSearch then refreshes the list.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The knowledge items of one category (a tab of the knowledge pages), or those that hold a search
 * key: title and price.
 */
public class KownledgeListFragment extends TSListFragment<KownledgeListContract.Presenter, KownledgeBean>
        implements KownledgeListContract.View {

    public static final String BUNDLE_CATEGORY = "bundle_category";
    /**
     * Page type 3 marks a search page; the container passes 0 for its category tabs.
     */
    public static final String BUNDLE_PAGE_TYPE = "bundle_page_type";

    /**
     * Set by KownledgeListActivityMembersInjector, so it must stay package-private.
     */
    KownledgeListPresenter mKownledgeListPresenter;

    /**
     * Null until doSearch runs; autoLoadInitData checks it.
     */
    protected String searchKey;

    public static KownledgeListFragment newInstance(KownCategorysBean category, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_CATEGORY, category);
        bundle.putInt(BUNDLE_PAGE_TYPE, type);
        KownledgeListFragment fragment = new KownledgeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module carries this fragment as the view for the presenter that the component
        // builds.
        KownledgeListPresenterComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new KownledgeListModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * False when the page waits for a search key before it loads: a search page (type 3) loads
     * only what its key finds.
     */
    protected boolean autoLoadInitData() {
        // A tab of type 0 loads at once, a search page with no key waits, and a search page loads
        // once doSearch has set a key. The arguments must be set, as newInstance does, or this
        // throws.
        return getArguments().getInt(BUNDLE_PAGE_TYPE) != 3 || searchKey != null;
    }

    @Override
    protected void initData() {
        // Skipping super.initData skips the base class's first load.
        if (autoLoadInitData()) {
            super.initData();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CommonAdapter<KownledgeBean> adapter = new CommonAdapter<KownledgeBean>(getContext(), R.layout.item_kown_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, KownledgeBean kownledgeBean, int position) {
                holder.setText(R.id.tv_title, kownledgeBean.getTitle());
                // The price text combines the money price and the coin price with the score unit
                // name from DynamicRepository, coloured with the two given colours.
                holder.setText(R.id.tv_price, ShopUtils.convertDisplayPriceWithColorForKownledge(getContext(), kownledgeBean.getPrice(),
                        kownledgeBean.getScore(), DynamicRepository.getScoreUnitName(getContext().getApplicationContext()),
                        R.color.themeColor, R.color.colorT1));
            }
        };
        // A row opens the item's detail.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mListDatas, the same list the adapter was built on.
                KownledgeDetailActivity.Companion.startKownledgeDetailActivity(getContext(), mListDatas.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public Long getCurrenCategoryId() {
        // Also guards against null arguments, so a fragment not made through newInstance reports
        // null, meaning all categories.
        KownCategorysBean category = getArguments() == null ? null : getArguments().getParcelable(BUNDLE_CATEGORY);
        return category == null ? null : category.getId();
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void doSearch(String key) {
        // The key is stored first so that the refresh's request can read it through getSearchKey.
        searchKey = key;
        // Before the refresh layout exists the key is only kept, and autoLoadInitData then lets
        // initData load with it.
        if (mRefreshlayout != null) {
            autoRefresh(0);
        }
    }
}
