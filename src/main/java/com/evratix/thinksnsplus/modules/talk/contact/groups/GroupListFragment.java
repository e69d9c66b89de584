/*
 * Shows the user's friend groups in one of two modes, fixed from the arguments in onCreate.
 * TYPE_EDIT browses groups and creates new ones; TYPE_CHOOSE ticks groups for one friend and saves
 * the ticks. The injected presenter loads the groups and performs create and change, and its
 * results come back through onNetResponseSuccess, createGroupStatus and changeGroups. chosenIds,
 * holding group ids as strings, is the state that the arguments, the row taps and the save share.
 * EventBus carries changes to other screens, and this fragment also listens for group changes made
 * elsewhere.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.recycleviewdecoration.CustomLinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.talk.contact.groups.members.MemberListActivity;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's friend groups. Opened from the contacts page (type 1), a tap opens a group's members
 * and the title bar makes a new group; opened for a friend (type 2, with the friend's id and the
 * ids of the groups they are in), the groups are ticked and the title bar saves them as the
 * friend's groups.
 */
public class GroupListFragment extends TSListFragment<GroupListContract.Presenter, FriendGroup> implements GroupListContract.View {

    public static final String BUNDLE_GROUP_TYPE = "bundle_group_type";
    public static final String BUNDLE_GROUP_IDS = "bundle_group_ids";
    public static final String BUNDLE_FRIEND_ID = "bundle_friend_id";
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_CHOOSE = 2;

    @Inject
    public GroupListPresenter presenter;

    /**
     * Stays TYPE_EDIT when there are no arguments or the key is missing.
     */
    private int type = TYPE_EDIT;
    /**
     * 0 when no friend id was passed.
     */
    private long friendId;
    /**
     * The ids of the ticked groups, kept across reloads of the list.
     */
    private final List<String> chosenIds = new ArrayList<>();
    /**
     * Kept in a field so the popup's own buttons can dismiss it.
     */
    private CommonPopupWindow createGroupPopup;

