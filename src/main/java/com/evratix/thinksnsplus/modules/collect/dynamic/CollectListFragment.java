/*
 * Reuses the dynamic list with its own adapter: a refresh row plus the dynamic row, both backed by
 * mListDatas. The arguments set the list kind and carry the choose type, which getChooseType reads
 * back. getUserId and getQATopicId return null, so the list is not narrowed to a user or a topic.
 * Row, picture and menu taps come back to this fragment, which opens the detail or hands the
 * dynamic to the presenter.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicRefreshItemDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The dynamics the user collected ("dynamic_type" "collections"), of the choose type given:
 * "feed" for dynamics, "need" for help posts, "topic" for circle posts. A row opens the dynamic's
 * detail; its menu collects, likes, comments and shares.
 */
public class CollectListFragment extends DynamicFragment implements MultiItemTypeAdapter.OnItemClickListener,
        DynamicListBaseItem.OnMenuItemClickLisitener, DynamicListBaseItem.OnImageClickListener {

    /**
     * Argument key written by newInstance and read by getChooseType.
     */
    public static final String BUNDLE_CHOOSE_TYPE = "CHOOSE_TYPE";

    public static CollectListFragment newInstance(String chooseType) {
        CollectListFragment fragment = new CollectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DYNAMIC_TYPE, "collections");
        bundle.putString(BUNDLE_CHOOSE_TYPE, chooseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // A fresh adapter is made on each call.
        return createAdapter();
    }

    protected MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        adapter.addItemViewDelegate(new DynamicRefreshItemDelegate());
        // The row's share callback and the menu's share both end in the presenter's shareDynamic.
        addItemWithListeners(adapter, new DynamicListBaseItem(getContext(), dynamic -> mPresenter.shareDynamic(dynamic)));
        // Taps outside the menu and pictures reach onItemClick through this.
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    /**
     * Adds the row kind, telling this list of its menu and picture taps.
     */
    protected void addItemWithListeners(MultiItemTypeAdapter itemTypeAdapter, DynamicListBaseItem baseItem) {
        // Both listeners are set before the delegate is added, so every row it binds reports its
        // menu and picture taps to this fragment.
        baseItem.setMenuItemClickListener(this);
        baseItem.setImageClickListener(this);
        itemTypeAdapter.addItemViewDelegate(baseItem);
    }

    /**
     * The user whose collections are listed; null: the logged-in user.
     */
    @Override
    public Long getUserId() {
        return null;
    }

    @Override
    public String getChooseType() {
        // Null when the fragment was created without arguments, for example not through
        // newInstance.
        return getArguments() == null ? null : getArguments().getString(BUNDLE_CHOOSE_TYPE);
    }

    /**
     * The topic the listed dynamics belong to; none for the collections.
     */
    protected Long getQATopicId() {
        return null;
    }

    /**
     * index: 0 collect, 1 like, 2 comment, 4 share, 5 more, on the dynamic at position.
     */
    @Override
    public void onMenuItemClick(View view, int position, int index) {
        // The dynamic is taken from the shared list at the adapter position given.
        DynamicDetailBean dynamic = mListDatas.get(position);
        switch (index) {
            case 0:
                mPresenter.handleCollect(dynamic);
                break;
            case 1:
                mPresenter.handleLike(dynamic);
                break;
            case 2:
                // The comment entry opens the detail instead of commenting inline.
                DynamicDetailActivity.start(getContext(), dynamic.getId());
                break;
            // Every other index goes to share: 4 and 5 as listed, and also 3 or any other value.
            default:
                mPresenter.shareDynamic(dynamic);
                break;
        }
    }

    @Override
    public void onImageClick(ViewHolder holder, DynamicDetailBean dynamicBean, int position) {
        // A picture tap also opens the detail rather than a picture viewer.
        DynamicDetailActivity.start(getContext(), dynamicBean.getId());
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        DynamicDetailActivity.start(getContext(), mListDatas.get(position).getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
