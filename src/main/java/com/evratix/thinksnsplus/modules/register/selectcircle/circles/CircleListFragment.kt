/*
 * Shows a paged list of circles for one category id, read from the fragment arguments, inside a
 * SelectCircleFragment parent. Loading is lazy: the first request goes out only when the fragment
 * becomes visible while its list is empty. Two flags, updated by setUserVisibleHint and
 * onViewCreated, track this. On a row tap with pageType 0, the local follow flag flips and the row
 * goes to SelectCallBack; with any other pageType, the circle detail page opens. In pageType 1 the
 * select button asks the presenter to follow, and the presenter answers through
 * setFollowCirclesState, while event bus messages keep follow flags in step between the list with
 * cid -1 and the other lists.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle.circles

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.imageview.RoundImageView
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2
import com.evratix.thinksnsplus.modules.register.selectcircle.SelectCallBack
import com.evratix.thinksnsplus.modules.register.selectcircle.SelectCircleFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.Subscriber
import javax.inject.Inject

class CircleListFragment : TSListFragment<CircleListContract.Presenter, CircleListBean>(), CircleListContract.View {

    companion object {
        const val BUNDLE_CID = "bundle_cid"

        /**
         * A null bundle is allowed; mCid then stays 0.
         */
        fun initFragment(bundle: Bundle?): CircleListFragment {
            val recommendFragement = CircleListFragment()
            recommendFragement.arguments = bundle
            return recommendFragement
        }
    }

    @Inject
    lateinit var circleListPresenter: CircleListPresenter

    /**
     * Category id from the arguments: -1 marks the recommend list (its selections go to
     * recommondCallBack), and 1 is the only id that fetches from the network when the cache is
     * empty.
     */
    var mCid: Long = 0

    /**
     * Must be set before a row click in pageType 0 or a successful follow result, because reading
     * an unset lateinit property throws.
     */
    lateinit var mSelectCallBack: SelectCallBack

    fun setSelectCallBack(selectCallBack: SelectCallBack) {
        mSelectCallBack = selectCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerCircleListComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .circleListModule(CircleListModule(this))
                .build()
                .inject(this)
        // Starts the lazy-load tracking from a clean state each time a fragment instance is
        // created.
        resetVisibilityFlags()
    }

    /**
     * Hints that arrive before the view exists are ignored here; onViewCreated then checks
     * userVisibleHint itself. Hiding is only reported if the page was reported visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mRootView != null) {
            hasCreateView = true
            if (isVisibleToUser) {
                onFragmentVisibleChange(true)
                isFragmentVisible = true
            } else if (isFragmentVisible) {
                onFragmentVisibleChange(false)
                isFragmentVisible = false;
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 页面创建时已可见，则直接触发首次加载
        if (!hasCreateView && userVisibleHint) {
            onFragmentVisibleChange(true)
            isFragmentVisible = true
        }
    }

    /**
     * Loading only when the list is empty keeps a revisited tab from requesting again; mMaxId
     * comes from the base class.
     */
    protected fun onFragmentVisibleChange(isVisibleToUser: Boolean) {
        if (isVisibleToUser && mListDatas.size == 0) {
            mPresenter?.requestNetData(mMaxId, false)
        }
    }

    private fun resetVisibilityFlags() {
        hasCreateView = false
        isFragmentVisible = false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }
    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }
    /**
     * hasCreateView is set once a visibility hint arrives after the view exists, and
     * isFragmentVisible holds the last visibility that was reported.
     */
    var hasCreateView = false
    var isFragmentVisible = false

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRootView.findViewById<View>(R.id.refresh_head).setBackgroundResource(R.color.transparent)
        mFooterView?.setBackgroundResource(R.color.transparent)
        arguments?.let {
            mCid = it.getLong(BUNDLE_CID)
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Tapping the empty view reruns the same refresh as a pull-down.
     */
    override fun onEmptyViewClick() {
        super.onEmptyViewClick()
        onRefresh(mRefreshlayout)
    }

    override fun getAdapter(): CommonAdapter<CircleListBean> {
        return object : CommonAdapter<CircleListBean>(context, R.layout.item_select_circles, mListDatas) {
            /**
             * 渲染圈子数据
             */
            override fun convert(holder: ViewHolder, data: CircleListBean, position: Int) {
                var tvCircleName = holder.getTextView(R.id.tv_circle_name)// 圈子标题
                var tvCircleDescription = holder.getTextView(R.id.tv_circle_intro)// 圈子简介：包括成员数
                var ivGroupPortrait = holder.getView<RoundImageView>(R.id.iv_group_portrait)// 圈子图片
                // A circle without a logo loads an empty string, so the error drawable is shown.
                Glide.with(context)
                        .load(if (data.logo != null) data.logo.url else "")
                        .asBitmap()
                        .placeholder(R.drawable.shape_default_image_raduis8)
                        .error(R.drawable.shape_default_image_raduis8)
                        .into(ivGroupPortrait)

                tvCircleName.text = data.name

                var memeberStringBuilder = StringBuilder()
                // The follower count is formatted by ConvertUtils, followed by two spaces and the
                // member label.
                memeberStringBuilder.append(ConvertUtils.numberConvert(data.followers_count))
                    .append("  ")
                memeberStringBuilder.append("成员")
                tvCircleDescription.text = memeberStringBuilder.toString()


                val criatorId = AppApplication.getMyUserIdWithDefault()
                // The select button is hidden on circles whose creator is the current user.
                holder.setVisible(R.id.cb_circle, if (criatorId == data.creator_user_id) View.GONE else View.VISIBLE)


                holder.getImageViwe(R.id.cb_circle).isSelected = data.isFollowTopic()
                // Acts only under a SelectCircleFragment. In pageType 1 the presenter follows or
                // unfollows based on the current flag; otherwise the tap is passed on to the row's
                // click handler.
                holder.getImageViwe(R.id.cb_circle).setOnClickListener {
                    if (parentFragment is SelectCircleFragment) {
                        if ((parentFragment as SelectCircleFragment).pageType == 1) {
                            mPresenter.dealFollowCircle(data.getIsFollowTopic(), data)
                        } else {
                            holder.convertView.performClick()
                        }
                    }
                }

                // The header/footer wrapper is notified rather than the inner adapter, so that
                // positions line up with the wrapped list. The item is taken by the position
                // captured when the row was bound.
                holder.convertView.setOnClickListener(View.OnClickListener {
                    if (parentFragment is SelectCircleFragment) {
                        if ((parentFragment as SelectCircleFragment).pageType == 0) {
                            if (mSelectCallBack != null) {
                                mListDatas[position].setFollowTopic(!data.getIsFollowTopic())
                                mHeaderAndFooterWrapper.notifyDataSetChanged()
                                if (mCid.toInt() == -1) {
                                    mSelectCallBack.recommondCallBack(mListDatas[position])
                                } else {
                                    mSelectCallBack.normalCallBack(mListDatas[position])
                                }
                            }
                        } else {
                            CircleDetailActivityV2.start(mContext, data)
                        }
                    }
                })
            }
        }
    }

    /**
     * On success, every row with the same id gets the new flag, and the bean is reported through
     * normalCallBack; a failed call leaves the list unchanged.
     */
    override fun setFollowCirclesState(isSus: Boolean, circleListBean: CircleListBean) {
        if (isSus) {
            for (i in 0..mListDatas.size - 1) {
                if (mListDatas[i].id == circleListBean.id) {
                    mListDatas[i].setIsFollowTopic(circleListBean.getIsFollowTopic())
                }
            }
            mHeaderAndFooterWrapper.notifyDataSetChanged()
            if (mSelectCallBack != null) {
                mSelectCallBack.normalCallBack(circleListBean)
            }
        }
    }

    override fun updateCircleListBean(circleListBean: CircleListBean) {
        // The match uses CircleListBean equality; a bean that is not in this list is ignored.
        var index = mListDatas.indexOf(circleListBean)
        if (index != -1) {
            mListDatas[index] = circleListBean// 已经是改变过的数据，直接通知刷新即可
            refreshData(index)
        }
    }

    @Subscriber(tag = "event_select_circle_update_info")
    fun receiveCircleClickEvent(bean: CircleListBean?) {
        // The recommend list applies only changes that did not come from itself, and every other
        // list applies only changes that came from recommend. This way a list never re-applies its
        // own change, and only the first row with a matching id is updated.
        if (mCid.toInt() == -1) {
            // 只处理非推荐来源的状态变化
            if (!bean!!.isFromRecomond) {
                for (i in 0..mListDatas.size - 1) {
                    if (mListDatas[i].id.equals(bean.id)) {
                        mListDatas[i].setIsFollowTopic(bean.getIsFollowTopic())
                        break
                    }
                }
                mHeaderAndFooterWrapper.notifyDataSetChanged()
            }
        } else {
            // 其他分类、所有圈子 从推荐过去的状态改变了，需要更新自己
            if (bean!!.isFromRecomond) {
                for (i in 0..mListDatas.size - 1) {
                    if (mListDatas[i].id.equals(bean.id)) {
                        mListDatas[i].setIsFollowTopic(bean.getIsFollowTopic())
                        break
                    }
                }
                mHeaderAndFooterWrapper.notifyDataSetChanged()
            }
        }
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return mCid == 1L
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getCid(): Long? {
        return mCid
    }

    /**
     * The next page offset is the number of items already loaded; for example, after 20 items the
     * request passes 20.
     */
    override fun getMaxId(data: MutableList<CircleListBean>): Long {
        return data.size.toLong()
    }
}
