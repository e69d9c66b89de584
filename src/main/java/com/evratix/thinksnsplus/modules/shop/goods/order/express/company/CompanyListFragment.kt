/*
 * Lets the user search express companies and pick one. Typing asks the presenter for results from
 * offset zero, and clearing the box puts back the hot list that the presenter supplied earlier.
 * Load more is allowed only while there is search text. Tapping a row posts that company on the
 * default EventBus and closes the host activity, so the caller learns the choice from the event.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.simple.eventbus.EventBus

/**
 * @Package com.evratix.thinksnsplus.modules.shop.goods.order.express.company
 */
class CompanyListFragment : TSListFragment<CompanyListContract.Presenter, ExpressCompany>(), CompanyListContract.View,MultiItemTypeAdapter.OnItemClickListener{

    @Inject
    lateinit var mCompanyListPresenter: CompanyListPresenter

    /**
     * Null until the presenter calls setHotCompanyList, and while it is null, clearing the search
     * box shows nothing new.
     */
    private var mHotCompanyList :List<ExpressCompany>? = null


    override fun getAdapter(): CommonAdapter<ExpressCompany> {
        val commonAdapter = object : CommonAdapter<ExpressCompany>(getContext(), R.layout.item_company, mListDatas) {
            override fun convert(holder: ViewHolder, data: ExpressCompany, position: Int) {
                val tvCompany = holder.getView<TextView>(R.id.tv_company)
                tvCompany.text = data.name
            }
        }
        commonAdapter.setOnItemClickListener(this)
        return commonAdapter
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }



    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_search_company
    }

    /**
     *  加载更多时，如果搜索框无内容，只加载一页数据
     */
    override fun isLoadingMoreEnable(): Boolean {
        // This reads the fragment's view, so it must only run once that view exists.
        val searchEdite = view!!.findViewById<DeleteEditText>(R.id.fragment_info_search_edittext)

        return !TextUtils.isEmpty(searchEdite.text)
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_search
    }

    override fun initView(rootView: View) {
        // Injection runs before super.initView and initListener, so the injected presenter is in
        // place when they run.
        DaggerCompanyListComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .companyListModule(CompanyListModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
        initListener()

    }

    private fun initListener() {
        RxView.clicks(view!!.findViewById<TextView>(R.id.fragment_info_search_cancle))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Any>())
                .subscribe { activity!!.finish() }
        // textChanges also emits the current text when subscribed, so the starting state is
        // applied at once.
        RxTextView.textChanges(view!!.findViewById<DeleteEditText>(R.id.fragment_info_search_edittext)).subscribe {
            mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable)
            if (it.isEmpty() && mHotCompanyList!=null){
                // Shows the cached hot list as a fresh page rather than an appended one, for
                // example after the last typed letter is deleted.
                onNetResponseSuccess(mHotCompanyList!!,false)
            }
            if (it.isNotEmpty())
                // Each change restarts the search at offset 0 as a refresh, not a load more.
                mPresenter.requestNetData(0L, false)

        }
    }

    override fun setHotCompanyList(expressCompanys: List<ExpressCompany>) {
        mHotCompanyList = expressCompanys
    }

    override fun onNetResponseSuccess(data: List<ExpressCompany>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Sets the refresh switch again after the base class has shown the data.
        mRefreshlayout.setEnableRefresh(isRefreshEnable)
    }

    override fun getSearchKeyWords(): String {
        val searchEdite = view!!.findViewById<DeleteEditText>(R.id.fragment_info_search_edittext)
        // The text is returned untrimmed, so a box holding only spaces still counts as having
        // keywords.
        return searchEdite.text.toString()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Posts the tapped company under the tag event_get_choose_company before finishing, for
        // example mListDatas[2] for the third row.
        EventBus.getDefault().post(mListDatas[position],"event_get_choose_company")
        activity?.finish()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    /**
     * The presenter asks a search's next page from the rows shown once some are: e.g. 15.
     */
    override fun getMaxId(data: MutableList<ExpressCompany>): Long {
        // An empty list gives 0, the same start that a new search uses.
        return data.size.toLong()
    }


    companion object {

        /**
         * The bundle, even when null, becomes the fragment's arguments unchanged.
         */
        fun initFragment(bundle: Bundle?): CompanyListFragment {
            val fragment = CompanyListFragment()
            fragment.arguments = bundle
            return fragment
        }
        /**
         * 热门列表
         */
        const val POP_COMPANY = 1
        const val USAGES_COUNT_DESC = "usages_count desc"
    }
}
