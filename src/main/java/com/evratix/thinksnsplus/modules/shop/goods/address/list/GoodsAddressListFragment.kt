/*
 * Shows the user's delivery addresses and lets them add, edit or delete one through
 * AddGoodsAddressActivity, or, in look mode, pick one and hand it back to the calling screen. The
 * presenter fills the inherited mListDatas, and the adapter renders that same list. Results from
 * the editor come back in onActivityResult, which changes mListDatas in place and then calls
 * refreshData. Before launching the editor, the code records mEditPosition so the result can be
 * written back to the right row. mChooseAddress holds the address passed in by the caller; it is
 * kept in step with edits and deletions and is returned on back press.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 收货地址
 */
class GoodsAddressListFragment : TSListFragment<GoodsAddressListContract.Presenter, GoodsAddressBean>(), GoodsAddressListAdapter.OnEditClickLisener, GoodsAddressListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to tell an add
     * result from an edit result.
     */
    companion object {
        const val REQUEST_CODE_ADD_ADDRESS = 1008
        const val REQUEST_CODE_EDIT_ADDRESS = 1009
        const val REQUEST_CODE_LOOK_ADDRESS = 1010
        /** 是否是从订单页面进入的 */
        const val BUNDLE_IS_LOOK = "bundle_is_look"

        /**
         * The bundle may carry BUNDLE_IS_LOOK and a "bundle_goods_address" parcelable. A null
         * bundle leaves look mode off and no address chosen.
         */
        fun initFragment(bundle: Bundle?): GoodsAddressListFragment {
            val fragment = GoodsAddressListFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Set by the Dagger component built in initView, not by field initialisation.
     */
    @Inject
    lateinit var mGoodsListPresenter: GoodsAddressListPresenter

    // 编辑的时候的地址位置
    private var mEditPosition = 0

    /**
     * When true, tapping a row returns that address to the caller instead of opening the editor.
     */
    private var mIsLook: Boolean = false

    // 选择跳转过来的时候选中的地址
    private var mChooseAddress: GoodsAddressBean? = null

    /**
     * Builds a new adapter bound to the shared mListDatas through createAdapter.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createAdapter()
    }

    override fun setCenterTitle(): String {
        return getString(R.string.address_user_receive_des)
    }

    override fun setUseStatusView(): Boolean {
        return false
    }


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_address_list
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    /**
     * Injection runs first, so mGoodsListPresenter is set before super.initView; only after that
     * are the arguments read into mIsLook and mChooseAddress.
     */
    override fun initView(rootView: View) {
        GoodsAddressListPresenterComponentImpl
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .goodsAddressListModule(GoodsAddressListModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
        if (arguments != null) {
            mIsLook = arguments!!.getBoolean(BUNDLE_IS_LOOK)
            mChooseAddress = arguments!!.getParcelable<GoodsAddressBean>("bundle_goods_address")
        }
        mActivity.window.setBackgroundDrawableResource(R.color.white)
    }


    override fun initData() {
        super.initData()
        // throttleFirst keeps the first tap and drops any repeats within one second, so a quick
        // double tap opens only one add screen. bindToLifecycle ties the subscription to this
        // fragment's lifecycle. view!! means this must run after the view exists.
        RxView.clicks(view!!.findViewById<TextView>(R.id.bt_add_goods_address))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe { _ ->
                    val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
                    startActivityForResult(intent, REQUEST_CODE_ADD_ADDRESS)
                }
    }

    /**
     * The adapter works on the same mListDatas instance, so in-place changes in onActivityResult
     * show once refreshData runs. This fragment listens for both row clicks and edit-button
     * clicks.
     */
    protected fun createAdapter(): CommonAdapter<GoodsAddressBean> {
        val goodsListAdapter = GoodsAddressListAdapter(mActivity, mListDatas)
        goodsListAdapter.setOnItemClickListener(this)
        goodsListAdapter.setOnEditClickListener(this)
        return goodsListAdapter
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (mIsLook) {
            returnToOrderPage(mListDatas[position])
        } else {
            val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("bundle_goods_address", mListDatas[position])
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS)
            // Read back in onActivityResult to choose the row that the edited address replaces.
            mEditPosition = position
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor, or a result with no extras, leaves the list untouched.
        if (data == null || Activity.RESULT_OK != resultCode || data.extras == null) {
            return
        }
        when (requestCode) {
        // 添加地址
            REQUEST_CODE_ADD_ADDRESS -> {
                try {
                    // No address in the result means nothing to add, so the method returns before
                    // refreshData.
                    if (data.extras!!.getParcelable<GoodsAddressBean>("bundle_goods_address") == null)
                        return
                    val goodsAddressBean = data.extras!!.getParcelable<GoodsAddressBean>("bundle_goods_address")!!
                    // Only one address stays default: if the new one is the default, every
                    // existing entry is cleared first. For example, three addresses with the
                    // second as default, plus a new default, give four rows with only the new row
                    // as default.
                    if (goodsAddressBean.isIs_default) {
                        for (bean in mListDatas) {
                            bean.isIs_default = false
                        }
                    }
                    mListDatas.add(goodsAddressBean)
                    refreshData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        // 编辑地址
            REQUEST_CODE_EDIT_ADDRESS -> {
                try {
                    // 删除地址
                    val deleteAddressId = data.extras!!.getInt("bundle_goods_address_delete_id")
                    if (deleteAddressId != 0) {
                        // Dropping the chosen address stops a back press from returning an address
                        // that was deleted.
                        if (mChooseAddress != null && mChooseAddress!!.id == deleteAddressId) {
                            mChooseAddress = null
                        }
                        for (bean in mListDatas) {
                            if (bean.id == deleteAddressId) {
                                mListDatas.remove(bean)
                                // Breaking right after remove stops the loop from going on over
                                // the list it just changed, which would throw
                                // ConcurrentModificationException.
                                break
                            }
                        }
                    } else {
                        if (data.extras!!.getParcelable<GoodsAddressBean>("bundle_goods_address") == null)
                            return
                        val goodsAddressBean = data.extras!!.getParcelable<GoodsAddressBean>("bundle_goods_address")!!
                        if (goodsAddressBean.isIs_default) {
                            for (bean in mListDatas) {
                                bean.isIs_default = false
                            }
                        }
                        // Replaces the row at the position recorded when the editor was launched.
                        mListDatas[mEditPosition] = goodsAddressBean
                        // Keeps the chosen address current, so a back press returns the edited
                        // version.
                        if (mChooseAddress != null && goodsAddressBean.id == mChooseAddress!!.id) {
                            mChooseAddress = goodsAddressBean
                        }

                    }
                    refreshData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }


    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Same editor launch as a row click outside look mode, with the row position recorded for the
     * result.
     */
    override fun onEditClick(position: Int) {
        val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("bundle_goods_address", mListDatas[position])
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS)
        mEditPosition = position
    }


    override fun sethasFixedSize(): Boolean {
        return true
    }

    /**
     * If the caller passed an address and it was not deleted, that address is returned with
     * RESULT_OK; otherwise normal back handling runs.
     */
    override fun onBackPressed() {
        if (mChooseAddress != null) {
            returnToOrderPage(mChooseAddress!!)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Puts the address under the same "bundle_goods_address" key that is read on entry, then sets
     * RESULT_OK and finishes the host activity.
     */
    private fun returnToOrderPage(bean: GoodsAddressBean) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("bundle_goods_address", bean)
        intent.putExtras(bundle)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

}
