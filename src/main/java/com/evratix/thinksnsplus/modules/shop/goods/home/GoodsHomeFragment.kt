/*
 * Shows the shop's goods home screen: the goods list from the parent list fragment, topped by a
 * header with an advert banner and a five-column category grid, plus a horizontal category bar
 * that appears once the grid scrolls above a screen threshold. Both category adapters are built on
 * the same list, mClassifyBeans, and read the same selected id, mLastChooseItemId, so a tap in
 * either bar redraws both and reloads the goods. initView builds the header and asks the presenter
 * for categories, which come back through updateGoodsCategories. initData then fills the banner
 * from the presenter's stored advert.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListContract
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity
import com.evratix.thinksnsplus.utils.CenterLayoutManager
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_goods_home.*

class GoodsHomeFragment : GoodsListFragment() {

    // Assigned in initHeaderView, which initView calls; the scroll listener, showTopAdvert and
    // updateGoodsCategories all read it, so they must not run before initView.
    private lateinit var mHeaderView: View

    companion object {
        /**
         * Ids of the three fixed categories that updateGoodsCategories places before the server
         * ones; the grid adapter matches them to pick built-in icons instead of loading one.
         */
        const val GOODS_ID_RECO = 0L
        const val GOODS_ID_ONEYUANGOU = -1L
        const val GOODS_ID_NINYuangou = -2L

        fun initFragment(): GoodsHomeFragment {
            return GoodsHomeFragment()
        }
    }

    override fun autoLoadInitData(): Boolean = true

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setRightImg(): Int {
        return R.mipmap.ico_title_search
    }

    override fun setRightClick() {
        startActivity(Intent(mActivity, SearchGoodsContainerActivity::class.java))
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_home

    private var mClassifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    private var mClassifyTopAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    // Id of the highlighted category. It starts equal to GOODS_ID_RECO, so the first fixed entry
    // is highlighted before any tap, and refreshCurrentData ignores a tap on it.
    private var mLastChooseItemId = 0L
    // Backing list passed to both adapters, so every change to it must be followed by notifying
    // both of them.
    private val mClassifyBeans = ArrayList<GoodsCategoriesBean>()
    // 头部分类列表滚到该屏幕位置以上时显示顶部分类栏
    private var mStartScrollPo = 300
    // Reused buffer that getLocationOnScreen fills with the grid's screen x and y; the scroll
    // listener reads only index 1, the y.
    private val mCalssifyLocation = IntArray(2)


    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        activity!!.window.setBackgroundDrawableResource(R.color.bgColor)
        mRvList.setPadding(0, 0, 0, 0)
        initHeaderView()
        // The result arrives through updateGoodsCategories, which also makes the grid visible.
        mPresenter.getGoodsCategories()
        setCenterText(getString(R.string.buy_goods_fomart, (mPresenter as GoodsListContract.Presenter).getGoldName()))

        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, i: Int, i1: Int) {
                super.onScrolled(view, i, i1)
                mHeaderView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).getLocationOnScreen(mCalssifyLocation)
                // Only two states, with no fade. For example, a grid top at y 450 is above 300, so
                // the top bar gets alpha 0 and INVISIBLE. Once scrolled to y 280 it is fully
                // shown. INVISIBLE keeps the bar's layout space.
                val alpha = if (mCalssifyLocation[1] > mStartScrollPo) 0f else 1f
                fl_categories.alpha = alpha
                fl_categories.visibility = if (alpha == 0f) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    private fun initHeaderView() {
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.header_goods_home, null)
        mHeaderAndFooterWrapper.addHeaderView(mHeaderView)
        // The banner is three fifths of the screen width tall, for example 648 px on a 1080 px
        // wide screen.
        mHeaderView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).layoutParams.height = DeviceUtils.getScreenWidth(context) * 3 / 5
        mHeaderView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
                outRect.left = 0
                outRect.right = 0
            }
        })
        // Five columns, so the three fixed entries share the first row with the first two server
        // categories.
        mHeaderView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).layoutManager = GridLayoutManager(context, 5)
        mClassifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify, mClassifyBeans) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {

                holder.getTextView(R.id.tv_name).text = data.name
                // Selected entry: bold text, important_for_content colour and visible background;
                // all others are reset, because holders are reused.
                if (data.id == mLastChooseItemId) {
                    holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                    holder.getView<View>(R.id.v_bg).visibility = View.VISIBLE
                } else {
                    holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT
                    holder.getView<View>(R.id.v_bg).visibility = View.INVISIBLE
                }
                when (data.id) {
                    GOODS_ID_RECO -> {
                        // 推荐
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_c_re)
                    }
                    GOODS_ID_ONEYUANGOU -> {
                        // 2元购
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_one)
                    }
                    GOODS_ID_NINYuangou -> {
                        // 9.9包邮
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_nine)
                    }
                    // 大分类
                    else -> {
                        // Server categories load their icon URL when one is set, otherwise a
                        // default shape.
                        if (data.icon != null) {
                            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), data.icon.url)
                        } else {
                            holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.shape_default_image)
                        }
                    }
                }

                // Each bind subscribes a click stream on the item view; throttleFirst drops
                // further taps within one second of the first one.
                RxView.clicks(holder.convertView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            refreshCurrentData(data, position)
                        }
            }
        }

        // CenterLayoutManager is the manager that refreshCurrentData asks to smooth-scroll to the
        // tapped position.
        rv_goods_home_classify_top.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mClassifyTopAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify_top, mClassifyBeans) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(R.id.tv_name).text = data.name
                if (data.id == mLastChooseItemId) {
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                    holder.getView<View>(R.id.v_bg).visibility = View.VISIBLE
                } else {
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT
                    holder.getView<View>(R.id.v_bg).visibility = View.INVISIBLE
                }
                RxView.clicks(holder.convertView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            refreshCurrentData(data, position)
                        }
            }
        }

        mHeaderView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).adapter = mClassifyAdapter
        rv_goods_home_classify_top.adapter = mClassifyTopAdapter
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Layout position 0 is the header: it gets full width and 15dp below.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0
                    // 间距
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.top = 0
                    // 间距
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)

                    // Goods items split by parity after the header. Item 1 gets 15dp left and
                    // 7.5dp right, item 2 gets 7.5dp left and 15dp right, so each neighbouring
                    // pair has 15dp between them and 15dp at the outer edges.
                    when ((parent.getChildLayoutPosition(view) - 1) % 2) {
                        0 -> {
                            outRect.left = ConvertUtils.dp2px(context, 15f)
                            outRect.right = ConvertUtils.dp2px(context, 7.5f)
                        }
                        1 -> {
                            outRect.left = ConvertUtils.dp2px(context, 7.5f)
                            outRect.right = ConvertUtils.dp2px(context, 15f)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions count the header, so headersCount is subtracted; with one header,
        // position 3 opens mListDatas[2].
        GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    private fun refreshCurrentData(data: GoodsCategoriesBean, position: Int) {
        // Re-tapping the current category does nothing. Otherwise toogleCategories gets the new
        // category before the id changes. Both adapters then redraw, and the top bar scrolls to
        // the same position, since both share one list. onRefresh then reloads the goods.
        if (mLastChooseItemId != data.id) {
            toogleCategories(data)
            mLastChooseItemId = data.id
            mClassifyAdapter?.notifyDataSetChanged()
            mClassifyTopAdapter?.notifyDataSetChanged()
            rv_goods_home_classify_top.layoutManager!!.smoothScrollToPosition(rv_goods_home_classify_top, RecyclerView.State(), position)
            onRefresh(mRefreshlayout)
        }

    }

    override fun initData() {
        super.initData()
        showTopAdvert()
    }

    private fun showTopAdvert() {
        val advert = mPresenter.getShopTopAdvert()
        // With no stored advert the default picture is shown and no click handler is attached.
        if (advert == null) {
            mHeaderView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).setImageResource(R.drawable.pic_home_bg)
        } else {
            // An advert's base64Image is preferred when not empty, otherwise its image URL; either
            // falls back to pic_home_bg on error.
            if (advert.getAdvertFormat().image.base64Image.isNullOrEmpty()) {
                Glide.with(context).load(advert.getAdvertFormat().image.image)
                        .error(R.drawable.pic_home_bg)
                        .into(mHeaderView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))

            } else {
                Glide.with(context).load(
                        advert.getAdvertFormat().image.base64Image)
                        .error(R.drawable.pic_home_bg)
                        .into(mHeaderView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))

            }
            // 图片点击
            RxView.clicks(mHeaderView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // Empty links are ignored. "feed:" and "circle:" links do nothing. A
                        // "theme:" link has the prefix stripped, so "theme:abc" opens topic "abc".
                        // A "link:" link is stripped the same way and opened in the web page with
                        // the advert title. Links starting with "http" open as they are. Any other
                        // link has no effect.
                        val link = advert.getAdvertFormat().image.link
                        if (link.isNullOrEmpty()) {
                            return@subscribe
                        }
                        when {
                            link!!.startsWith("feed:") -> {
                                // 动态，不跳转
                            }
                            link.startsWith("theme:") -> {
                                // 贴子话题
                                val feedRegularPre = "theme:"
                                val theme = link.replace(feedRegularPre.toRegex(), "")
                                QATopicDetailActivity.startWithTitle(mActivity, theme)
                            }
                            link.startsWith("circle:") -> {
                                // 圈子，不跳转
                            }
                            link.startsWith("link:") -> {
                                // 自定义链接
                                val feedRegularPre = "link:"
                                val link = link.replace(feedRegularPre.toRegex(), "")
                                CustomWEBActivity.start(mActivity, link, advert.title)
                            }
                            link.startsWith("http") -> {
                                // 自定义链接
                                CustomWEBActivity.start(mActivity, link, advert.title)
                            }
                        }
                    }
        }
    }

    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {
        // Rebuilds rather than appends. The list is cleared and then gets recommend, 2-yuan and
        // 9.9 free shipping at indices 0 to 2, then the server data in order. For example, 7
        // server categories give 10 entries, two full grid rows. Duplicates are not filtered.
        mClassifyBeans.clear()
        val goodsCategories = ArrayList<GoodsCategoriesBean>()
        GoodsCategoriesBean().apply {
            name = "推荐"
            id = GOODS_ID_RECO
            goodsCategories.add(this)
        }
        GoodsCategoriesBean().apply {
            name = "2元购"
            id = GOODS_ID_ONEYUANGOU
            goodsCategories.add(this)
        }
        GoodsCategoriesBean().apply {
            name = "9.9包邮"
            id = GOODS_ID_NINYuangou
            goodsCategories.add(this)
        }
        goodsCategories.addAll(data)

        mClassifyBeans.addAll(goodsCategories)
        mClassifyAdapter?.notifyDataSetChanged()
        mClassifyTopAdapter?.notifyDataSetChanged()
        // The grid is revealed only once categories have arrived.
        mHeaderView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.VISIBLE
    }

}
