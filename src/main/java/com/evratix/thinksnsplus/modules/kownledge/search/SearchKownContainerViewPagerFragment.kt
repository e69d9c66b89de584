/*
 * Shows knowledge search results as category tabs, reusing the parent knowledge container and
 * replacing its loading with keyword-driven search. At start-up a search history fragment fills
 * the history container. A keyword can come from the keyboard search action or from a history
 * click, and both paths go through applySearchKeyword. That method stores the keyword and hides
 * the history. If no tabs exist yet, it loads data; otherwise it pushes the keyword to every list
 * page. When tabs are rebuilt, updateViewPagerFragment re-applies the stored keyword.
 */
package com.evratix.thinksnsplus.modules.kownledge.search

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import butterknife.BindView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.common.utils.ActivityUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListContract
import com.evratix.thinksnsplus.modules.search.IHistoryCententClickListener
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment
import kotlinx.android.synthetic.main.fragment_search_kown_list_viewpager.*

/**
 *
 * @Description: 资讯搜结果性容器 fragment
 */
class SearchKownContainerViewPagerFragment : KownledgeContainerViewPagerFragment(), IHistoryCententClickListener {

    @BindView(R.id.fragment_container)
    lateinit var mHistoryFrame: FrameLayout

    // Holds the last applied keyword, so that tabs rebuilt later by updateViewPagerFragment can
    // search with it.
    private var keyword: String = ""


    override fun initView(rootView: View) {
        super.initView(rootView)
        addHistoryFragment()
        // Only the IME search action triggers a search, and only when the trimmed text is
        // non-blank. The untrimmed text is what gets passed on.
        RxTextView.editorActionEvents(searchEditText).subscribe {
            if (it.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(searchEditText.text.toString().trim())) {
                    applySearchKeyword(searchEditText.text.toString())
                    DeviceUtils.hideSoftKeyboard(context, searchEditText)
                }
            }
        }
        // The publish button from the parent layout is hidden on the search screen.
        iv_pub_kown.visibility = View.GONE
    }

    // Left empty so nothing loads before the first search; loadData is called instead from
    // applySearchKeyword.
    override fun initData() {
    }


    override fun updateViewPagerFragment() {
        // Both lists are cleared before refilling, so titles and pages stay matched one-to-one, in
        // the order of categorys.
        titles.clear()
        mFragmentList.clear()
        categorys.forEach {
            titles.add(it.name)
            mFragmentList.add(KownledgeListFragment.newInstance(it, 3))
        }
        mTsvToolbar.notifyDataSetChanged(titles)
        tsViewPagerAdapter.bindData(mFragmentList, titles.toTypedArray())
        // Setting the limit to one less than the tab count keeps every page alive. For example,
        // with 4 categories the limit is 3, so all pages can receive doSearch.
        mVpFragment.offscreenPageLimit = titles.size - 1
        // Runs after the adapter has new pages, so the freshly created fragments get the current
        // keyword.
        searchFragments(keyword)
    }

    private fun addHistoryFragment() {
        val searchHistoryFragment = SearchHistoryFragment.newInstance(SearchModel.HISTORY_MODE_GOODS)
        searchHistoryFragment.setHistoryCententClickListener(this)
        // Forces a non-null activity, so this must run while the fragment is attached.
        ActivityUtils.addFragmentToActivity(activity!!.supportFragmentManager, searchHistoryFragment,
                R.id.fragment_container)
    }


    override fun onContentClick(s: String?) {
        if (!s.isNullOrEmpty()) {
            searchEditText.setText(s)
            // Puts the cursor at the end of the inserted history text.
            searchEditText.setSelection(s!!.length)
            applySearchKeyword(s)
        }
    }

    /**
     * 触发Fragment 中的搜索
     */
    private fun applySearchKeyword(text: String) {
        if (!TextUtils.isEmpty(text)) {
            keyword = text
            mHistoryFrame.visibility = View.GONE
            // With no pages yet, loadData is called instead, and the stored keyword is applied
            // when the pages are built.
            if (mFragmentList.isEmpty()) {
                loadData()
            } else {
                searchFragments(text)
            }
        }
    }

    private fun searchFragments(text: String) {
        mFragmentList.forEach {
            // Pages that do not implement KownledgeListContract.View are skipped silently.
            if (it is KownledgeListContract.View) {
                it.doSearch(text)
            }
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_search_kown_list_viewpager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * @return fragment
         */
        fun initFragment(): SearchKownContainerViewPagerFragment {
            return SearchKownContainerViewPagerFragment()
        }
    }

}