    public static GroupListFragment newInstance(Bundle bundle) {
        GroupListFragment fragment = new GroupListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(BUNDLE_GROUP_TYPE, TYPE_EDIT);
            friendId = getArguments().getLong(BUNDLE_FRIEND_ID);
            String ids = getArguments().getString(BUNDLE_GROUP_IDS);
            if (!TextUtils.isEmpty(ids)) {
                // The ids arrive as one comma-separated string: "3,7" ticks "3" and "7". An empty
                // or missing string leaves nothing ticked.
                chosenIds.addAll(Arrays.asList(ids.split(",")));
            }
        }
        // Injection runs after the arguments are read and fills the presenter field that the
        // title-bar click and the popup use.
        DaggerGroupListComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setBaseComponent(new GroupListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_group);
    }

    @Override
    protected String setRightTitle() {
        return getString(type == TYPE_CHOOSE ? R.string.contacts_save : R.string.contacts_new_group);
    }

    @Override
    protected void setRightClick() {
        if (type == TYPE_CHOOSE) {
            // The string ids are parsed back to ints for the request: ["3","7"] becomes {3, 7}.
            // With nothing ticked, an empty array is sent. An id that is not a number throws
            // NumberFormatException here.
            int[] groupIds = new int[chosenIds.size()];
            for (int i = 0; i < groupIds.length; i++) {
                groupIds[i] = Integer.parseInt(chosenIds.get(i));
            }
            // The loading message shows while the presenter saves; changeGroups then reports
            // success or failure.
            showSnackLoadingMessage(getString(R.string.ts_pay_check_handle_doing));
            presenter.changeGroups((int) friendId, groupIds);
        } else {
            showCreateGroupPopup();
        }
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // All groups come in one request, so the list never pages.
        return false;
    }

    @Override
    protected boolean useEventBus() {
        // Needed for onGroupChanged to receive its tag.
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new CustomLinearDecoration(0, getResources().getDimensionPixelSize(R.dimen.divider_line), 0, 0,
                ContextCompat.getDrawable(getContext(), R.drawable.shape_recyclerview_grey_divider));
    }

    /**
     * A friend can't be put into the default group by hand, so it is not offered for ticking.
     */
    @Override
    public void onNetResponseSuccess(List<FriendGroup> data, boolean isLoadMore) {
        List<FriendGroup> groups = new ArrayList<>();
        for (FriendGroup group : data) {
            // In TYPE_CHOOSE, groups whose getIsDefault() is 0 are dropped before the base class
            // sees the page. In TYPE_EDIT every group is kept.
            if (type == TYPE_CHOOSE && group.getIsDefault() == 0) {
                continue;
            }
            // Each tick is recomputed from chosenIds on every load, so ticks made before a reload
            // survive it: group 7 stays ticked while "7" is in chosenIds.
            group.setSelect(chosenIds.contains(String.valueOf(group.getFollow_group_id())));
            groups.add(group);
        }
        super.onNetResponseSuccess(groups, isLoadMore);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<FriendGroup>(getContext(), R.layout.item_group_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, FriendGroup group, int position) {
                holder.setText(R.id.tv_group_name, group.getTitle());
                // A group with no member list shows a count of 0.
                int size = group.getGroupUsers() == null ? 0 : group.getGroupUsers().size();
                holder.setText(R.id.tv_group_count, getString(R.string.contacts_group_size, size));
                // INVISIBLE rather than GONE keeps the tick's space, so rows don't shift when
                // ticked. In TYPE_EDIT no tick ever shows.
                holder.getView(R.id.iv_choose).setVisibility(type == TYPE_CHOOSE && group.isSelect() ? View.VISIBLE : View.INVISIBLE);
                holder.getConvertView().setOnClickListener(v -> {
                    if (type == TYPE_CHOOSE) {
                        // The tick flag and chosenIds change together, so the save and a later
                        // reload agree. The whole list redraws afterwards.
                        String id = String.valueOf(group.getFollow_group_id());
                        group.setSelect(!group.isSelect());
                        if (group.isSelect()) {
                            chosenIds.add(id);
                        } else {
                            // List.remove with a String removes by value, not by index.
                            chosenIds.remove(id);
                        }
                        notifyDataSetChanged();
                    } else {
                        // A copy of the current groups goes along, so the members page gets the
                        // list as it is at the tap.
                        MemberListActivity.start(getContext(), group, new ArrayList<>(mListDatas));
                    }
                });
            }
        };
    }

    private void showCreateGroupPopup() {
        createGroupPopup = new CommonPopupWindow.Builder(getContext())
                .setView(R.layout.pop_create_group)
                .setViewOnclickListener((view, layoutResId) -> {
                    EditText name = view.findViewById(R.id.et_name);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> createGroupPopup.dismiss());
                    view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                        String title = name.getText().toString().trim();
                        // A name that is empty or only spaces keeps the popup open and shows an
                        // error.
                        if (TextUtils.isEmpty(title)) {
                            showSnackErrorMessage(getString(R.string.tips_group_name_cant_empty));
                            return;
                        }
                        createGroupPopup.dismiss();
                        presenter.createGroup(title);
                    });
                })
                .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 90), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        createGroupPopup.setBackGroundLevel(0.85f);
        // The cast needs the fragment's context to be an Activity; the popup is centred on that
        // activity's window.
        createGroupPopup.showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The new group goes first in this list and, as an added group, to the contacts page.
     */
    @Override
    public void createGroupStatus(FriendGroup group) {
        // null from the presenter means creation failed.
        if (group == null) {
            showSnackErrorMessage(getString(R.string.contacts_create_group_fail));
            return;
        }
        showSnackSuccessMessage(getString(R.string.contacts_create_group_sus));
        // Inserted at index 0 locally instead of reloading the list.
        mListDatas.add(0, group);
        refreshData();
        // Action 1 is set after the local insert, and onGroupChanged skips action 1, so this
        // fragment's own post does not reload a list it has already updated.
        group.setAction(1);
        EventBus.getDefault().post(group, "event_update_friend_group");
    }

    /**
     * The friend's page and the contacts page load the friend's groups again.
     */
    @Override
    public void changeGroups(boolean statu) {
        if (!statu) {
            showSnackErrorMessage(getString(R.string.tips_change_group_fail));
            return;
        }
        showSnackSuccessMessage(getString(R.string.tips_change_group_sus));
        // The empty payload only signals that the friend's tags changed. The FriendGroup that
        // follows carries nothing but action 3.
        EventBus.getDefault().post("", "event_update_friend_tags");
        FriendGroup changed = new FriendGroup();
        changed.setAction(3);
        EventBus.getDefault().post(changed, "event_update_friend_group");
        mActivity.finish();
    }

    /**
     * The list shows nothing of the user.
     */
    @Override
    public void setUserInfo(UserInfoBean info) {
    }

    /**
     * A group renamed or deleted, or a friend moved, on a group's members page: the list loads
     * again. A group added here is in the list already.
     */
    @Subscriber(tag = "event_update_friend_group")
    public void onGroupChanged(FriendGroup group) {
        // Every action but 1 reloads the first page; action 1 is the post from createGroupStatus,
        // whose change is already in the list.
        if (group.getAction() != 1) {
            requestNetData(DEFAULT_PAGE_MAX_ID, false);
        }
    }
}
