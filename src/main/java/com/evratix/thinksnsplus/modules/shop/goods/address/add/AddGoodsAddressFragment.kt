/*
 * Provides the screen for adding a new shop delivery address or editing an existing one, working
 * on a single GoodsAddressBean that every listener reads and writes. initView has to run first: it
 * reads the bean from the arguments, or creates an empty one, before bindViewEvents subscribes the
 * listeners that dereference it. Text edits copy the trimmed text into the bean. Area picking goes
 * through AreaListActivity and returns through onAreaUpdated. The presenter saves or deletes the
 * bean, and the result goes back to the host activity as an intent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity
import kotlinx.android.synthetic.main.fragment_add_address.*
import java.util.concurrent.TimeUnit

class AddGoodsAddressFragment : TSFragment<AddGoodsAddressContract.Presenter>(), ActionPopupWindow.ActionPopupWindowItem1ClickListener, AddGoodsAddressContract.View {

    /**
     * Stays null only until initView runs; after that every subscriber assumes it is set.
     */
    private var goodsAddressBean: GoodsAddressBean? = null

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_add_address
    }

    override fun setCenterTitle(): String {
        return getString(R.string.add_new_address)
    }

    override fun setRightClick() {
        super.setRightClick()
        // Hides the keyboard so it does not cover the delete confirmation popup.
        DeviceUtils.hideSoftKeyboard(context!!.applicationContext, et_address_des)
        showDeleteTipPopupWindow(getString(R.string.delete_address), this, false)
    }

    override fun onItemClicked() {
        // Called when the first popup item is confirmed; it only exists in edit mode, where the
        // bean has a positive id.
        mPresenter.deleteAddress(goodsAddressBean!!)
    }

    override fun initView(rootView: View) {
        // A bean with an id of zero or less from the arguments is replaced by a fresh bean in the
        // else branch, so only a positive id turns on edit mode.
        if (arguments != null) {
            goodsAddressBean = arguments!!.getParcelable(BUNDLE_GOODS_ADDRESS)
        }
        sw_default_address.combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        sw_default_address.setRightImage(R.mipmap.btn_close)
        if (isEditMode) {
            setCenterText(getString(R.string.edit_address))
            setRightText(getString(R.string.delete))
            et_address_username.setText(goodsAddressBean!!.name)
            et_address_phone.setText(goodsAddressBean!!.phone)
            et_address_des.setText(goodsAddressBean!!.detail)
            sw_default_address.setRightImage(if (goodsAddressBean!!.isIs_default) R.mipmap.btn_open else R.mipmap.btn_close)
            // Puts the cursor after the prefilled name.
            et_address_username.setSelection(goodsAddressBean!!.name.length)
            updateAreaText()
        } else {
            goodsAddressBean = GoodsAddressBean()
        }

        bindViewEvents()
    }

    /**
     * Joins the non-empty parts with spaces and trims the result, so province "A", city "B" and an
     * empty county give "A B". With no bean the text is cleared.
     */
    private fun updateAreaText() {
        var area = ""
        if (goodsAddressBean != null) {
            if (!TextUtils.isEmpty(goodsAddressBean!!.province)) {
                area = "" + goodsAddressBean!!.province + " "
            }
            if (!TextUtils.isEmpty(goodsAddressBean!!.city)) {
                area += "" + goodsAddressBean!!.city + " "
            }
            if (!TextUtils.isEmpty(goodsAddressBean!!.county)) {
                area += "" + goodsAddressBean!!.county
            }
        }
        tv_belong_area.text = area.trim()
    }

    private fun bindViewEvents() {
        // Each throttleFirst keeps the first tap and drops further taps for one second, which
        // prevents double toggles and duplicate submits.
        RxView.clicks(sw_default_address.combinedButtonImgRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Any>())
                .subscribe {
                    goodsAddressBean!!.isIs_default = !goodsAddressBean!!.isIs_default
                    val bgId = if (goodsAddressBean!!.isIs_default) R.mipmap.btn_open else R.mipmap.btn_close
                    sw_default_address.setRightImage(bgId)
                }
        RxView.clicks(bt_regist)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Any>())
                .subscribe {
                    // Whether the fields are complete is decided by checkButtonEnable, not here.
                    mPresenter.submitAddress(goodsAddressBean!!)
                }

        RxView.clicks(tv_belong_area)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Any>())
                .subscribe {
                    // The current bean is passed along so the picker can return it with its area
                    // fields filled in.
                    val intent = Intent(mActivity, AreaListActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable(BUNDLE_GOODS_ADDRESS, goodsAddressBean)
                    bundle.putInt("bundle_current_level", 2)
                    intent.putExtras(bundle)
                    // the picked area comes back through onAreaUpdated
                    startActivityForResult(intent, 1050)
                }
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so
        // checkButtonEnable runs once at bind time as well as on every edit.
        RxTextView.textChanges(et_address_username).compose(bindToLifecycle()).subscribe { charSequence ->
            goodsAddressBean!!.name = charSequence.toString().trim()
            checkButtonEnable()
        }

        RxTextView.textChanges(et_address_phone).compose(bindToLifecycle()).subscribe { charSequence ->
            goodsAddressBean!!.phone = charSequence.toString().trim()
            checkButtonEnable()
        }

        RxTextView.textChanges(et_address_des).compose(bindToLifecycle()).subscribe { charSequence ->
            goodsAddressBean!!.detail = charSequence.toString().trim()
            checkButtonEnable()
        }

    }

    private fun checkButtonEnable() {
        // The button is enabled only when name, phone and detail are all non-empty after trimming;
        // the area is not checked.
        bt_regist.isEnabled = !TextUtils.isEmpty(goodsAddressBean!!.name) && !TextUtils.isEmpty(goodsAddressBean!!.phone) && !TextUtils.isEmpty(goodsAddressBean!!.detail)
    }

    override fun creatOrupdateSuccess(data: GoodsAddressBean) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_GOODS_ADDRESS, data)
        intent.putExtras(bundle)
        // Returns the saved bean, which the host can read under BUNDLE_GOODS_ADDRESS.
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, content: String?) {
        super.snackViewDismissWhenTimeOut(prompt, content)
        // The screen closes only after the success snackbar with the delete success text times
        // out; other prompts just dismiss.
        if (Prompt.SUCCESS == prompt && getString(R.string.delete_success) == content) {
            val intent = Intent()
            val bundle = Bundle()
            // Only the id of the deleted address goes back, under BUNDLE_GOODS_ADDRESS_DELETE_ID.
            bundle.putInt(BUNDLE_GOODS_ADDRESS_DELETE_ID, goodsAddressBean!!.getId())
            intent.putExtras(bundle)
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
    }

    fun onAreaUpdated(data: Intent?) {
        if (data != null && data.extras != null) {
            val goodsAddressBean = data.extras.getParcelable<GoodsAddressBean>(BUNDLE_GOODS_ADDRESS)
            if (goodsAddressBean != null) {
                if (this.goodsAddressBean == null) {
                    this.goodsAddressBean = goodsAddressBean
                } else if (this.goodsAddressBean != null) {
                    this.goodsAddressBean!!.province = goodsAddressBean.province
                    this.goodsAddressBean!!.city = goodsAddressBean.city
                    this.goodsAddressBean!!.county = goodsAddressBean.county
                    this.goodsAddressBean!!.postcode = goodsAddressBean.postcode
                }
                updateAreaText()
            }
        }
    }

    /**
     * A positive id means the bean already exists on the server side of the presenter, so the
     * screen edits it instead of creating one.
     */
    private val isEditMode: Boolean
        get() = goodsAddressBean != null && goodsAddressBean!!.getId() > 0

    companion object {
        const val BUNDLE_GOODS_ADDRESS = "bundle_goods_address"
        const val BUNDLE_GOODS_ADDRESS_DELETE_ID = "bundle_goods_address_delete_id"

        /**
         * A null bundle leaves the arguments empty, which puts the screen in add mode.
         */
        fun initFragment(bundle: Bundle?): AddGoodsAddressFragment {
            val fragment = AddGoodsAddressFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
