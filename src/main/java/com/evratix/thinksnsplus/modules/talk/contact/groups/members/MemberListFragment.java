/*
 * Shows the members of one friend group and lets the user rename or delete that group, or move a
 * member into other groups. The group and the full group list arrive as arguments. initData
 * removes a default entry, ticks the current group, and fills the list from the group's own users
 * without a request. The rename, delete and change-group popups call the presenter, whose results
 * come back through editGroupStatus, delGroupStatus and changeGroups. Each success tags a group
 * with setAction and posts it on the EventBus under "event_update_friend_group".
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.recycleviewdecoration.CustomLinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.EventBus;

import rx.Observable;

public class MemberListFragment extends TSListFragment<MemberListContract.Presenter, FriendGroup.GroupUserBean> implements MemberListContract.View {
    public static final String BUNDLE_DATA = "bundle_data";
    public static final String BUNDLE_LIST_DATA = "bundle_list_data";

    /**
     * Written directly by MemberListFragmentMembersInjector, and null until the injection in
     * onCreate has run.
     */
    @Inject
    public MemberListPresenter presenter;

    /**
     * Holds the rename dialog that showCreateGroupPopup rebuilds on each call; its own buttons
     * dismiss it through this field.
     */
    private CommonPopupWindow createGroupPopup;
    private CommonPopupWindow editGroupPopup;
    private CommonPopupWindow changeGroupPopup;
    private UserInfoBean changeGroupUser;
    private FriendGroup group;
    /**
     * Replaced in initData by the argument list minus one default entry. The selection flags
     * stored on these objects are the only record of which groups are ticked, read by both the
     * change-group adapter and changeUserGroups.
     */
    private List<FriendGroup> groups = new ArrayList<>();

    /**
     * The bundle becomes the arguments as given; MemberListActivity.start fills it under
     * BUNDLE_DATA and BUNDLE_LIST_DATA.
     */
    public static MemberListFragment newInstance(Bundle bundle) {
        MemberListFragment fragment = new MemberListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.edit);
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs on the calling thread, so presenter is set when onCreate returns;
        // errors are rethrown.
        Observable.create(subscriber -> {
            // The module is given this fragment, and MemberListViewFactory builds the view for the
            // presenter provider from that module.
            MemberListComponentImpl
                    .builder()
                    .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                    .memberListModule(new MemberListModule(this))
                    .build()
                    .inject(this);
            subscriber.onCompleted();
        }).subscribe(o -> {
                }, e -> {
                    throw new RuntimeException(e);
                });
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initEvents();
    }

    private void initEvents() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_group);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return false;
    }


    /**
     * The right toolbar button opens the edit popup; initData hides the button (GONE) when the
     * group's isDefault is 0, so that group never reaches here.
     */
    @Override
    protected void setRightClick() {
        super.setRightClick();
        showEditGroupPopup(mRootView, getContext());
    }

    /**
     * Also added to the change-group list inside the popup, so both lists use the same grey
     * divider with zero insets.
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new CustomLinearDecoration(
                0,
                getResources().getDimensionPixelSize(R.dimen.divider_line),
                0,
                0,
                ContextCompat.getDrawable(getContext(), R.drawable.shape_recyclerview_grey_divider));
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments nothing is loaded; group stays null and groups stays the empty list it
        // was initialised with.
        if (getArguments() != null) {
            group = getArguments().getParcelable(BUNDLE_DATA);
            groups = getArguments().getParcelableArrayList(BUNDLE_LIST_DATA);
            // index is overwritten on every match, so it ends at the last entry whose isDefault is
            // 0, and only that entry is removed. For example, isDefault values [0, 1, 0] remove
            // the entry at index 2.
            int index = -1;
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getIsDefault() == 0) {
                    index = i;
                }
            }
            if (index != -1) {
                groups.remove(index);
            }
            // 默认分组禁止编辑分组
            if (group.getIsDefault() == 0) {
                mToolbarRight.setVisibility(View.GONE);
            } else {
                mToolbarRight.setVisibility(View.VISIBLE);
                // Ticks the current group in the change list by follow_group_id, so the popup
                // opens with it selected; the flag is set on the objects from the arguments.
                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i).getFollow_group_id() == group.getFollow_group_id()) {
                        groups.get(i).setSelect(true);
                    }
                }
            }

            mToolbarCenter.setText(group.getTitle());
            // No network request is made here: the group's own users fill the list through the
            // base class's success path.
            if (group.getGroupUsers() != null) {
                onNetResponseSuccess(group.getGroupUsers(), false);
            }
        }
    }

    /**
     * Load-more and pull-to-refresh are both off, so the list changes only through requestData
     * after a member is moved.
     */
    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Binds mListDatas from the base class; each row shows the member's name, the avatar and a
        // button that opens the change-group popup.
        return new CommonAdapter<FriendGroup.GroupUserBean>(getContext(), R.layout.item_member_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, FriendGroup.GroupUserBean bean, int position) {
                bindMember(holder, bean, position);
            }

            protected void bindMember(ViewHolder holder, FriendGroup.GroupUserBean groupInfo, int position) {
                holder.getTextView(R.id.tv_member_name).setText(groupInfo.getUserInfoBean().getName());
                ImageUtils.loadUserHead(groupInfo.getUserInfoBean(), (UserAvatarView) holder.getView(R.id.iv_headpic), false);

                // throttleFirst keeps only the first click in each one-second window, so a quick
                // double tap opens the change popup once.
                RxView.clicks(holder.getImageViwe(com.youshi8app.youshi.R.id.iv_more))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            showChangeGroupPopup(mRootView, getContext(), groupInfo.getUserInfoBean());
                        });
            }
        };
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @SuppressLint("ResourceAsColor")
    private void showCreateGroupPopup(View parent, Context mContext) {
        createGroupPopup = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_create_group)
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView cancel = view.findViewById(R.id.tv_cancel);
                    EditText et_name = view.findViewById(R.id.et_name);
                    et_name.setText(group.getTitle());
                    TextView sure = view.findViewById(R.id.tv_sure);
                    cancel.setOnClickListener(v -> createGroupPopup.dismiss());
                    // An invalid name shows a message and keeps the popup open; editGroup is sent
                    // only for a valid name.
                    sure.setOnClickListener(v -> {
                        if (!checkGroupName(et_name.getText().toString().trim())) {
                            return;
                        }
                        createGroupPopup.dismiss();
                        // The text is trimmed both for the check and for the request, so "  Work "
                        // is validated and sent as "Work".
                        presenter.editGroup(et_name.getText().toString().trim(), group.getFollow_group_id());
                    });
                })
                .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 90), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        createGroupPopup.setBackGroundLevel(0.85f);
        createGroupPopup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Posted to the parent's message queue so it runs after the popup has been shown;
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        parent.post(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) parent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    /**
     * Asks the presenter to reload with the base class's mMaxId; called after a member has been
     * moved successfully.
     */
    public void requestData() {
        presenter.requestNetData(mMaxId, false);
    }

    /**
     * Returns true only for a non-empty name that differs from the current title and from every
     * title in groups; each rejection shows an error snackbar. For example, with current title
     * "Family" and groups holding "Work", "" fails as empty, "Family" and "Work" fail as
     * duplicates, and "School" passes. The removed default entry is not compared.
     */
    private boolean checkGroupName(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            showSnackErrorMessage(getString(R.string.tips_group_name_cant_empty));
        } else if (groupName.equals(group.getTitle())) {
            showSnackErrorMessage(getString(R.string.tips_same_group_name_with_old_group));
        } else {
            boolean isExist = false;
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getTitle().equals(groupName)) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                showSnackErrorMessage(getString(R.string.tips_same_group_name_with_old_group));
            }
            return !isExist;
        }
        return false;
    }

    // 编辑分组
    private void showEditGroupPopup(View parent, Context mContext) {
        editGroupPopup = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_edit_group)
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView cancel = view.findViewById(R.id.tv_cancel);
                    TextView edit = view.findViewById(R.id.tv_rename);
                    TextView del = view.findViewById(R.id.tv_del);
                    cancel.setOnClickListener(v -> editGroupPopup.dismiss());
                    edit.setOnClickListener(v -> {
                        editGroupPopup.dismiss();
                        showCreateGroupPopup(parent, mContext);
                    });
                    del.setOnClickListener(aVoid -> {
                        editGroupPopup.dismiss();
                        presenter.delGroup(group.getFollow_group_id());
                    });
                })
                .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        editGroupPopup.setBackGroundLevel(0.85f);
        // Placed 10 dp above the bottom edge of the decor view and as wide as the screen less 20
        // dp.
        editGroupPopup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, ConvertUtils.dp2px(getContext(), 10));

    }

    // 更换分组
    private void showChangeGroupPopup(View parent, Context mContext, UserInfoBean userInfoBean) {
        // the popup is reused, so the member it acts on is kept in a field
        changeGroupUser = userInfoBean;
        // Built only on the first call and bound to the groups field; later calls just show it
        // again, so ticks made before a cancel remain on the group objects.
        if (changeGroupPopup == null) {
            changeGroupPopup = new CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.pop_change_group)
                    .setViewOnclickListener((view, layoutResId) -> {
                        TextView cancel = view.findViewById(R.id.tv_cancel);
                        TextView sure = view.findViewById(R.id.tv_sure);
                        RecyclerView recyclerView = view.findViewById(R.id.rv_groups);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.addItemDecoration(getItemDecoration());
                        // The adapter is given the groups field itself, so ticks change the flags
                        // that changeUserGroups later reads.
                        recyclerView.setAdapter(groupChangeAdapter());
                        cancel.setOnClickListener(v -> changeGroupPopup.dismiss());
                        sure.setOnClickListener(v -> {
                            // Reads changeGroupUser at click time, so the move applies to the
                            // member whose button was tapped last; the request or warning is
                            // issued before the popup is dismissed.
                            changeUserGroups(changeGroupUser);
                            changeGroupPopup.dismiss();
                        });

                    })
                    .create();
        }
        changeGroupPopup.setBackGroundLevel(0.85f);
        changeGroupPopup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Collects the follow_group_id of every ticked group into an int array. Nothing is sent when
     * none is ticked, or when the only ticked id is the current group's. For example, with the
     * current id 5 and groups 5 and 7 ticked, [5, 7] is sent for the member. The loading snackbar
     * is shown first on every path.
     */
    private void changeUserGroups(UserInfoBean userInfoBean) {
        showSnackLoadingMessage(getString(R.string.ts_pay_check_handle_doing));
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isSelect()) {
                integers.add(groups.get(i).getFollow_group_id());
            }
        }
        int groupIds[] = new int[integers.size()];
        for (int j = 0; j < integers.size(); j++) {
            groupIds[j] = integers.get(j);
        }
        if (groupIds.length == 0) {
            showSnackWarningMessage(getString(R.string.tips_not_choose_groups));
        } else if (groupIds.length == 1 && groupIds[0] == group.getFollow_group_id()) {
            showSnackWarningMessage(getString(R.string.tips_your_friend_has_here));
        } else {
            presenter.changeGroups(userInfoBean.getUser_id().intValue(), groupIds);
        }

    }

    /**
     * Each row shows a tick when its group is selected; a tap flips that flag and redraws every
     * row. The parameter named groups hides the field, so the outer list is reached as
     * MemberListFragment.this.groups.
     */
    protected CommonAdapter<FriendGroup> groupChangeAdapter() {
        return new CommonAdapter<FriendGroup>(getContext(), R.layout.item_group_change,
                groups) {
            @Override
            protected void convert(ViewHolder holder, FriendGroup groups, int position) {
                bindGroup(holder, groups, position);
            }

            protected void bindGroup(ViewHolder holder, FriendGroup groups, int position) {
                LinearLayout ll_group = holder.getView(R.id.ll_group);
                TextView tv_group_name = holder.getTextView(R.id.tv_group_name);
                ImageView iv_choose = holder.getImageViwe(R.id.iv_choose);
                iv_choose.setVisibility(groups.isSelect() ? View.VISIBLE : View.INVISIBLE);
                tv_group_name.setText(groups.getTitle());
                RxView.clicks(ll_group)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            // position is the value captured when the row was bound, and the flag
                            // is written on the field's entry at that index.
                            MemberListFragment.this.groups.get(position).setSelect(!groups.isSelect());
                            notifyDataSetChanged();
                        });
            }
        };
    }

    /**
     * A null group means failure. The parameter hides the field, so setAction(2) and the event
     * carry the returned group, while this.group keeps the title it had before.
     */
    @Override
    public void editGroupStatus(FriendGroup group) {
        if (group != null) {
            showSnackSuccessMessage(getString(R.string.tips_edit_group_sus));
            mToolbarCenter.setText(group.getTitle());
            group.setAction(2);
            EventBus.getDefault().post(group, "event_update_friend_group");
        } else {
            showSnackSuccessMessage(getString(R.string.tips_edit_group_fail));
        }
    }

    /**
     * On success finish is called before the event is posted; the post still happens during this
     * call because finish only requests the close. The group is tagged with setAction(0).
     */
    @Override
    public void delGroupStatus(boolean status) {
        if (status) {
            showSnackSuccessMessage(getString(R.string.del_group_sus));
            getActivity().finish();
            group.setAction(0);
            EventBus.getDefault().post(group, "event_update_friend_group");
        } else {
            showSnackErrorMessage(getString(R.string.del_group_fail));
        }
    }

    /**
     * On success the list is reloaded through requestData, and this.group is tagged with
     * setAction(3) and posted.
     */
    @Override
    public void changeGroups(boolean status) {
        if (status) {
            showSnackSuccessMessage(getString(R.string.tips_change_group_sus));
            requestData();
            group.setAction(3);
            EventBus.getDefault().post(group, "event_update_friend_group");
        } else {
            showSnackSuccessMessage(getString(R.string.tips_change_group_fail));
        }
    }

    /**
     * Returns the field set in initData; it is null before initData runs or when no arguments were
     * given.
     */
    @Override
    public FriendGroup getFriendGroup() {
        return this.group;
    }
}
