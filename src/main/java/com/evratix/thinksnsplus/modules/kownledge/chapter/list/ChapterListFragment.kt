/*
 * Shows the chapters of one knowledge item, which newInstance stores as a Parcelable argument and
 * onCreate reads back. initView injects dependencies through Dagger, asks mPresenter for the first
 * page, and shows the add-chapter button only to the item's author. Each row shows the chapter's
 * sequence and title with a status label, and unpublished rows open only for the author. An event
 * bus subscriber replaces or appends a chapter that changed elsewhere, and the container's refresh
 * callback reloads the first page.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.CustomLinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailActivity
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContainerFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_chapter_list.*
import org.simple.eventbus.Subscriber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChapterListFragment : TSListFragment<ChapterListContract.Presenter, ChapterBean>(),
        ChapterListContract.View, KownledgeDetailContainerFragment.RefreshListener,
        MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Stays null until onCreate finds arguments, so it is null when the fragment is built without
     * newInstance.
     */
    private var mKownledgeBean: KownledgeBean? = null

    @Inject
    lateinit var mKownledgeListPresenter: ChapterListPresenter

    override fun getAdapter(): RecyclerView.Adapter<*> = createChapterAdapter()

    override fun getItemDecoration(): RecyclerView.ItemDecoration? = createItemDecoration()

    /**
     * Delegates to kownledgeBeanId, so it throws NullPointerException when no knowledge bean was
     * passed.
     */
    override fun getKownledgeId(): Long = kownledgeBeanId

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    companion object {

        const val BUNDLE_DATA_KOWNLEDGE = "bundle_data_kownledge"
        fun newInstance(kownledgeBean: KownledgeBean): ChapterListFragment {
            val fragment = ChapterListFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_DATA_KOWNLEDGE, kownledgeBean)
            fragment.arguments = bundle
            return fragment
        }

        // 0 未发布  1公开
        const val CHAPTER_STATUS_UNPUB = 0
        const val CHAPTER_STATUS_PUB = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mKownledgeBean = arguments!!.getParcelable(BUNDLE_DATA_KOWNLEDGE)
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_chapter_list
    }

    /**
     * Pull-to-refresh is off here; reloads arrive through onRefresh from the container instead.
     */
    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        val activity = this.activity!!
        activity.window.setBackgroundDrawableResource(R.color.white)
        DaggerChapterListPresenterComponent.builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .chapterListModule(ChapterListModule(this))
                .build().inject(this)
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false)

        // The button is visible only when the bean exists, author_id is nonzero and it equals the
        // current user id. For example, author_id 0 hides it even if the user id is also 0, and a
        // null bean reaches the inner else and hides it.
        if (mKownledgeBean == null || mKownledgeBean!!.author_id != 0L) {
            if (mKownledgeBean != null && mKownledgeBean!!.author_id == AppApplication.getMyUserId()) {
                tv_add_chapter.setVisibility(View.VISIBLE)
            } else {
                tv_add_chapter.setVisibility(View.GONE)
            }
        } else {
            tv_add_chapter.setVisibility(View.GONE)
        }


        // throttleFirst keeps the first tap and drops any further taps for one second, so a double
        // tap opens one publish screen. The id passed is null when no bean is set.
        RxView.clicks(tv_add_chapter)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { PublishChapterActivity.start(context, mKownledgeBean?.id, null) }
    }

    /**
     * Throws NullPointerException instead of returning a default when the bean is missing.
     */
    val kownledgeBeanId: Long
        get() {
            if (mKownledgeBean != null) {
                return mKownledgeBean!!.id
            } else {
                throw NullPointerException()
            }
        }

    /**
     * Returns null rather than one of the chapter status constants.
     */
    override fun setQueryChapterStatus(): Int? = null

    override fun setEmptView(): Int {
        // Keeps the left, right and bottom margins but sets a top margin of -250dp, which lifts
        // the empty-state image upward.
        val imageContainerView = mEmptyView.imageContainerView
        val layoutParams = imageContainerView.layoutParams as RelativeLayout.LayoutParams
        val leftMargin = layoutParams.leftMargin
        layoutParams.setMargins(leftMargin, ConvertUtils.dp2px(context!!, -250f), layoutParams
                .rightMargin, layoutParams.bottomMargin)
        return R.mipmap.img_default_nothing
    }

    protected fun createChapterAdapter(): CommonAdapter<ChapterBean> {
        val chapterAdapter = object : CommonAdapter<ChapterBean>(context, R.layout.item_kown_section, mListDatas) {
            protected override fun convert(holder: ViewHolder, chapterBean: ChapterBean, position: Int) {
                val sectionTv = holder.getView<TextView>(R.id.tv_section)
                val statusTv = holder.getTextView(R.id.tv_status)
                // The label is the formatted sequence string, a space, then the title.
                sectionTv.text = getString(R.string.chapter_sort, chapterBean.sequence) + " " + chapterBean.title
                // Published rows get an enabled "free" label, which is hidden only when
                // has_paid_content is true; a null value counts as unpaid and leaves the label
                // visible. Unpublished rows get a disabled "unpublished" label.
                if (chapterBean.published) {

                    statusTv.isEnabled = true
                    statusTv.text = getString(R.string.free)
                    if (chapterBean.has_paid_content != null && chapterBean.has_paid_content) {
                        statusTv.visibility = View.GONE
                    } else {
                        statusTv.visibility = View.VISIBLE
                    }
                } else {
                    statusTv.text = getString(R.string.un_publish)
                    statusTv.visibility = View.VISIBLE
                    statusTv.isEnabled = false
                }
            }
        }
        chapterAdapter.setOnItemClickListener(this)
        return chapterAdapter
    }


    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Unpublished chapters can only be opened by the knowledge author
        if (!mListDatas[position].published) {
            // An author_id of 0 blocks the click even when the current user id is 0, which matches
            // the rule for showing the add button.
            if (mKownledgeBean != null && mKownledgeBean!!.author_id == 0L) return
            if (mKownledgeBean == null || mKownledgeBean!!.author_id != AppApplication.getMyUserId()) return
        }
        ChapterDetailActivity.start(context!!, mListDatas[position])
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }


    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context!!)

    protected fun createItemDecoration(): CustomLinearDecoration {
        // The left inset is the divider line thickness, and the top and bottom margins both use
        // spacing_mid.
        val leftDivier = resources.getDimensionPixelSize(R.dimen.divider_line)
        val topMargin = resources.getDimensionPixelSize(R.dimen.spacing_mid)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_mid)
        val backgroup = ContextCompat.getDrawable(context!!, R.drawable.shape_recyclerview_grey_divider)
        return CustomLinearDecoration(0, leftDivier, topMargin, bottomMargin, backgroup)
    }

    /**
     * Turns on event bus use, which updChapters depends on to receive chapter updates.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Searches linearly for the first chapter with the same id. A match is replaced in place and
     * redrawn. Otherwise the chapter is appended: with 3 items, the list grows to 4 and one
     * insertion is reported at index 3.
     */
    @Subscriber(tag = "event_update_chapter_list")
    private fun updChapters(chapterBean: ChapterBean) {
        var position: Int? = null

        for (i in 0 until mListDatas.size) {
            if (mListDatas[i].id == chapterBean.id) {
                position = i
                break
            }
        }
        if (position != null) {
            mListDatas[position] = chapterBean
            refreshData(position)
        } else {
            mListDatas.add(chapterBean)
            notifyItemRangeInserted(mListDatas.size - 1, 1)
        }
    }

    /**
     * Called by the container through RefreshListener. It reloads from the first page, and the
     * safe call skips the request while mPresenter is null.
     */
    override fun onRefresh() {
        mPresenter?.requestNetData(DEFAULT_PAGE_MAX_ID, false)
    }

    /**
     * Back presses are handled the same way as a click on the left toolbar button.
     */
    override fun onBackPressed() {
        setLeftClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
