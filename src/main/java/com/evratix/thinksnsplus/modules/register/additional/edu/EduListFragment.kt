/*
 * Shows the user's education or work experience entries in a refreshable list. Each item has an
 * edit action, and the toolbar has an add action. Both open AddEduActivity with the list type, and
 * the edit action also passes the tapped item. The list is requested again on every resume, so
 * entries added or edited there show up on return. On back, the current list is put into the
 * activity result under BUNDLE_DATA_LIST before the activity finishes.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Intent
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.ExperienceMine
import com.evratix.thinksnsplus.modules.register.additional.edu.addedu.AddEduActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.functions.Action1
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EduListFragment : TSListFragment<EduListContract.Presenter, ExperienceMine>(), EduListContract.View {
    @Inject
    lateinit var mEduListPresenter: EduListPresenter
    /**
     * Starts as the education list and is overwritten from the arguments in initView; the toolbar
     * title, getType and both AddEduActivity launches follow it.
     */
    private var mType: Int = TYPE_EDU_LIST

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createAdapter()
    }

    override fun setCenterTitle(): String {
        return getString(R.string.title_edu_experience);
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun setRightTitle(): String {
        return getString(R.string.contiue_add_experience);
    }

    override fun setLeftImg(): Int {
        return R.mipmap.ico_title_back_pink;
    }

    override fun setLeftClick() {
        onBackPressed()
    }

    override fun setRightClick() {
        super.setRightClick()
        val bundle = Bundle();
        bundle.putInt(BUNDLE_TYPE, mType)
        AddEduActivity.start(context, bundle);
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun isRefreshEnable(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        // Builds the generated Dagger component from the app component and a module wrapping this
        // view, then injects this fragment.
        DaggerEduListPresenterComponent.builder().setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent()).setEduModule(EduListPresenterModule(this)).build().inject(this);
        super.initView(rootView)
        // The cast requires the refresh layout's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        val llp = mRefreshlayout.layoutParams as RelativeLayout.LayoutParams
        llp.topMargin = ConvertUtils.dp2px(mActivity, 10f)
        if (null != arguments) {
            // getInt gives 0 when BUNDLE_TYPE is absent, and 0 is not TYPE_EDU_LIST, so such a
            // bundle shows the work title.
            mType = arguments!!.getInt(BUNDLE_TYPE)
        }
        if (mType == TYPE_EDU_LIST) {
            mToolbarCenter.text = getString(R.string.title_edu_experience);
        } else {
            mToolbarCenter.text = getString(R.string.title_work_experience);
        }
    }

    override fun getType(): String {
        // Any value other than 1 maps to "work", including 0 from a bundle with no type.
        return if (mType == TYPE_EDU_LIST) TYPE_EDU_STR else TYPE_WORK_STR;
    }

    protected fun createAdapter(): CommonAdapter<ExperienceMine> {
        return object : CommonAdapter<ExperienceMine>(context, R.layout.item_edu_list, mListDatas) {
            override fun convert(holder: ViewHolder, data: ExperienceMine, position: Int) {
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvTime = holder.getView<TextView>(R.id.tv_time)
                val tvEdit = holder.getView<TextView>(R.id.tv_edit)
                // Education entries (type 1) show the nested educational title, and TextView shows
                // nothing if it is null; other entries use their own title.
                tvTitle.text = if (data.type == 1) data.educational?.title else data.title
                tvTime.text = data.stime
                // throttleFirst drops any further clicks within 1 ms of a passed click.
                RxView.clicks(tvEdit).throttleFirst(1, TimeUnit.MILLISECONDS)
                        .subscribe(Action1<Void> {
                            val bundle = Bundle()
                            // Handing over the tapped item puts AddEduActivity into editing that
                            // entry rather than adding one.
                            bundle.putParcelable("bundle_extro_info", data)
                            bundle.putInt(BUNDLE_TYPE, mType);
                            AddEduActivity.start(context, bundle);
                        })
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Uses the current mMaxId with isLoadMore false, so the list is reloaded after returning
        // from AddEduActivity.
        mPresenter.requestNetData(mMaxId, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f;
    }

    override fun onBackPressed() {
        val bundle = Bundle();
        // The cast throws if mListDatas is not an ArrayList.
        bundle.putParcelableArrayList(BUNDLE_DATA_LIST, mListDatas as ArrayList<ExperienceMine>)
        val intent = Intent()
        intent.putExtras(bundle)
        // RESULT_OK is set even when nothing changed, so the caller always gets the list back.
        activity!!.setResult(Activity.RESULT_OK, intent)
        activity!!.finish()
    }


    companion object {
        const val TYPE_EDU_LIST = 1
        const val TYPE_WORK_LIST = 2
        const val TYPE_EDU_STR = "edu"
        const val TYPE_WORK_STR = "work"
        const val BUNDLE_DATA_LIST = "bundle_data_list"
        const val BUNDLE_TYPE = "bundle_type"

        /**
         * A null bundle leaves no arguments, so mType keeps TYPE_EDU_LIST.
         */
        fun initFragment(bundle: Bundle?): EduListFragment {
            val fragment = EduListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onNetResponseSuccess(data: List<ExperienceMine>, isLoadMore: Boolean) {
       super.onNetResponseSuccess(data, isLoadMore)
    }
}
