/*
 * Lets the user switch two feed view flags with checkboxes that stay in step with a presenter.
 * initData asks the presenter for the saved setting, which comes back through showViewSetting to
 * close the center loader and tick the boxes. A click on either box sends both flags back as 1 or
 * 0.
 */
package com.evratix.thinksnsplus.modules.dynamic.view

import android.view.View
import android.widget.CheckBox
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserFeedViewBean
import java.util.concurrent.TimeUnit

class DynamicViewSettingFragment : TSFragment<DynamicViewSettingContract.Presenter>(), DynamicViewSettingContract.View {

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_dynamic_view_settting

    }

    override fun setCenterTitle(): String {
        return getString(R.string.dynamic_view_settomg)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Toggling either box saves the current state of both boxes
        RxView.clicks(requireView().findViewById(R.id.cb_view_half_friend_feed)).throttleFirst(1 , TimeUnit.MILLISECONDS)
                .subscribe {
                    // Both boxes are read at click time, so half checked and mask unchecked saves
                    // (1, 0).
                    mPresenter.saveFeedViewSetting(if((requireView().findViewById(R.id.cb_view_half_friend_feed)as CheckBox).isChecked) 1 else 0,
                            if((requireView().findViewById(R.id.cb_view_mask_feed)as CheckBox).isChecked) 1 else 0) }
        RxView.clicks(requireView().findViewById(R.id.cb_view_mask_feed)).throttleFirst(1 , TimeUnit.MILLISECONDS)
                .subscribe {
                    mPresenter.saveFeedViewSetting(if((requireView().findViewById(R.id.cb_view_half_friend_feed)as CheckBox).isChecked) 1 else 0,
                            if((requireView().findViewById(R.id.cb_view_mask_feed)as CheckBox).isChecked) 1 else 0) }
    }

    override fun initData() {
        super.initData()
        mPresenter.getFeedViewSetting()
    }

    /**
     * A null bean unchecks both boxes, and only a value of exactly 1 ticks one; a value of 2
     * leaves it unchecked.
     */
    override fun showViewSetting(bean: UserFeedViewBean?) {
        closeLoadingView()
        (requireView().findViewById(R.id.cb_view_half_friend_feed)as CheckBox).isChecked = bean != null && bean.v_half == 1
        (requireView().findViewById(R.id.cb_view_mask_feed)as CheckBox).isChecked = bean != null && bean.v_mask == 1
    }

    override fun loadError(message: String?){
        setLoadingViewHolderClick()

    }

    /**
     * Turns on the center loader that showViewSetting closes once data arrives.
     */
    override fun setUseCenterLoading(): Boolean {
        return true
    }

}
