/*
 * Adapts the knowledge list to search, so that typed text alone decides what it loads.
 * onEditChanged records a changed searchKey and triggers a refresh. The parent's network request
 * completes in onNetResponseSuccess, which passes that key on to the success listener if one is
 * set. initFragment returns a new instance whose page type sits in its arguments.
 */
package com.evratix.thinksnsplus.modules.search.fragments

import android.os.Bundle
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener

/**
 * @Describe 搜索知识列表
 */
class SearchKownListFragment :KownledgeListFragment(),ISearchListener {

    /**
     * Null until setISearchSuceesListener runs; successes before that are not reported to anyone.
     */
    private var mISearchSuceesListener: ISearchSuceesListener? = null

    fun setISearchSuceesListener(listener: ISearchSuceesListener) {
        this.mISearchSuceesListener = listener
    }

    /**
     * A criteria equal to the stored searchKey is ignored, so the same text typed twice sends one
     * request.
     */
    override fun onEditChanged(criteria: String?) {
        // 过滤重复搜索
        if (criteria != searchKey) {
            searchKey = criteria
            // When the layout's state reports v, onRefresh is called directly; otherwise
            // autoRefresh starts the refresh through the layout.
            if (mRefreshlayout.state.v) {
                onRefresh(mRefreshlayout as RefreshLayout)
            } else {
                mRefreshlayout.autoRefresh()
            }
        }
    }

    /**
     * Together these overrides disable startup loading, cache reads and category filtering,
     * leaving search as the only trigger.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return false
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {}

    override fun autoLoadInitData(): Boolean {
        return false
    }

    override fun getCurrenCategoryId(): Long? {
        return null
    }

    override fun isRefreshEnable(): Boolean {
        return true
    }

    override fun onNetResponseSuccess(data: List<KownledgeBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Called after the parent's handling, on both refresh and load-more responses, with the
        // searchKey current at that moment.
        mISearchSuceesListener?.onSearchSucees(searchKey)
    }

    companion object {

        const val GOODS_TYPE_SEARCH =3

        /**
         * Stores the type under bundle_page_type; the default is GOODS_TYPE_SEARCH.
         */
        fun initFragment(type: Int = GOODS_TYPE_SEARCH): SearchKownListFragment {
            val searchKownListFragment = SearchKownListFragment()
            val bundle = Bundle()
            // 类型
            bundle.putInt("bundle_page_type", type)
            searchKownListFragment.arguments = bundle
            return searchKownListFragment
        }
    }
}
