/*
 * Shows collected circle posts as a list, one row type per image layout, with a circle header and
 * follow button on rows that start a new circle. newInstance packs the type, choose type and user
 * id into the arguments, and onCreate reads the user id back. createAdapter registers every row
 * delegate through addItemWithListeners, which also gives BaseCollectCircleItem rows read access
 * to mListDatas and routes their follow clicks back here. onFollowClick updates the in-memory bean
 * and the row first, then asks the presenter to make the matching request.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.collect.dynamic.CollectListFragment;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.BaseCollectCircleItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleFourImageItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleNineImageItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleOneImageItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleSixImageItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleTextItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleThreeImageItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleTopicItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleTwoImageItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.CircleVideoItem;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter.FiveImageCircleItem;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicRefreshItemDelegate;
import com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate.CircleListBaseItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CollectCircleFragment extends CollectListFragment implements CircleListBaseItem.OnCircleFollowClickListener {

    public static final String USER_ID_KEY = "USER_ID";
    /**
     * Filled in onCreate from the arguments; getUserId returns it.
     */
    private Long userId;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return createAdapter();
    }

    /**
     * Arguments are stored rather than passed through fields so they survive fragment re-creation;
     * the comment click listener is cleared before the fragment is attached.
     */
    public static CollectCircleFragment newInstance(String chooseType, Long userId) {
        CollectCircleFragment fragment = new CollectCircleFragment();
        fragment.setOnCommentClickListener(null);
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_type", "collections");
        bundle.putString("CHOOSE_TYPE", chooseType);
        bundle.putLong(USER_ID_KEY, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallback to the current user id applies only when the bundle lacks USER_ID_KEY,
        // which newInstance always sets.
        userId = getArguments().getLong(USER_ID_KEY, AppApplication.getCurrentUserId());
    }

    @Override
    protected MultiItemTypeAdapter createAdapter() {
        // The adapter wraps mListDatas itself, so changes made to that list (as in onFollowClick)
        // show after a refresh of the affected position.
        MultiItemTypeAdapter itemTypeAdapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        addItemWithListeners(itemTypeAdapter, new BaseCollectCircleItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleVideoItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleNineImageItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleSixImageItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleTextItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new FiveImageCircleItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleFourImageItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleThreeImageItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleFourImageItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleTwoImageItem(getContext()));
        addItemWithListeners(itemTypeAdapter, new CircleOneImageItem(getContext()));
        // The topic row also receives this fragment and the id from getQATopicId.
        addItemWithListeners(itemTypeAdapter, new CircleTopicItem(getContext(), this, getQATopicId()));
        // The refresh delegate is added without addItemWithListeners, so it gets no item provider
        // or follow listener.
        itemTypeAdapter.addItemViewDelegate(new DynamicRefreshItemDelegate());
        itemTypeAdapter.setOnItemClickListener(this);
        return itemTypeAdapter;
    }

    @Override
    protected void addItemWithListeners(MultiItemTypeAdapter itemTypeAdapter, DynamicListBaseItem baseItem) {
        super.addItemWithListeners(itemTypeAdapter, baseItem);
        // Only circle rows get the provider and follow listener; other delegates get just the base
        // listeners from super.
        if (baseItem instanceof BaseCollectCircleItem) {
            ((BaseCollectCircleItem) baseItem).setItemProvider(new BaseCollectCircleItem.IGetItemListener() {
                @Override
                public DynamicDetailBean getItemForPosition(int position) {
                    // The provider indexes mListDatas directly, so shouldShowCircleInfo can
                    // compare a row with the one at position - 1.
                    return mListDatas.get(position);
                }
            });
            ((BaseCollectCircleItem) baseItem).setFollowListener(this);
        }
    }

    @Override
    public void onFollowClick(CircleListBean circleListBean, int position) {
        // The old state is kept because the request below needs it: isFollow true means the user
        // was following, so the presenter is asked to cancel.
        boolean isFollow = circleListBean.isFollowTopic();
        //更新内存中的关注状态:
        circleListBean.setFollowTopic(!isFollow);
        // The toggled bean is written back into the row's data and the row is redrawn before the
        // network call, so the button changes at once. Example: isFollow false becomes true
        // locally, then cancelOrFollowCircle(id, false) is sent.
        mListDatas.get(position).setTopic(circleListBean);
        refreshData(position);
        //调用http请求:
        mPresenter.cancelOrFollowCircle(circleListBean.getId(), isFollow);
    }

    @Override
    public Long getUserId() {
        return userId;
    }
}
