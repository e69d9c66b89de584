/*
 * Collects the fields of a goods listing (title, cash price, score price, market price, category,
 * option tags, photos, buying notes and purchase limits) into a SendGoodsDataBean and passes it on
 * to the detail-editing screen. initView reads an optional GoodsBean from the arguments. initData
 * then wires the listeners and adapters and, when that bean exists, copies its values into
 * sendGoodsData and into the inputs. Text listeners write parsed values into sendGoodsData and
 * call syncMarketPrice or setNextBtState, which enables the next button only when the goods price
 * policy's required fields are filled. Results from request codes 1006 and 1010 and from the photo
 * selector replace or merge into sendGoodsData and selectedPhotos.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.klinker.android.link_builder.Link
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.AnimationRectBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.photopicker.PhotoViewActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.GoodsBuyLimitActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.address.GoodsBuyAddressLimitActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_send_goods.*

import org.simple.eventbus.Subscriber

/**
 * The fragment is its own photo-selector callback, option-cancel listener, contract view and
 * tag-click listener, so every callback reads and writes the same fields declared below.
 */
class SendGoodsFragment : TSFragment<SendGoodsContract.Presenter>(), PhotoSelectorImpl.IPhotoBackListener,
        ChooseOptionsAdapter.OnCancelClickListener, SendGoodsContract.View, TagFlowLayout.OnTagClickListener {

    /**
     * Renders selectedPhotos directly, so code mutates that list in place and then calls
     * notifyDataSetChanged on this adapter.
     */
    private var photoAdapter: CommonAdapter<ImageBean>? = null
    /**
     * Snapshot of selectedPhotos taken just before the local photo preview opens; getPhotoSuccess
     * compares the returned list against it to decide whether the grid must be rebuilt.
     */
    private var cachePhotos: List<ImageBean>? = null
    /**
     * Built lazily by initCanclePopupWindow on the first back press that has unsaved input, then
     * reused.
     */
    private var cancelPopupWindow: ActionPopupWindow? = null
    private var photoSelector: PhotoSelectorImpl? = null
    private var categoriesAdapter: ChooseCategoriesAdapter? = null
    private var optionsAdapter: ChooseOptionsAdapter? = null
    /**
     * Non-null only when the arguments carried a goods bean; isEdit is derived from it, and
     * initData, updateGoodsCategories and the photo logic branch on it.
     */
    private var editGoodsBean: GoodsBean? = null
    /**
     * Index in goodsOptions of the option being edited in the input view, or -1 when the trailing
     * add tag was tapped to create a new option.
     */
    private var editOptionPosition = -1


    /**
     * Backing list of the photo grid: in edit mode network photos come first, then local picks,
     * then an empty ImageBean placeholder tile while the grid has fewer than MAX_PHOTOS entries.
     */
    private var selectedPhotos: ArrayList<ImageBean> = ArrayList()

    /**
     * Replaced wholesale by the results for 1006 and 1010, so listeners read it through this field
     * each time instead of holding on to one instance.
     */
    private var sendGoodsData = SendGoodsDataBean()

    /**
     * Assigned only from the 1006 result and handed back to the detail screen when next is
     * pressed.
     */
    private var selectedContentPhotos: ArrayList<ImageBean> = ArrayList()
    private val goodsCategories = ArrayList<GoodsCategoriesBean>()
    /**
     * -1 until a category is chosen; used to clear the previous isChoosed flag so that a single
     * category stays marked.
     */
    private var selectedCategoryPosition = -1

    /**
     * Option labels shown as tags; addOptionsPlaceHolder appends an empty string, and onTagClick
     * treats the last index as the add tag.
     */
    private var goodsOptions: ArrayList<String> = ArrayList()

    override fun setUseCenterLoading(): Boolean = false
    override fun setUseSatusbar(): Boolean = false
    override fun setUseStatusView(): Boolean = false
    override fun getBodyLayoutId(): Int = R.layout.fragment_send_goods
    override fun showToolBarDivider(): Boolean = false
    override fun showToolbar(): Boolean = false
    /**
     * Enables the shared input view mIlvComment, which is used to type option labels; the shadow
     * view below lets a tap outside close it.
     */
    override fun setUseInputCommentView(): Boolean = true
    override fun setUseShadowView(): Boolean = true


    private val isEdit: Boolean
        get() = editGoodsBean != null

    /**
     * Only the edit bean is read here; the views are wired later in initData, which relies on
     * editGoodsBean already being set.
     */
    override fun initView(rootView: View) {
        if (arguments != null) {
            editGoodsBean = arguments!!.getParcelable("bundle_edit_goods_bean_data")
        }
    }

    /**
     * Each field listener rewrites sendGoodsData on every text change, so the bean mirrors the
     * current inputs rather than a snapshot taken on submit.
     */
    private fun initListener() {

        // 标题
        et_goods_title.setContentChangedListener(UserInfoInroduceInputView.ContentChangedListener { charSequence ->
            if (!TextUtils.isEmpty(charSequence)) {
                // Whitespace-only input trims to an empty string, which setNextBtState treats as a
                // missing title through TextUtils.isEmpty.
                sendGoodsData.title = charSequence.toString().trim { it <= ' ' }
            } else {
                sendGoodsData.title = null
            }
            setNextBtState()
        })
        et_goods_price.let {
            // bindToLifecycle ends the subscription with the fragment's lifecycle, so the listener
            // stops writing into sendGoodsData after that.
            RxTextView.afterTextChangeEvents(it)
                    .compose(this.bindToLifecycle())
                    .subscribe { charSequence ->
                        if (TextUtils.isEmpty(charSequence.editable())) {
                            sendGoodsData.price = null
                        } else {
                            assert(charSequence.editable() != null)
                            try {
                                // The trimmed text is parsed as a float and converted with
                                // ConvertUtils.yuan2fen. Text that does not parse, such as a lone
                                // ".", clears the price instead of throwing.
                                sendGoodsData.price = ConvertUtils.yuan2fen(charSequence
                                        .editable()!!.toString().trim { it <= ' ' }
                                        .toFloat())
                            } catch (nfe: NumberFormatException) {
                                sendGoodsData.price = null
                            }

                        }
                        // Recomputes the market price from price and score and writes it into the
                        // origin price field, whose own listener then calls setNextBtState.
                        syncMarketPrice()
                    }
        }
        et_goods_gold.let {
            RxTextView.afterTextChangeEvents(it).compose(this.bindToLifecycle()).subscribe { charSequence ->
                if (TextUtils.isEmpty(charSequence.editable())) {
                    sendGoodsData.score = null
                } else {
                    assert(charSequence.editable() != null)
                    val temp = charSequence.editable().toString()
                    // Strips one leading zero per pass. setText fires this listener again with the
                    // new text, so this pass returns without parsing. For example, "007" becomes
                    // "07" and then "7".
                    if (temp.startsWith("0") && temp.length > 1) {
                        val newTemp = temp.substring(1, temp.length)
                        et_goods_gold.setText(newTemp)
                        et_goods_gold.setSelection(newTemp.length)
                        return@subscribe
                    }
                    try {
                        // Non-digit text or values beyond the Int range throw
                        // NumberFormatException and clear the score.
                        sendGoodsData.score = charSequence.editable()!!.toString().trim { it <= ' ' }.toInt()
                    } catch (nfe: NumberFormatException) {
                        nfe.message
                        sendGoodsData.score = null
                    }

                }
                syncMarketPrice()
            }
        }
        et_goods_origin_price.let {
            RxTextView.afterTextChangeEvents(it)
                    .compose(this.bindToLifecycle())
                    .subscribe { charSequence ->
                        if (TextUtils.isEmpty(charSequence.editable())) {
                            // A hand-typed market price is stored here, but the next price or
                            // score change replaces it through syncMarketPrice.
                            sendGoodsData.market_price = null
                        } else {
                            assert(charSequence.editable() != null)
                            try {
                                sendGoodsData.market_price = ConvertUtils.yuan2fen(charSequence
                                        .editable()!!.toString().trim { it <= ' ' }
                                        .toFloat())
                            } catch (nfe: NumberFormatException) {
                                nfe.message
                                sendGoodsData.market_price = null
                            }

                        }
                        setNextBtState()
                    }
        }
        // 下一页
        RxView.clicks(bt_next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe {
                    val buy_tip = et_goods_buy_tips
                    // Empty buying notes are sent as null rather than an empty string.
                    sendGoodsData.buying_read = if (buy_tip.text.toString().isEmpty()) null else buy_tip.text.toString()
                    // Under policy "both", navigation is blocked while the score is below the
                    // minimum the permission utility derives from the cash price in fen. A missing
                    // price or score counts as 0.
                    when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
                        "both" -> {
                            val price: Int = sendGoodsData.price ?: 0
                            val min: Float = TSUerPerMissonUtil.getInstance().getPublishGoodsMinScore(price)
                            if ((sendGoodsData.score ?: 0) < min) {
                                showSnackWarningMessage(context!!.getString(R.string.kownledge_publish_min_score,
                                        mPresenter.getGoldName(), min.toInt() + 1))
                                return@subscribe
                            }
                        }
                    }
                    // Passes the bean and both photo lists forward; the 1006 branch of
                    // onActivityResult reads a bean and both photo lists back from extras.
                    EditGoodsDetailActivity.startEditGoodsDetailActivity(context!!, sendGoodsData, selectedPhotos, selectedContentPhotos)
                }

        // 返回
        RxView.clicks(tv_send_goods_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe {
                    handleBack()
                }
        // Both limit buttons get a normal-weight left label with the same text sizes, and each
        // opens its limit screen with request code 1010.
        bt_limit_nums_for_day.combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bt_limit_nums_for_day.setLeftTextSize(14f)
        bt_limit_nums_for_day.setRightTextSize(12)
        RxView.clicks(bt_limit_nums_for_day)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe {
                    // Both limit screens share request code 1010, so onActivityResult handles
                    // their results in one branch.
                    GoodsBuyLimitActivity.startGoodsBuyLimitActivity(mActivity, 1010, sendGoodsData)
                }

        bt_limit_address.combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bt_limit_address.setLeftTextSize(14f)
        bt_limit_address.setRightTextSize(12)
        RxView.clicks(bt_limit_address)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe {
                    GoodsBuyAddressLimitActivity.startToGoodsBuyAddressLimitActivity(mActivity, 1010, sendGoodsData)
                }
        // The policy hides the input for the currency that is not used: "price" hides the score
        // input and "score" hides the cash input. Any other value leaves every input visible.
        // setNextBtState uses the same policy to pick the required fields.
        when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
            "both" -> {
                tv_goods_change_tip.visibility = View.VISIBLE
                tv_goods_change_tip.text = getString(R.string.priceaddgold_format, mPresenter.getGoldName())
            }
            "price" -> {
                tv_goods_change_tip.visibility = View.GONE
                tv_add.visibility = View.GONE
                et_goods_gold.visibility = View.GONE
            }
            "score" -> {
                tv_goods_change_tip.visibility = View.GONE
                tv_add.visibility = View.GONE
                et_goods_price.visibility = View.GONE
            }
        }
    }

    /**
     * Listeners and adapters are set up before the edit values are written, because setText fires
     * the listeners that fill sendGoodsData and photoAdapter must exist before it is notified.
     * Categories arrive asynchronously in updateGoodsCategories.
     */
    override fun initData() {
        initListener()
        initPhotoSelector()
        initPhotoList()
        initCategoriesList()
        initOptionsList()
        et_goods_gold.hint = getString(R.string.goods_price_gold_format, mPresenter.getGoldName())
        mPresenter.getGoodsCategory()
        if (isEdit) {
            editGoodsBean?.let {
                sendGoodsData.apply {
                    goodsId = it.id
                    // The edit bean keeps category_id as a string (updateGoodsCategories compares
                    // it with a toString result), and it is converted to Int here.
                    category_id = it.category_id.toInt()
                    netPhotos = it.photos
                    netContentImages = it.content_images
                    bottom_text = it.bottom_text
                    top_text = it.top_text
                    options = it.options
                    remote_areas = it.remote_areas
                    buying_read = it.buying_read
                    // A zero limit from the server is stored as null, meaning no limit, in all
                    // four limit fields.
                    buy_limit_qty = if (it.buy_limit_qty == 0) null else it.buy_limit_qty
                    buy_limit_days = if (it.buy_limit_days == 0) null else it.buy_limit_days
                    order_max_qty = if (it.order_max_qty == 0) null else it.order_max_qty
                    order_min_qty = if (it.order_min_qty == 0) null else it.order_min_qty
                }
                tv_send_goods_title.text = getString(R.string.edit_goods)
                et_goods_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(it.price)))
                et_goods_gold.setText(it.score.toString())
                // Written after the price and score fields, whose listeners have already derived a
                // market price through syncMarketPrice; this restores the stored market price over
                // that derived value.
                et_goods_origin_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(it.market_price)))
                et_goods_title.setText(it.title)
                // Notes are put into the field only when they are non-empty.
                it.buying_read?.let {
                    if (!it.isNullOrEmpty()) et_goods_buy_tips.setText(editGoodsBean?.buying_read)
                }
                updateGoodsLimitDisplay(it.buy_limit_days, it.buy_limit_qty, it.order_min_qty, it.remote_areas)
                // Clearing drops the placeholder that initPhotoList added, so the grid is rebuilt
                // as network photos followed by one new placeholder.
                selectedPhotos.clear()
                addNetGoodsPic()
                addPlaceHolder()
                photoAdapter!!.notifyDataSetChanged()
                // Puts the caret at the end of the title and focuses it.
                et_goods_title.etContent.setSelection(it.title.length)
                et_goods_title.etContent.requestFocus()
                if (it.options != null && !it.options.isEmpty()) {
                    goodsOptions.addAll(it.options)
                }
            }
        } else {
            tv_send_goods_title.text = getString(R.string.send_goods)
        }
        addOptionsPlaceHolder()
        optionsAdapter!!.notifyDataChanged()
    }

    /**
     * Fills the right-hand text of both limit buttons. Every number in the quantity tip becomes a
     * link that opens the limit screen, and the address button shows the comma-joined areas or the
     * no-limit text.
     */
    private fun updateGoodsLimitDisplay(buyLimitDays: Int, buyLimitQty: Int, orderMinQty: Int, remoteArea: List<String>?) {
        val limitDayStr = getGoodsLimitTipStr(context!!, orderMinQty, buyLimitDays, buyLimitQty)
        bt_limit_nums_for_day.setRightText(limitDayStr)
        ConvertUtils.stringLinkConvert(bt_limit_nums_for_day.combinedButtonRightTextView, setLink(limitDayStr, Link.OnClickListener { _, _ ->
            GoodsBuyLimitActivity.startGoodsBuyLimitActivity(mActivity, 1010, sendGoodsData)
        }), false)
        var areaTip = ""
        if (remoteArea != null && !remoteArea.isEmpty()) {
            for (item in remoteArea) {
                areaTip += item + ","
            }
            // Drops the trailing comma: ["A", "B"] builds "A,B," and ends as "A,B".
            areaTip = areaTip.substring(0, areaTip.length - 1)
        }
        if (TextUtils.isEmpty(areaTip)) {
            areaTip = getString(R.string.goods_buy_no_limit)
        }
        bt_limit_address.setRightText(areaTip)
        // Disables both right text views.
        bt_limit_nums_for_day.combinedButtonRightTextView.isEnabled = false
        bt_limit_address.combinedButtonRightTextView.isEnabled = false
    }

    /**
     * Adds one Link whose pattern matches every run of digits, so each number in the tip is
     * coloured and clickable; an empty tip yields no links.
     */
    private fun setLink(limitDayStr: String, onClickListener: Link.OnClickListener): List<Link> {
        val links = java.util.ArrayList<Link>()
        if (!TextUtils.isEmpty(limitDayStr)) {
            links.add(Link(Pattern.compile("\\d+")).setTextColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
                    .setOnClickListener(onClickListener).setUnderlined(false))
        }
        return links
    }

    private fun addOptionsPlaceHolder() {
        // The empty string renders as the add tag and is filtered out of sendGoodsData.options in
        // updateSendOptions.
        goodsOptions.add("")
    }

    /**
     * Copies each network photo's url, mime type and size into a new ImageBean and leaves imgUrl
     * empty; entries whose image is null are skipped. A set url marks a bean as a network photo
     * for the grid's delete and preview logic.
     */
    private fun addNetGoodsPic() {
        sendGoodsData.netPhotos?.let {
            it.forEach {
                it.image?.let { image ->
                    val localdb = ImageBean()
                    localdb.url = image.url
                    localdb.imgMimeType = image.imgMimeType
                    localdb.width = image.width
                    localdb.height = image.height
                    selectedPhotos.add(localdb)
                }
            }
        }
    }

    /**
     * In edit mode, marks the category whose id matches the edit bean's category. If none matches,
     * it inserts the edit bean's own category at index 0, which needs the incoming list to be an
     * ArrayList.
     */
    override fun updateGoodsCategories(categories: List<GoodsCategoriesBean>) {
        if (isEdit) {
            var haveNot = true
            categories.forEach {
                if (it.id!!.toString() == editGoodsBean!!.category_id) {
                    it.isChoosed = true
                    selectedCategoryPosition = categories.indexOf(it)
                    haveNot = false
                }
            }
            if (haveNot) {
                (categories as ArrayList<GoodsCategoriesBean>).add(0, editGoodsBean!!.category)
            }
        }
        // goodsCategories is the list the adapter holds, so it is refilled in place rather than
        // reassigned.
        goodsCategories.clear()
        goodsCategories.addAll(categories)
        categoriesAdapter!!.notifyDataSetChanged()
    }

    private fun initCategoriesList() {
        categoriesAdapter = ChooseCategoriesAdapter(context!!, goodsCategories)
        rv_goods_classify.adapter = categoriesAdapter
        rv_goods_classify.layoutManager = categoriesLayoutManager
        rv_goods_classify.addItemDecoration(categoriesItemDecoration)
        categoriesAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Single selection: tapping an unchosen category marks it, stores its id and
                // unmarks the previous one. Tapping the chosen category changes nothing, but the
                // button state is still refreshed.
                if (!goodsCategories[position].isChoosed) {
                    goodsCategories[position].isChoosed = true
                    sendGoodsData.category_id = goodsCategories[position].id!!.toInt()
                    if (selectedCategoryPosition >= 0 && selectedCategoryPosition < goodsCategories.size) {
                        goodsCategories[selectedCategoryPosition].isChoosed = false
                    }
                    selectedCategoryPosition = position
                    categoriesAdapter!!.notifyDataSetChanged()
                }
                setNextBtState()
            }

            override fun onItemLongClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    /**
     * A new GridLayoutManager with 3 columns is built on each access; initCategoriesList reads it
     * once.
     */
    private val categoriesLayoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(mActivity, 3)

    private val categoriesItemDecoration: RecyclerView.ItemDecoration
        get() {
            // Both spacings are given in dp and converted to pixels for the current display.
            return CircleGridDecoration(ConvertUtils.dp2px(mActivity, 8f), ConvertUtils.dp2px(mActivity, 16f), false)
        }

    private fun initOptionsList() {
        // The adapter shares goodsOptions, so edits to that list only need notifyDataChanged.
        optionsAdapter = ChooseOptionsAdapter(context!!, goodsOptions)
        optionsAdapter!!.setOnCancelClickListener(this)
        rv_goods_options.adapter = optionsAdapter
        rv_goods_options.setOnTagClickListener(this)

        mIlvComment.setLimitMaxSize(30, 20)
    }

    /**
     * Removes the tapped option and then refreshes the options copy in sendGoodsData.
     */
    override fun onCancelClick(position: Int) {
        goodsOptions.removeAt(position)
        optionsAdapter!!.notifyDataChanged()
        updateSendOptions()
    }

    /**
     * filter returns a new list without empty strings, so the placeholder is never sent and
     * sendGoodsData.options does not alias goodsOptions afterwards.
     */
    private fun updateSendOptions() {
        sendGoodsData.options = goodsOptions
        sendGoodsData.options = sendGoodsData.options.filter { !TextUtils.isEmpty(it) }
    }

    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

        // The last index always holds the placeholder, so a tap there starts a new option with an
        // empty input.
        if (goodsOptions.size - 1 == position) {
            // 点击了加号
            editOptionPosition = -1

        } else {
            // 点击了选项
            editOptionPosition = position
            mIlvComment.etContent.setText(goodsOptions[position])
            mIlvComment.etContent.setSelection(goodsOptions[position].length)
        }
        mIlvComment.setSendButtonText(getString(R.string.determine))
        mIlvComment.setEtContentHint(getString(R.string.input_options_tip))
        showCommentView(true)
        return true
    }

    /**
     * Handles the text submitted from the shared input view, either as a new option or as a
     * replacement for the one at editOptionPosition.
     */
    override fun onSendClick(v: View?, commentContent: String?) {
        super.onSendClick(v, commentContent)

        // editOptionPosition was set by onTagClick just before the input view opened.
        val isEditing = editOptionPosition != -1

        // Rejects text that equals an existing option. Submitting the unchanged text of the option
        // being edited only closes the input. The empty placeholder counts as an existing option,
        // so empty input also lands in this branch.
        if (goodsOptions.contains(commentContent!!)) {
            if (isEditing) {
                if (editOptionPosition == goodsOptions.indexOf(commentContent)) {
                    showCommentView(false)
                } else {
                    showSnackWarningMessage(getString(R.string.duplicate_options_tip))
                }
            } else {
                showSnackWarningMessage(getString(R.string.duplicate_options_tip))
            }
        } else {
            // 选项不能重复
            if (isEditing) {
                if (commentContent.isEmpty()) {
                    goodsOptions.removeAt(editOptionPosition)
                } else {
                    goodsOptions[editOptionPosition] = commentContent
                }
            } else {
                // Inserts just before the placeholder: with ["S", "M", ""], adding "L" inserts at
                // index 2, giving ["S", "M", "L", ""]. With only [""], it inserts at index 0.
                goodsOptions.add(if (goodsOptions.size > 1) goodsOptions.size - 1 else 0, commentContent)
            }
            optionsAdapter!!.notifyDataChanged()
            showCommentView(false)
            // Keeps sendGoodsData.options in step with the tags after every accepted change.
            updateSendOptions()
        }
    }

    /**
     * A tap on the shadow behind the input view closes it without saving.
     */
    override fun onShadowViewClick() {
        super.onShadowViewClick()
        showCommentView(false)
    }

    /**
     * No placeholder is added once the list holds MAX_PHOTOS (4) entries, so a full grid shows no
     * add tile.
     */
    private fun addPlaceHolder() {
        if (selectedPhotos.size < MAX_PHOTOS) {
            selectedPhotos.add(ImageBean())
        }
    }

    /**
     * Trims the returned list to the local limit. For example, with 2 network photos the limit is
     * 2, so a third pick is dropped. An unchanged list returns early. Otherwise the grid is
     * rebuilt from network photos, the new picks and a placeholder.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        var photoListnew = photoList
        if (photoList.size > getLocalMaxPhotoSelectNum()) {
            photoListnew = photoList.subList(0, getLocalMaxPhotoSelectNum())
        }
        if (!isPhotoListChanged(cachePhotos, photoListnew)) {
            for (selectedPhoto in selectedPhotos) {
                if (selectedPhoto.toll_type > 0) {
                    return
                }
            }
            return
        }
        selectedPhotos.clear()
        if (isEdit) {
            addNetGoodsPic()
        }
        selectedPhotos.addAll(photoListnew)
        addPlaceHolder()
        setNextBtState()
        photoAdapter!!.notifyDataSetChanged()
    }

    override fun getPhotoFailure(errorMsg: String) {
        ToastUtils.showToast(context, errorMsg)
    }

    /**
     * Request 1006 replaces the bean and both photo lists wholesale. For other results with
     * RESULT_OK, the photo selector gets the result first, and a 1010 result replaces the bean and
     * refreshes the limit display.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1006) {
            // Replaces every field, including title and prices that the text listeners normally
            // write.
            sendGoodsData = data!!.extras!!.getSerializable("bundle_send_goods_data") as SendGoodsDataBean
            val returnedPhotos = java.util.ArrayList(data.extras!!.getSerializable("bundle_send_goods_selected_local_photos")
                    as java.util.ArrayList<ImageBean>)
            // selectedPhotos is cleared and refilled instead of reassigned, because photoAdapter
            // holds this exact list instance.
            selectedPhotos.clear()
            selectedPhotos.addAll(returnedPhotos)
            photoAdapter?.notifyDataSetChanged()
            selectedContentPhotos = data.extras!!.getSerializable("bundle_send_goods_content_selected_local_photos")
                    as java.util.ArrayList<ImageBean>
        } else {
            if (photoSelector != null && resultCode == Activity.RESULT_OK) {
                photoSelector!!.onActivityResult(requestCode, resultCode, data)
            }
            // 处理购买限制页面传回的数据
            if (resultCode == Activity.RESULT_OK && 1010 == requestCode && data != null) {
                // A missing extra leaves the current bean and display untouched.
                val limitData = data.getParcelableExtra<SendGoodsDataBean>("bundle_goods_bean_data")

                limitData?.let {
                    sendGoodsData = limitData
                    // Null limits are shown as 0, which getGoodsLimitTipStr renders as no limit.
                    updateGoodsLimitDisplay(sendGoodsData.buy_limit_days ?: 0, sendGoodsData.buy_limit_qty ?: 0,
                            sendGoodsData.order_min_qty ?: 0, sendGoodsData.remote_areas)
                }
            }
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(o: android.content.Intent?) {
        if (photoSelector != null && SendGoodsFragment::class.java.simpleName == PhotoSelectorImpl
                .CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, o)
        }
    }

    /**
     * Cash price only: the market price equals the price. Score only: it is currency2Fen(score).
     * Both: e.g. 1000 fen plus currency2Fen(50). With neither, the previous market price is kept
     * and shown again. Nothing happens while mPresenter is null.
     */
    private fun syncMarketPrice() {
        mPresenter?.let {
            if (sendGoodsData.price == null) {
                if (sendGoodsData.score != null) {
                    sendGoodsData.market_price = it.currency2Fen(sendGoodsData.score)
                }
            } else {
                sendGoodsData.market_price = sendGoodsData.price
                if (sendGoodsData.score != null) {
                    sendGoodsData.market_price = sendGoodsData.market_price + it.currency2Fen(sendGoodsData.score)
                }
            }
            if (sendGoodsData.market_price != null) {
                // setText fires the origin price listener, which parses the value back into
                // market_price and calls setNextBtState.
                et_goods_origin_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(sendGoodsData.market_price)))
            } else {
                et_goods_origin_price.setText("")
            }
        }
    }

    /**
     *
     *  设置下一页按钮状态
     */
    private fun setNextBtState() {
        // Each flag below is true when its field is missing.
        val title = TextUtils.isEmpty(sendGoodsData.title)
        // At most one entry means only the placeholder is present. In edit mode, remaining network
        // photos in sendGoodsData count as photos.
        var photo = selectedPhotos.isEmpty() || selectedPhotos.size <= 1
        if (photo && isEdit) {
            photo = sendGoodsData.netPhotos == null || sendGoodsData.netPhotos.isEmpty()
        }
        val price = sendGoodsData.price == null
        val score = sendGoodsData.score == null
        val marketPrice = sendGoodsData.market_price == null
        // A category id of 0 is treated the same as no category.
        val category = sendGoodsData.category_id == null || sendGoodsData.category_id == 0

        // The policy picks which of price and score are required; an unrecognised policy leaves
        // the button state unchanged.
        when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
            "both" -> {
                bt_next.isEnabled = !(title
                        || photo
                        || price
                        || score
                        || marketPrice
                        || category)
            }
            "score" -> {
                bt_next.isEnabled = !(title
                        || photo
                        || score
                        || marketPrice
                        || category)
            }
            "price" -> {
                bt_next.isEnabled = !(title
                        || photo
                        || price
                        || marketPrice
                        || category)
            }
        }
    }

    private fun initPhotoSelector() {
        // The selector gets this fragment both as host and as the IPhotoBackListener that receives
        // getPhotoSuccess and getPhotoFailure.
        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl()
    }

    private fun initPhotoList() {
        // A grid of ITEM_COLUM columns; the same manager is used later to locate visible tiles for
        // the preview animation.
        val linearLayoutManager: GridLayoutManager = GridLayoutManager(context, ITEM_COLUM)
        rv_photo_list.layoutManager = linearLayoutManager
        rv_photo_list.visibility = View.VISIBLE
        // item 分割线
        val decorationSize = resources.getDimensionPixelOffset(R.dimen.spacing_small)
        rv_photo_list.addItemDecoration(GridDecoration(decorationSize, decorationSize))

        addPlaceHolder()
        // Width available to the tiles. For example, a 1080 px window with a 30 px large spacing
        // and a 10 px decoration gives 1080 − 60 − 30 = 990 px, so each tile is 990 / 4 = 247 px
        // square after integer division.
        val maxSize = UIUtils.getWindowWidth(context!!) - resources.getDimensionPixelSize(R.dimen.spacing_large) * 2 - decorationSize * (ITEM_COLUM - 1)
        photoAdapter = object : CommonAdapter<ImageBean>(context,
                R.layout.item_send_dynamic_photo_list, selectedPhotos) {
            override fun convert(holder: ViewHolder, imageBean: ImageBean, position: Int) {
                val root = holder.convertView
                root.layoutParams.width = maxSize / ITEM_COLUM
                root.layoutParams.height = maxSize / ITEM_COLUM
                val photo = holder.getView<FilterImageView>(R.id.iv_dynamic_img)
                val videoCover = holder.getView<View>(R.id.iv_dynamic_img_filter)
                val deleteIv = holder.getView<View>(R.id.iv_delete)
                // A bean with neither imgUrl nor url is the placeholder and shows the add frame.
                if (TextUtils.isEmpty(imageBean.imgUrl) && TextUtils.isEmpty(imageBean.url)) {
                    videoCover.visibility = View.GONE
                    holder.setVisible(R.id.iv_dynamic_img_video, View.GONE)
                    photo.setImageResource(R.mipmap.img_edit_photo_frame)
                    holder.setVisible(R.id.tv_record, View.GONE)
                    photo.setIshowGifTag(false)
                } else {
                    holder.setVisible(R.id.iv_dynamic_img_video, View.GONE)
                    holder.setVisible(R.id.tv_record, View.GONE)
                    // The local path in imgUrl is loaded in preference to the network url.
                    Glide.with(context).load(if (TextUtils.isEmpty(imageBean.imgUrl)) imageBean.url else imageBean.imgUrl)
                            .placeholder(R.drawable.shape_default_image)
                            .error(R.drawable.shape_default_error_image)
                            .override(root.layoutParams.width, root.layoutParams.height)
                            .into(photo)
                    photo.setIshowGifTag(ImageUtils.imageIsGif(imageBean.imgMimeType))
                }

                // Only beans with a url, i.e. network photos, show the delete icon.
                deleteIv.visibility = if (!TextUtils.isEmpty(imageBean.url)) View.VISIBLE else View
                        .GONE
                // Removes the matching network photo from sendGoodsData, which also frees a slot
                // in getLocalMaxPhotoSelectNum. If the last grid entry was a real photo (the grid
                // was full), a placeholder is appended after the removal so an add tile appears
                // again.
                deleteIv.setOnClickListener {
                    // 这里增加对网络图片的删除
                    for (netPhoto in sendGoodsData.netPhotos) {
                        if (netPhoto.image.url == imageBean.url) {
                            sendGoodsData.netPhotos.remove(netPhoto)
                            break
                        }
                    }

                    var addPlaceHolder = true
                    if (selectedPhotos.isNotEmpty()) {
                        val lastImageBean = selectedPhotos[selectedPhotos.size - 1]
                        addPlaceHolder = !(lastImageBean.imgUrl.isNullOrEmpty() && lastImageBean.url.isNullOrEmpty())
                    }
                    selectedPhotos.removeAt(position)

                    if (addPlaceHolder) {
                        addPlaceHolder()
                    }
                    photoAdapter!!.notifyDataSetChanged()
                }
                photo.setOnClickListener {
                    try {
                        DeviceUtils.hideSoftKeyboard(context, it)
                        // 没有图片的情况下
                        if (TextUtils.isEmpty(imageBean.imgUrl) && TextUtils.isEmpty(imageBean.url)) {
                            val paths = java.util.ArrayList<String>()
                            for (localPhoto in selectedPhotos) {
                                if (!TextUtils.isEmpty(localPhoto.imgUrl)) {
                                    paths.add(localPhoto.imgUrl)
                                }
                            }
                            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = SendGoodsFragment::class.java.simpleName
                            photoSelector!!.getPhotoListFromSelector(getLocalMaxPhotoSelectNum(), paths)
                        } else {

                            // Only local photos (empty url) open the preview; tapping a network
                            // photo does nothing.
                            if (TextUtils.isEmpty(imageBean.url)) {
                                val photos = java.util.ArrayList<String>()
                                val beans = java.util.ArrayList<ImageBean>()
                                for (localPhoto in selectedPhotos) {
                                    if (!TextUtils.isEmpty(localPhoto.imgUrl)) {
                                        photos.add(localPhoto.imgUrl)
                                        beans.add(localPhoto)
                                    }
                                }
                                // 预览本地图片
                                val newOriginatedLocations = java.util.ArrayList<AnimationRectBean>()
                                // Builds one animation rect per local photo. Indices outside the
                                // first and last visible positions get an empty AnimationRectBean,
                                // and the others are measured from the tile's image view.
                                for (i in photos.indices) {
                                    if (i < linearLayoutManager.findFirstVisibleItemPosition()) {
                                        newOriginatedLocations.add(AnimationRectBean())
                                    } else if (i > linearLayoutManager.findLastVisibleItemPosition()) {
                                        newOriginatedLocations.add(AnimationRectBean())
                                    } else {
                                        val iv = linearLayoutManager.getChildAt(i - linearLayoutManager
                                                .findFirstVisibleItemPosition())!!
                                                .findViewById<ImageView>(R.id.iv_dynamic_img)
                                        newOriginatedLocations.add(AnimationRectBean
                                                .buildFromImageView(iv))
                                    }
                                }
                                val tem = java.util.ArrayList<ImageBean>()
                                tem.addAll(beans)
                                val itemPositon: Int
                                if (sendGoodsData.netPhotos != null) {
                                    // Network photos precede local ones in the grid, so their
                                    // count is subtracted. For example, with 2 network photos,
                                    // tapping position 3 opens local photo 1.
                                    itemPositon = position - sendGoodsData.netPhotos.size
                                } else {
                                    itemPositon = position
                                }
                                // Snapshot compared in getPhotoSuccess once the preview returns
                                // its list.
                                cachePhotos = java.util.ArrayList(selectedPhotos)
                                PhotoViewActivity.startToViewPhotos(this@SendGoodsFragment, photos, photos, newOriginatedLocations,
                                        getLocalMaxPhotoSelectNum(), itemPositon, false, tem)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        rv_photo_list.adapter = photoAdapter
    }

    /**
     * An empty new list counts as a change only if the old list held more than the placeholder,
     * and an empty old list always counts as a change. Otherwise the old count ignores a trailing
     * entry with empty imgUrl: old [a, b, placeholder] counts as 2, so 3 new photos count as a
     * change.
     */
    private fun isPhotoListChanged(oldPhotos: List<ImageBean>?, newPhotos: List<ImageBean>?): Boolean {
        if (newPhotos == null || newPhotos.isEmpty()) {
            return oldPhotos!!.size > 1
        }
        if (oldPhotos == null || oldPhotos.isEmpty()) {
            return true
        }
        var oldRealCount = 0
        oldRealCount = if (TextUtils.isEmpty(oldPhotos[oldPhotos.size - 1].imgUrl)) {
            oldPhotos.size - 1
        } else {
            oldPhotos.size
        }

        if (oldRealCount != newPhotos.size) {
            return true
        }
        var p = 0
        for (imageBean in newPhotos) {
            if (!(imageBean.toll != null && imageBean.toll != oldPhotos[p].toll) || oldPhotos[p] != imageBean) {
                return true
            }
            p++
        }
        return false
    }

    /**
     * Confirming hides the popup and finishes the host activity; the bottom item only hides it.
     */
    private fun initCanclePopupWindow() {
        if (cancelPopupWindow == null) {
            cancelPopupWindow = ActionPopupWindow.builder()
                    .desStr(getString(R.string.dynamic_send_cancel_hint))
                    .item2Str(getString(R.string.determine))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .with(activity)
                    .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                        override fun onItemClicked() {
                            cancelPopupWindow!!.hide()
                            activity!!.finish()
                        }
                    })
                    .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                        override fun onItemClicked() {
                            cancelPopupWindow!!.hide()
                        }
                    })
                    .build()
        }
    }

    /**
     * The system back key takes the same path as the toolbar back button.
     */
    override fun onBackPressed() {
        handleBack()
    }


    /**
     * handle fragment back pressed
     */
    private fun handleBack() {
        // With no title and no photo beyond the placeholder, the page closes at once; otherwise
        // the keyboard is hidden and a confirm popup is shown.
        val photo = selectedPhotos.isEmpty() || selectedPhotos.size <= 1
        if (TextUtils.isEmpty(sendGoodsData.title) && photo) {
            super.setLeftClick()
        } else {
            DeviceUtils.hideSoftKeyboard(context, et_goods_title)
            initCanclePopupWindow()
            cancelPopupWindow!!.show()
        }
    }

    /**
     * Local picks allowed: MAX_PHOTOS minus the network photo count, e.g. 1 network photo leaves
     * 3. When that difference is not positive, as with 4 network photos, the full MAX_PHOTOS is
     * returned.
     */
    fun getLocalMaxPhotoSelectNum(): Int {
        var maxPhotoSelectNum = MAX_PHOTOS
        if (sendGoodsData.netPhotos != null) {
            val maxPhotoSelect = MAX_PHOTOS - sendGoodsData.netPhotos.size
            if (maxPhotoSelect > 0) {
                maxPhotoSelectNum = maxPhotoSelect
            }
        }
        return maxPhotoSelectNum
    }

    companion object {
        /**
         * The limit covers network and local photos together; addPlaceHolder and
         * getLocalMaxPhotoSelectNum both use it.
         */
        private const val MAX_PHOTOS = 4
        /**
         * 九宫格列数
         */
        private const val ITEM_COLUM = 4

        /**
         * The bundle may carry the edit goods bean under the key initView reads.
         */
        fun initFragment(bundle: Bundle?): SendGoodsFragment {
            val sendGoodsFragment = SendGoodsFragment()
            sendGoodsFragment.arguments = bundle
            return sendGoodsFragment
        }

        /**
         * 商品销售注意事项
         *
         * @param buyLimitDays 时间
         * @param buyLimitQty  总量
         * @param orderMinQty  一次购买
         */
        fun getGoodsLimitTipStr(context: Context, orderMinQty: Int, buyLimitDays: Int, buyLimitQty: Int,
                                defaultStr: String = context.getString(R.string.goods_buy_no_limit)): String {
            // 首先组装 单次最少购买数量
            var limitDayStr = ""
            // Worked cases: orderMinQty 2, buyLimitDays 7 and buyLimitQty 3 give the minimum-order
            // text, a full-width comma, then the days text. With 0, 0 and 5, only the
            // total-quantity text is returned. With all zero, defaultStr is returned.
            limitDayStr = if (orderMinQty > 0) {
                context.getString(R.string.once_order_min_num_format, orderMinQty)
            } else {
                defaultStr
            }
            // 总时间限制，特殊处理
            if (buyLimitDays > 0) {
                // When a day limit is set, its text also carries buyLimitQty, so the
                // total-quantity branch below is skipped.
                limitDayStr = if (orderMinQty > 0) {
                    limitDayStr + "，" + context.getString(R.string.buy_limit_days_tip_format, buyLimitDays, buyLimitQty)
                } else {
                    context.getString(R.string.buy_limit_days_tip_format, buyLimitDays, buyLimitQty)
                }
            } else if (buyLimitQty > 0)
            // 总量限制处理
            {
                limitDayStr = if (orderMinQty > 0) {
                    limitDayStr + "，" + context.getString(R.string.buy_limit_total_num_tip_format, buyLimitQty)
                } else {
                    context.getString(R.string.buy_limit_total_num_tip_format, buyLimitQty)
                }
            }

            return limitDayStr
        }
    }

}
