/*
 * Builds its tabs only after the server answers. initTitles and initFragments start empty,
 * initData loads the categories, and updateViewPagerFragment then fills the toolbar and the pager
 * adapter together. The repository comes from injection in onCreate and is read by loadData.
 */
package com.evratix.thinksnsplus.modules.kownledge.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge categories as tabs, injected from the app-wide graph: one knowledge list per
 * category that the server holds.
 */
public class KownledgeContainerViewPagerFragment extends TSViewPagerFragment<IBasePresenter> {

    /**
     * Package-private so that KownledgeContainerFactory can set it.
     */
    KownledgeRepository mKownledgeRepository;

    protected final List<KownCategorysBean> categorys = new ArrayList<>();
    protected final List<String> titles = new ArrayList<>();

    public static KownledgeContainerViewPagerFragment newInstance() {
        return new KownledgeContainerViewPagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mKownledgeRepository, which loadData reads, so this must run before any load.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    @Override
    protected List<String> initTitles() {
        return new ArrayList<>();
    }

    @Override
    protected List<Fragment> initFragments() {
        return new ArrayList<>();
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Loads the categories, then makes their tabs.
     */
    protected void loadData() {
        // Each successful load replaces the categories instead of adding to them, so reloading
        // does not duplicate tabs.
        mKownledgeRepository.getKnowledgeCategories().subscribe(new BaseSubscriber<List<KownCategorysBean>>() {
            @Override
            protected void onSuccess(List<KownCategorysBean> data) {
                categorys.clear();
                categorys.addAll(data);
                updateViewPagerFragment();
            }
        });
    }

    protected void updateViewPagerFragment() {
        // Titles and fragments are rebuilt together so that index i of each refers to the same
        // category. Every list gets page type 0, so it loads without a search key.
        titles.clear();
        mFragmentList.clear();
        for (KownCategorysBean category : categorys) {
            titles.add(category.getName());
            mFragmentList.add(KownledgeListFragment.newInstance(category, 0));
        }
        mTsvToolbar.notifyDataSetChanged(titles);
        // The toolbar and the adapter get the same titles, which keeps the tab labels in step with
        // the pages.
        tsViewPagerAdapter.bindData(mFragmentList, titles.toArray(new String[0]));
    }
}
