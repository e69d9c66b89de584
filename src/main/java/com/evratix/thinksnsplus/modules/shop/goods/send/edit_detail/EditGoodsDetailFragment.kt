/*
 * Edits the top and bottom description text and the vertical list of content images for a goods
 * item being sent. The data bean and two image lists arrive in the fragment arguments, and text
 * changes are written straight into the bean. The content list mixes network images (url set),
 * locally picked images (imgUrl set) and one trailing blank entry that opens the photo selector.
 * Picks come back through onActivityResult or the event-bus subscriber into getPhotoSuccess, which
 * rebuilds the list. Publishing hands all three to the presenter, while back returns them to the
 * caller as the activity result.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.jakewharton.rxbinding.widget.RxTextView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.common.utils.ActivityHandler
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.DrawableProvider
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_edit_goods_detail.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * @Describe 编辑商品详情页
 */
class EditGoodsDetailFragment : TSFragment<EditGoodsDetailContract.Presenter>(), PhotoSelectorImpl.IPhotoBackListener, EditGoodsDetailContract.View {

    /**
     * Built in initPhotoSelector; onActivityResult and the event subscriber both check it for null
     * before forwarding results.
     */
    private var mPhotoSelector: PhotoSelectorImpl? = null
    /**
     * Shows mSelectedContentPhotos by reference, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private var mCommonAdapter: CommonAdapter<ImageBean>? = null
    /**
     * Set by updateGoodsBean and read after the success prompt; opening the detail page unwraps it
     * with !!, so it must be filled before a success prompt times out.
     */
    private var mGoodsBean:GoodsBean? = null// 商品数据

    /**
     * Passed as the earlier list to isPhotoListChanged.
     */
    private var mCachePhotos: List<ImageBean>? = null

    override fun setCenterTitle()= getString(R.string.edit_goods_detail)

    override fun setRightTitle()= getString(R.string.publish)

    /**
     * Toolbar back and system back both go through handleBack, so the edits are returned either
     * way.
     */
    override fun setLeftClick() {
        handleBack()
    }

    override fun showToolBarDivider(): Boolean = true

    override fun getBodyLayoutId(): Int = R.layout.fragment_edit_goods_detail



    /**
     * Content rows in display order: network images first, then local picks, then one blank
     * placeholder at the end.
     */
    private lateinit var mSelectedContentPhotos: ArrayList<ImageBean>
    private lateinit var mSendGoodsDataBean: SendGoodsDataBean
    /**
     * Goods images from the arguments; this page never changes them and only passes them on to
     * publishing and back to the caller.
     */
    private lateinit var mSeletedGoodsImages:ArrayList<ImageBean>

    override fun initView(rootView: View) {

    }

    /**
     * All three argument keys must be present, because these lateinit fields are read right after
     * this block; with a null bundle they stay unset and the first read throws.
     */
    override fun initData() {
        if (arguments!=null){
            mSendGoodsDataBean = arguments!!.getSerializable(BUNDLE_SEND_GOODS_DATA)as SendGoodsDataBean
            mSeletedGoodsImages = arguments!!.getSerializable(BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS)as ArrayList<ImageBean>
            mSelectedContentPhotos = arguments!!.getSerializable(BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS)as ArrayList<ImageBean>
        }

        // 下方描述
        if (!TextUtils.isEmpty(mSendGoodsDataBean.getBottom_text())) {
            et_goods_bottom_des.setText(mSendGoodsDataBean.getBottom_text())
        }
        // 上方描述
        if (!TextUtils.isEmpty(mSendGoodsDataBean.getTop_text())) {
            et_goods_top_des.setText(mSendGoodsDataBean.getTop_text())
            // Puts the cursor after the restored text so typing continues at its end.
            et_goods_top_des.setSelection(mSendGoodsDataBean.getTop_text().length)
        }
        // Runs before initPhotoList, which adds a placeholder only when the list is still empty,
        // so network images and their placeholder must already be in place.
        loadNetContentImage(true)
        initPhotoSelector()
        initPhotoList()
        initListener()

    }

