/*
 * Drives a school search screen: each change to the keyword field asks the presenter for matching
 * schools, and the list shows them through an adapter over the shared mListDatas. Picking a row,
 * or creating a school from the typed keyword, posts the chosen EducationalBean under the
 * "event_update_school_experience" tag and closes the activity. Dagger injection runs at the start
 * of initView, before the listeners that call mPresenter are bound. The bottom create bar is
 * visible only while the keyword is non-empty, and the presenter reports a creation result back
 * through createSchoolStatus.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.ExperienceMine.EducationalBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_search_school.*
import org.simple.eventbus.EventBus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SchoolSearchFragment : TSListFragment<SchoolListContract.Presenter, EducationalBean>(), SchoolListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    @Inject
    lateinit var schoolListPresenter: SchoolSearchPresenter

    override fun getAdapter(): RecyclerView.Adapter<*> = createAdapter()

    override fun showToolBarDivider(): Boolean = false

    override fun getBodyLayoutId(): Int = R.layout.fragment_search_school

    override fun getItemDecorationSpacing(): Float = 0f

    override fun showToolbar(): Boolean = false

    override fun isLoadingMoreEnable(): Boolean = false

    /**
     * Image shown when the search returns no schools.
     */
    override fun setEmptView(): Int {
        return R.mipmap.img_default_search
    }


    override fun initView(rootView: View) {
        // Injection comes before bindListeners, whose subscriptions call mPresenter.
        SchoolListPresenterComponentImpl.builder()
                .presenterModule(SchoolSearchPresenterModule(this))
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build().inject(this)
        super.initView(rootView)
        bindListeners()
        // The field starts empty, so the create bar starts hidden.
        updateCreateTip("")
    }

    private fun bindListeners() {
        // 取消
        RxView.clicks(fragment_info_search_cancle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    activity!!.finish()
                }
        // Every keyword change refreshes the create tip and searches again
        RxTextView.textChanges(fragment_info_search_edittext)
                .subscribe {
                    updateCreateTip(it.toString())
                    // max_id 0 and isLoadMore false mean each result replaces the list instead of
                    // being appended.
                    mPresenter.requestNetData(0L, false)
                }
        RxView.clicks(tv_create)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // The presenter reads the keyword from getSearchKeyWords, so the school is
                    // created from whatever text is in the field now.
                    mPresenter.createSchool()
                }

    }

    override fun createSchoolStatus(schools: List<EducationalBean>) {
        // An empty list means creation failed, because the presenter maps both failure and
        // exception to an empty list. On success, only the first returned school is posted.
        if (schools.size > 0) {
            showSnackSuccessMessage("创建学校成功！")
            activity!!.finish()
            EventBus.getDefault().post(schools[0], "event_update_school_experience")
        } else {
            showSnackErrorMessage("创建学校失败！")
        }
    }

    private fun updateCreateTip(s: String) {
        // For example, typing "abc" shows the bar with "abc" formatted into tips_create_school.
        if (s.isNotEmpty()) {
            ll_bottom.visibility = View.VISIBLE
            tv_des.text = getString(R.string.tips_create_school, s)
        } else {
            ll_bottom.visibility = View.GONE
        }
    }

    override fun getSearchKeyWords(): String {
        return fragment_info_search_edittext.text.toString()
    }


    companion object {

        fun newInstance(bundle: Bundle?): SchoolSearchFragment {
            val fragment = SchoolSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // position indexes mListDatas, the same list the adapter renders.
        EventBus.getDefault().post(mListDatas[position], "event_update_school_experience")
        activity?.finish()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun createAdapter(): CommonAdapter<EducationalBean> {
        // The adapter holds mListDatas itself, so rows follow whatever the base list code puts in
        // it.
        val adapter = object : CommonAdapter<EducationalBean>(context, R.layout.item_company, mListDatas) {

            override fun convert(holder: ViewHolder, data: EducationalBean, position: Int) {
                val textView = holder.getView<TextView>(R.id.tv_company)
                textView.text = data.title
            }
        }
        adapter.setOnItemClickListener(this)
        return adapter
    }

}
