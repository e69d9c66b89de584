/*
 * Shows the comment feed for one goods item as a dynamic list inside the goods detail container.
 * newInstance puts the goods id into the arguments, and onCreate reads it back into goodsId.
 * showNewDynamic compares goodsId with a newly shown dynamic's commodity to switch the parent
 * container's page. Pull-to-refresh is off, and both network and cache responses recolor the list
 * container by whether any items remain.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailContainerFragment

/**
 * 商品评论
 */
open class GoodsCommentDynamicFragment : DynamicFragment(), GoodsDetailContainerFragment.RefreshListener {

    companion object {
        const val BUNDLE_QA_GOODS_OR_KOWN_ID = "bundle_goods_id"

        /**
         * The listener and arguments are set on the fresh instance before it is attached, so
         * onCreate can read the goods id.
         */
        fun newInstance(resourceId: Long, l: DynamicFragment.OnCommentClickListener): GoodsCommentDynamicFragment = GoodsCommentDynamicFragment().apply {
            setOnCommentClickListener(l)
            arguments = Bundle().apply {
                putString("dynamic_type", "goods_comment")
                putLong(BUNDLE_QA_GOODS_OR_KOWN_ID, resourceId)
            }
        }
    }

    var goodsId: Long = 0
        private set

    override fun setUseStatusView(): Boolean = false
    override fun setUseSatusbar(): Boolean = true
    override fun setUseCenterLoading(): Boolean = false
    override fun isRefreshEnable(): Boolean = false
    override fun emptyViewEnableClick(): Boolean = false
    override fun isNeedRefreshAnimation(): Boolean = false
    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean = true
    fun isNeedReadHereView(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there are no arguments; because showNewDynamic requires goodsId >
        // 0, a zero id never switches the page.
        goodsId = if (arguments != null) arguments!!.getLong(BUNDLE_QA_GOODS_OR_KOWN_ID) else 0
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        //  没有刷新动画,只有加载更多
        mRefreshlayout.setEnableRefresh(false)
    }

    fun setRvListBg() {}

    override fun setEmptView(): Int {
        // Hides the empty view's image and stretches the error text to fill it, pinned top-center
        // below a top padding from the dimension resource.
        mEmptyView.hideImageContainer()
        var layoutParams = mEmptyView.tvError.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        mEmptyView.tvError.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        mEmptyView.tvError.setPadding(0, resources.getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top), 0, 0)
        return 0
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        val parentFrament = parentFragment
        val dynamicDetailBean = mListDatas[position]
        // Selects page index 1 only when goodsId is positive, the new dynamic's commodity id
        // equals it, and the parent is a GoodsDetailContainerFragment; for example, goodsId 42 and
        // commodity id 42 select page 1.
        if (goodsId > 0 && dynamicDetailBean.commodity != null
                && dynamicDetailBean.commodity?.id == goodsId && parentFrament is GoodsDetailContainerFragment) {
            parentFrament.selectPage(1)
        }
    }

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Runs after super so mListDatas holds the updated items: an empty list gets a white
        // background, otherwise bgColor.
        if (mListDatas.isEmpty()) {
            mRlListContainer.setBackgroundResource(R.color.white)
        } else {
            mRlListContainer.setBackgroundResource(R.color.bgColor)
        }
    }

    override fun onCacheResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // Applies the same background rule as the network path to cached data.
        if (mListDatas.isEmpty()) {
            mRlListContainer.setBackgroundResource(R.color.white)
        } else {
            mRlListContainer.setBackgroundResource(R.color.bgColor)
        }
    }

    override fun onRefresh() {
        // Requests from DEFAULT_PAGE_MAX_ID with isLoadMore false so the list reloads from its
        // start; nothing happens without a presenter.
        if (mPresenter != null) {
            (mPresenter as DynamicContract.Presenter).requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
        }
    }
}