    /**
     * 加载图片内容
     */
    private fun loadNetContentImage(needPlaceHolder: Boolean) {
        // A non-empty list came back from an earlier visit (handleBack returns it with its
        // placeholder), so network images must not be added a second time.
        if (mSelectedContentPhotos.isNotEmpty()) {
            return
        }
        if (mSendGoodsDataBean.getNetContentImages() != null) {
            mSendGoodsDataBean.getNetContentImages().forEach {
                // Network entries get url but no imgUrl; the adapter and the click handler use
                // that difference to tell them apart from local picks.
                var imageBean = ImageBean()
                imageBean.url = it.url
                imageBean.imgMimeType = it.imgMimeType
                imageBean.width = it.width
                imageBean.height = it.height
                mSelectedContentPhotos.add(imageBean)
            }
            // getPhotoSuccess passes false because it appends local picks after these and adds the
            // placeholder itself.
            if (needPlaceHolder) {
                addPlaceHolder()
            }
        }

    }

    private fun initListener() {
        // 输入内容同步到商品数据
        RxTextView.afterTextChangeEvents(et_goods_top_des)
                .compose(bindToLifecycle())
                .subscribe {
                    // Clearing the field stores null rather than an empty string.
                    if (TextUtils.isEmpty(it.editable())) {
                        mSendGoodsDataBean.setTop_text(null)
                    } else {
                        assert(it.editable() != null)
                        // Trims every character up to and including space from both ends, e.g. "
                        // red shirt \n" becomes "red shirt".
                        mSendGoodsDataBean.setTop_text(it.editable()!!.toString().trim { it <= ' ' })
                    }
                }
        RxTextView.afterTextChangeEvents(et_goods_bottom_des)
                .compose(bindToLifecycle())
                .subscribe {
                    if (TextUtils.isEmpty(it.editable())) {
                        mSendGoodsDataBean.setBottom_text(null)
                    } else {
                        assert(it.editable() != null)
                        mSendGoodsDataBean.setBottom_text(it.editable()!!.toString().trim { it <= ' ' })

                    }
                }
    }

    /**
     * 添加占位符。方便在图片后面设计空白，方便编辑
     */
    private fun addPlaceHolder() {
        // An ImageBean with neither url nor imgUrl set; the adapter draws it as a white 170dp tip
        // row, and tapping it opens the selector.
        val placeHolderImage = ImageBean()
        mSelectedContentPhotos.add(placeHolderImage)
    }

