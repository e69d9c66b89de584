/*
 * Lists video dynamics in a two-column staggered grid backed by the inherited list data, drawn by
 * a single card delegate that reads the type from the arguments. A like on a card goes to the
 * presenter with has_digg inverted. A tap on a card opens the video player with a copy of the
 * whole list, starting at the tapped position. Paging uses the last item's id as the next max id.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.fordownload.BaseRefreshListFragment
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.ArrayList

/**
 * The video dynamics in two columns, of the type given in the arguments ("bundle_type", see
 * DynamicVideoListPresenter); a card plays the videos one after another from it. Shown as a tab,
 * the page builds its own presenter; opened by DynamicVideoListActivity, the activity does.
 */
open class DynamicVideoListFragment : BaseRefreshListFragment<DynamicVideoListContract.Presenter, DynamicDetailBean>(),
        DynamicVideoListContract.View {

    /**
     * Missing arguments or a missing key give type 0.
     */
    override val currentType: Int
        get() = arguments?.getInt(BUNDLE_TYPE) ?: 0

    /**
     * The user whose video dynamics are listed; null: the logged-in user.
     */
    override val currentUserId: Long?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any host other than DynamicVideoListActivity builds the component here, with this
        // fragment as the view, so the presenter is injected exactly once.
        if (activity !is DynamicVideoListActivity) {
            DaggerDynamicVideoListComponent.builder()
                    .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .setModule(DynamicVideoListModule(this))
                    .build()
                    .inject(this)
        }
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, so cards of different heights pack without gaps.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = MultiItemTypeAdapter<DynamicDetailBean>(context, mListDatas)
        // The card delegate reads currentType on each call, so it always follows the fragment's
        // current arguments.
        val cards = object : DynamicVideoListAdapter() {
            override fun getDynamicType(): Int? {
                return currentType
            }
        }
        cards.setOnLikeClickLisenler(object : DynamicVideoListAdapter.OnLikeClickLisenler {
            override fun onLikeClicked(view: LottieAnimationView, position: Int, data: DynamicDetailBean) {
                // Sends the opposite of the current state: a liked video is unliked.
                mPresenter.handleLike(!data.isHas_digg, data.id, position)
            }
        })
        adapter.addItemViewDelegate(cards)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // A copy of the list is passed, so later paging here does not change the player's
                // list.
                VideoListActivity.startVideoList(context, ArrayList(mListDatas), TAG, 0, position)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        return adapter
    }

    /**
     * The next page follows the last video shown.
     */
    override fun getMaxId(data: MutableList<DynamicDetailBean>): Long {
        // An empty list falls back to DEFAULT_PAGE_MAX_ID. For example, items with ids 90, 75, 60
        // give 60.
        return if (data.isEmpty()) DEFAULT_PAGE_MAX_ID else data[data.size - 1].id
    }

    companion object {
        const val BUNDLE_TYPE = "bundle_type"

        /**
         * The bundle is used as given; null yields type 0.
         */
        fun newInstance(bundle: Bundle?): DynamicVideoListFragment {
            val fragment = DynamicVideoListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
