/*
 * Shows a refreshable list of circles and routes the user's actions on them to
 * HomeCircleListPresenter. onCreate injects the presenter, and getAdapter registers three row
 * delegates that share this fragment as their listener. getMaxId and getType feed the presenter's
 * paging and its choice of source. Menu actions on a row act on the first post of that row's
 * circle.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.fordownload.BaseRefreshListFragment;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate.CircleListBaseItem;
import com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate.CircleListTwoImageItem;
import com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate.CircleListVideoItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A list of circles, each with its newest post: the circles the user has joined (type 0) or all
 * circles (type 1). A circle's head opens the circle; its post can be liked, collected and
 * shared, and opens its detail.
 */
public class CircleListFragment extends BaseRefreshListFragment<HomeCircleListContract.Presenter, CircleListBean>
        implements HomeCircleListContract.View, CircleListBaseItem.OnCircleFollowClickListener,
        CircleListBaseItem.onCircleItemClick, DynamicListBaseItem.OnMenuItemClickLisitener,
        DynamicListBaseItem.OnImageClickListener {

    /**
     * Argument key. getType reads TYPE_MINE when there are no arguments, and a missing key also
     * reads as 0, which is TYPE_MINE.
     */
    public static final String BUNDLE_TYPE = "circle_list_type";
    public static final int TYPE_MINE = 0;
    public static final int TYPE_ALL = 1;

    /**
     * @param commentClickListener told of the bottom menu; this list has no comment input to show
     */
    public static CircleListFragment newInstance(int type, DynamicFragment.OnCommentClickListener commentClickListener) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate after super, so the presenter is set before the fragment's
        // view is created.
        DaggerHomeCircleListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new HomeCircleListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter reads mListDatas directly, so changes to that list show after a refresh.
        MultiItemTypeAdapter<CircleListBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        // The adapter asks its delegates in the order they were added, so the video and two-image
        // rows are tried before the base row.
        adapter.addItemViewDelegate(withListeners(new CircleListVideoItem(getContext())));
        adapter.addItemViewDelegate(withListeners(new CircleListTwoImageItem(getContext())));
        adapter.addItemViewDelegate(withListeners(new CircleListBaseItem(getContext())));
        return adapter;
    }

    /**
     * Every delegate gets the same four listeners, so clicks from any kind of row land in this
     * fragment.
     */
    private CircleListBaseItem withListeners(CircleListBaseItem item) {
        item.setCircleItemClickListener(this);
        item.setCircleFollowClickListener(this);
        item.setMenuItemClickListener(this);
        item.setImageClickListener(this);
        return item;
    }

    /**
     * The next page follows the last circle shown.
     */
    @Override
    protected Long getMaxId(List<CircleListBean> data) {
        // Example: with circles of ids 12, 9 and 5 shown, the next page is asked for after 5. An
        // empty list falls back to DEFAULT_PAGE_MAX_ID.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    public String getKeyWord() {
        // No search term, so the all-circles request is sent without a keyword.
        return null;
    }

    @Override
    public int getType() {
        return getArguments() == null ? TYPE_MINE : getArguments().getInt(BUNDLE_TYPE);
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamicDetailBean) {
        // The confirmation deletes the post the presenter remembered from its share sheet, not the
        // bean passed in here.
        showDeleteTipPopupWindow(getString(R.string.dynamic_delete), () -> mPresenter.deleteDynamic(), true);
    }

    @Override
    public void onFollowClick(CircleListBean circleListBean, int position) {
        mPresenter.dealCircleFollow(circleListBean, position);
    }

    @Override
    public void onClickCircleInfo(CircleListBean circleListBean) {
        CircleDetailActivity.startCircleDetailActivity(getContext(), circleListBean.getId());
    }

    /**
     * index: 0 collect, 1 like, 2 comment, 4 share, 5 more, on the newest post of the circle at
     * position.
     */
    @Override
    public void onMenuItemClick(View view, int position, int index) {
        CircleListBean circle = mListDatas.get(position);
        // Only the circle's first post is acted on, so the circle must hold at least one post.
        DynamicDetailBean dynamic = circle.getPost_new().get(0);
        // Comment (index 2) opens the detail even for a tourist; every other action goes through
        // the tourist check first.
        if (index != 2 && mPresenter.handleTouristControl()) {
            return;
        }
        switch (index) {
            case 0:
                mPresenter.handleCollect(dynamic, dynamic.getId());
                break;
            case 1:
                // The new like state is the opposite of the current one.
                mPresenter.handleLike(!dynamic.isHas_digg(), dynamic.getUser_id(), dynamic.getId(), position);
                break;
            case 2:
                // The post's detail opens inside its circle.
                DynamicDetailActivity.startCircleDynamicDetail(getContext(), dynamic.getId(), circle.getId());
                break;
            default:
                // Indexes other than 0, 1 and 2, such as 4 and 5, open the share sheet, which also
                // remembers this post for deletion.
                mPresenter.shareDynamic(dynamic.getFeed_share_count(), dynamic.getId(), dynamic, null, null);
                break;
        }
    }

    @Override
    public void onImageClick(ViewHolder holder, DynamicDetailBean dynamicBean, int position) {
        // An image tap opens the post's plain detail by its id, without the circle.
        DynamicDetailActivity.startDynamicDetail(getContext(), dynamicBean.getId());
    }
}