    /**
     * 初始化图片选择器
     */
    private fun initPhotoSelector() {
        mPhotoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl()
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {

        // Rebuilds in order: clear, re-add network images still held by the bean, append the new
        // picks, then one placeholder. For example, 2 network images and 3 picks give 6 rows.
        if (isPhotoListChanged(mCachePhotos, photoList)) {
            mSelectedContentPhotos.clear()
            loadNetContentImage(false)
            mSelectedContentPhotos.addAll(photoList)
            addPlaceHolder()
            mCommonAdapter!!.notifyDataSetChanged()
        }
    }



    override fun getPhotoFailure(errorMsg: String) {
        ToastUtils.showToast(context, errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mPhotoSelector != null) {
            // Forwards request results to the selector so picks arrive in getPhotoSuccess.
            mPhotoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Upper bound handed to the selector for the content image list.
         */
        const val CONTENT_PHOTO_MAX_SIZE = 20
        const val BUNDLE_SEND_GOODS_DATA = "bundle_send_goods_data"
        const val BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS ="bundle_send_goods_selected_local_photos"
        const val BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS = "bundle_send_goods_content_selected_local_photos"

        /**
         * Callers should pass a bundle holding all three BUNDLE_ keys, which initData reads.
         */
        fun initFragment(bundle: Bundle?): EditGoodsDetailFragment {
            var fragment = EditGoodsDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun setRightClick() {
        // The content list is passed as shown, including its trailing placeholder entry.
        mPresenter.publishGoods(mSendGoodsDataBean,mSeletedGoodsImages,mSelectedContentPhotos)
    }

    override fun updateGoodsBean(data: GoodsBean) {
        mGoodsBean = data
    }

    /**
     * 发布成功后处理业务
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // Only a success prompt ends the flow; other prompts leave the page open.
        if (mActivity != null && prompt == Prompt.SUCCESS) {
            // Removes the sending page from ActivityHandler before this page finishes.
            ActivityHandler.getInstance().removeActivity(SendGoodsActivity::class.java)

            // A goodsId means an existing item was edited, so the updated bean is posted under the
            // goods_updated tag; otherwise a new detail page is opened with it.
            if (mSendGoodsDataBean.goodsId != null) {
                // 更新商品详情页面
                EventBus.getDefault().post(mGoodsBean, "goods_updated")
            } else {
                GoodsDetailActivity.newIntance(mActivity, mGoodsBean!!)
            }
            mActivity.finish()
        }
    }

    private fun initPhotoList() {
        val layoutManager = LinearLayoutManager(context)
        rv_goods_pics.setHasFixedSize(false)

        rv_goods_pics.layoutManager = layoutManager
        rv_goods_pics.addItemDecoration(LinearDecoration(0, 0, 0, 0))
        // Guarantees at least a placeholder row to tap; when loadNetContentImage already added
        // images and a placeholder, nothing is added here.
        if (mSelectedContentPhotos.isEmpty()) {
            addPlaceHolder()
        }

        // Row image width in pixels: screen width minus spacing_mid on each side, e.g. a 1080px
        // screen with 32px spacing gives 1016px.
        val imageLayoutParm = DeviceUtils.getScreenWidth(context!!) - resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 2

        mCommonAdapter = object : CommonAdapter<ImageBean>(context, R.layout.item_goods_content_image, mSelectedContentPhotos) {
            override fun convert(holder: ViewHolder, imageBean: ImageBean, position: Int) {

                // 显示部分
                val ivImage = holder.getView<FilterImageView>(R.id.iv_image)
                val tvTip = holder.getView<View>(R.id.tv_tip)
                val ivDelete = holder.getView<View>(R.id.iv_delete)
                val rlButtonContainer = holder.getView<RelativeLayout>(R.id.rl_coanter)
                val llImageContainer = holder.getView<FrameLayout>(R.id.ll_image_cotainer)

                // 容器的上下内边距
                rlButtonContainer.setPadding(rlButtonContainer.paddingLeft,
                        if (position == 0 && (!TextUtils.isEmpty(imageBean.imgUrl) || !TextUtils.isEmpty(imageBean.url)))
                            resources.getDimensionPixelOffset(R.dimen.spacing_mid)
                        else
                            0,
                        rlButtonContainer.paddingRight,
                        if (position > 0 && position == mSelectedContentPhotos.size - 2)
                            resources.getDimensionPixelOffset(R.dimen.spacing_mid)
                        else
                            0)

                // 图片容器的上内边距
                llImageContainer.setPadding(llImageContainer.paddingLeft,

                        if (TextUtils.isEmpty(imageBean.imgUrl) && TextUtils.isEmpty(imageBean.url) && position != 0)
                            resources.getDimensionPixelOffset(R.dimen.spacing_normal)
                        else
                            0,
                        llImageContainer.paddingRight, llImageContainer.getPaddingBottom())

                // 图片内容
                var ivImageParm = ivImage.layoutParams as RelativeLayout.LayoutParams
                ivImageParm.width = imageLayoutParm
                if (!TextUtils.isEmpty(imageBean.imgUrl)) {
                    tvTip.visibility = View.GONE
                    var options = DrawableProvider.getPicsWHByFile(imageBean.imgUrl)
                    // When the file's bounds read as zero, the row falls back to half its width;
                    // otherwise the height keeps the file's aspect ratio, e.g. 1016 wide for an
                    // 800x600 file gives 1016*600/800 = 762.
                    if (options.outWidth * options.outHeight == 0) {
                        ivImageParm.height = imageLayoutParm / 2
                    } else {
                        ivImageParm.height = imageLayoutParm * options.outHeight / options.outWidth
                    }
                    options.inJustDecodeBounds = false
                    ImageUtils.loadImageDefault(ivImage, imageBean.imgUrl)
                    ivImage.setIshowGifTag(ImageUtils.imageIsGif(imageBean.imgMimeType))

                } else if (!TextUtils.isEmpty(imageBean.url)) {
                    tvTip.visibility = View.GONE
                    // Network images scale by their stored size, multiplying before dividing so
                    // integer math keeps precision, e.g. 300 high and 400 wide at 1016 gives
                    // 300*1016/400 = 762.
                    ivImageParm.height = imageBean.height.toInt() * imageLayoutParm / imageBean.width.toInt()
                    ImageUtils.loadImageDefault(ivImage, imageBean.url)
                    ivImage.setIshowGifTag(ImageUtils.imageIsGif(imageBean.imgMimeType))
                } else {
                    ivImage.setIshowGifTag(false)
                    tvTip.visibility = View.VISIBLE
                    // 颜色填充为白色
                    ivImage.setImageResource(R.color.white)
                    ivImageParm.height = ConvertUtils.dp2px(getContext(), 170f)
                }

                // The delete button shows only on row 0, and only when that row holds an image.
                if (position == 0 && (!TextUtils.isEmpty(imageBean.url)
                                || !TextUtils.isEmpty(imageBean.imgUrl))) {
                    ivDelete.visibility = View.VISIBLE
                } else {
                    ivDelete.visibility = View.INVISIBLE
                }
                ivDelete.setOnClickListener {
                    // Deleting removes every row, not just this one, and drops the network images
                    // from the bean so a later getPhotoSuccess does not bring them back.
                    mSelectedContentPhotos.clear()
                    if (mSendGoodsDataBean.netContentImages != null) {
                        mSendGoodsDataBean.netContentImages = null
                    }
                    addPlaceHolder()
                    mCommonAdapter!!.notifyDataSetChanged()
                }


                // 点击空白占位进入图片选择器
                rlButtonContainer.setOnClickListener {
                    // Taps on network images do nothing.
                    if (!imageBean.url.isNullOrEmpty())
                        return@setOnClickListener

                    try {
                        DeviceUtils.hideSoftKeyboard(context, it)

                        // Only an entry without imgUrl (the placeholder) opens the selector;
                        // tapping a local image just hides the keyboard.
                        if (TextUtils.isEmpty(imageBean.imgUrl)) {


                            // 进入图片选择器
                            val images = ArrayList<String>()
                            // Paths of the current local picks are handed to the selector with the
                            // limit; getPhotoSuccess then replaces the whole local set with the
                            // result.
                            for (i in 0 until mSelectedContentPhotos.size) {
                                val it = mSelectedContentPhotos[i]
                                if (!TextUtils.isEmpty(it.imgUrl)) {
                                    images.add(it.imgUrl)
                                }
                            }
                            // Marks this page as the requester; the event subscriber below reacts
                            // only when this name matches.
                            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = EditGoodsDetailFragment::class.java.simpleName
                            mPhotoSelector!!.getPhotoListFromSelector(CONTENT_PHOTO_MAX_SIZE, images)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        rv_goods_pics.adapter = mCommonAdapter
    }



    /**
     * Opts this fragment into the event bus that delivers the subscriber below.
     */
    override fun useEventBus()= true




    /**
     * 首次项下方发表动态 图片选择器选取图片后返回处理
     *
     * @param data
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        // Another page may have opened the selector, so the result is handled only when this
        // fragment recorded itself as the requester; it is then replayed as a successful album
        // request.
        if (mPhotoSelector != null && EditGoodsDetailFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            mPhotoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, data)
        }
    }


    /**
     * photo list is changed or not
     *
     * @param oldPhotoList
     * @param newPhotoList
     * @return
     */
    private fun isPhotoListChanged(oldPhotoList: List<ImageBean>?, newPhotoList: List<ImageBean>?): Boolean {
        var ischange = true
        if (newPhotoList == null || newPhotoList.isEmpty()) {
            // An empty selection counts as a change if the old list is unknown (null) or held
            // more than the placeholder alone.
            ischange = oldPhotoList == null || oldPhotoList.size > 1
        } else {
            // With a null or empty old list, ischange stays true for any non-empty new list.
            if (oldPhotoList != null && !oldPhotoList.isEmpty()) {
                // When the old list ends in an entry without imgUrl, such as the placeholder, that
                // entry is left out of the count, e.g. [a, b, placeholder] gives 2 and matches a
                // new list of 2.
                val comparePosition = if (TextUtils.isEmpty(oldPhotoList[oldPhotoList.size - 1].imgUrl))
                    oldPhotoList.size - 1
                else
                    oldPhotoList.size
                ischange = comparePosition != newPhotoList.size

                if (!ischange) {
                    for (i in newPhotoList.indices) {
                        val tollChanged = newPhotoList[i].toll != null && newPhotoList[i].toll != oldPhotoList[i].toll
                        if (!tollChanged || oldPhotoList[i] != newPhotoList[i]) {
                            return true
                        }
                    }
                }
            }
        }
        return ischange
    }

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        // Returns the bean and both lists, placeholder included, as RESULT_OK so the caller can
        // reopen this page with the same state; the early return in loadNetContentImage relies on
        // that.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(BUNDLE_SEND_GOODS_DATA, mSendGoodsDataBean)
        bundle.putSerializable(BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS, mSeletedGoodsImages)
        bundle.putSerializable(BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS, mSelectedContentPhotos)
        intent.putExtras(bundle)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()

    }




}
