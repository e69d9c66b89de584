/*
 * Shows the user's contacts as a list split into sections by initial, with a side letter bar, a
 * horizontal row of friend groups that filters the list, and counters that open other screens. The
 * presenter loads groups and friends. onNetResponseSuccess keeps the full list in friendList,
 * fills each user's gids string from their groups and builds the letter index. Tapping groups
 * builds a filtered list from friendList. Group add, rename and delete events edit groupList and
 * friendList locally, and then refreshUserList redraws the list. The letter index assumes users
 * who share an initial sit next to each other, which sortByInitial ensures for filtered lists.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.adapter.FlowTagAdapter;
import com.evratix.thinksnsplus.modules.home.message.messagegroup.MessageGroupActivity;
import com.evratix.thinksnsplus.modules.organize.MineOrgListActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.talk.contact.friendrequest.FriendRequestActivity;
import com.evratix.thinksnsplus.modules.talk.contact.groups.GroupListActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.SectionDecoration;
import com.evratix.thinksnsplus.widget.SideLetterBar2;
import com.evratix.thinksnsplus.widget.flowtag.FlowTagLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 联系人页面
 */

public class ContactFragment extends TSListFragment<ContactContract.Presenter, UserInfoBean> implements ContactContract.View {

    /**
     * Action codes read from FriendGroup.getAction in onGroupChanged: 0 deletes a group, 1 adds
     * one and 2 renames one; any other value refetches the list.
     */
    private static final int TYPE_ZERO = 0;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    @Inject
    public ContactPresenter presenter;
    @BindView(com.youshi8app.youshi.R.id.search_view)
    TextView searchView;
    @BindView(R.id.tv_edit_group)
    TextView mTvEditGroup;
    @BindView(R.id.ll_group_count)
    LinearLayout mLlGroupCount;
    @BindView(R.id.tv_group_count)
    TextView mTvGroupCount;
    @BindView(R.id.ll_original_count)
    LinearLayout mLlOriginalCount;
    @BindView(R.id.tv_original_count)
    TextView mTvOriginalCount;
    @BindView(R.id.ll_notify_count)
    LinearLayout mLlNotifyCount;
    @BindView(R.id.tv_notify_count)
    TextView mTvNotifyCount;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.tv_letter_overlay)
    TextView mLetter;
    @BindView(R.id.letters_bar)
    SideLetterBar2 mLetterBar;
    public final static int REQUEST_CODE_CONTACT = 455;

    private CommonAdapter<FriendGroup> groupAdapter;//分组的adapter
    private String[] sectionLetters; // 所有的首字母列表
    /**
     * 首字母对应的索引起始位置，也就是点击首字母索引跳转对应的position
     */
    private @SuppressLint("NewApi")
    ArrayMap<String, Integer> letterPositions = new ArrayMap<>();

    /**
     * 总的用户列表
     */
    private List<UserInfoBean> friendList = new ArrayList<>();
    /**
     * 分组的列表
     */
    private List<FriendGroup> groupList = new ArrayList<>();

    /**
     * Attaches an empty arguments bundle; nothing in this fragment reads arguments.
     */
    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window first shows; the search field is a
        // TextView that opens a separate search screen on tap.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Injection runs before onCreate returns, so initData and onResume find the presenter.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            DaggerAppComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .contactModule(new ContactModule(ContactFragment.this))
                    .build().inject(ContactFragment.this);
            subscriber.onCompleted();
        }).subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView);
        // Runs before any data arrives, so the letter bar stays hidden until a non-empty list is
        // loaded.
        resetListState();
        mLetterBar.setOverlay(mLetter);
        mLetterBar.setOnLetterChangedListener(letter -> {
            if (letterPositions != null) {
                // ArrayMap.get returns null for a letter missing from the index, which maps to -1
                // and no scroll. For example, with {A:0, C:5}, tapping C scrolls row 5 to the top
                // at offset 0.
                int index = letterPositions.get(letter) == null ? -1 : letterPositions.get(letter);
                if (index != -1) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 0);
                }
            }
        });
        bindClickEvents();
    }

    @Override
    protected void initData() {
        super.initData();
        // Groups and friends load on their own; the friend list is requested with the base class's
        // mMaxId and load-more set to false.
        presenter.getGroups();
        presenter.requestNetData(mMaxId, false);
    }

    /**
     * 初始化category的View
     */
    private void initCategoryView() {
        // A new horizontal layout manager is set on every call, but the adapter is created only
        // once and later calls only notify it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCategory.setLayoutManager(layoutManager);
        if (groupAdapter == null) {
            groupAdapter = createGroupAdapter();
            mRvCategory.setAdapter(groupAdapter);
        } else {
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    /**
     * Each click stream uses throttleFirst, which drops further taps within one second of the
     * first; bindToLifecycle ends the subscription with the fragment's lifecycle.
     */
    private void bindClickEvents() {
        RxView.clicks(searchView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    SearchContainerActivity.start(getContext(), 1);
                });

        RxView.clicks(mTvEditGroup)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_group_type", 1);
                    GroupListActivity.start(getContext(), bundle);
                });

        RxView.clicks(mLlGroupCount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> startActivity(new Intent(getActivity(), MessageGroupActivity.class)));

        RxView.clicks(mLlOriginalCount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> startActivity(new Intent(mActivity, MineOrgListActivity.class)));

        RxView.clicks(mLlNotifyCount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> startActivity(new Intent(getContext(), FriendRequestActivity.class)));
    }

    /**
     * 好友列表数据为空的时候，隐藏字母列表条
     */
    private void resetListState() {
        // Acts only while no data is loaded: it hides the letter bar and notifies the wrapper
        // adapter so it redraws over an empty list.
        setEmptyViewVisiable(false);
        if (mListDatas.isEmpty()) {
            mLetterBar.setVisibility(View.GONE);
            mListDatas.clear();
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are refetched on every resume, so they update after the user returns from the
        // request, group or organize screens.
        presenter.getNotifyCount();
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.address_book);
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
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_contact;
    }

    /**
     * 重写item的间隔样式,这里做字母分区文本提示 A,B,C，sticky header
     *
     * @return RecyclerView.ItemDecoration
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Each row's section id is the character code of the first character of its initial, and
        // the decoration groups rows by this id. For example, initial "B" gives 66, an empty
        // initial gives '*' (42), and an empty list gives ' ' (32).
        return new SectionDecoration(getActivity(), new SectionDecoration.DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                if (mListDatas.isEmpty()) {
                    return ' ';
                }
                String firstName = null;
                if (position < mListDatas.size()) {
                    firstName = mListDatas.get(position).getInitial();
                }
                if (TextUtils.isEmpty(firstName)) {
                    return '*';
                }
                return firstName.toCharArray()[0];
            }

            @Override
            public String getGroupFirstLine(int position) {
                // The header text is the initial turned into a string; an empty list or a position
                // past the end gives an empty string.
                return mListDatas.isEmpty() ? "" : position < mListDatas.size() ? String.valueOf(mListDatas.get(position).getInitial()) : "";
            }
        }, Color.parseColor("#ffffff"), Color.parseColor("#000000"), 30, 15, 28);

    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is bound directly to mListDatas, so rows show whatever list the base class
        // currently holds there.
        CommonAdapter<UserInfoBean> mAdapter = new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_friends_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
                bindFriendItem(holder, userInfoBean, position);
            }

            protected void bindFriendItem(ViewHolder holder, UserInfoBean user, int pos) {
                ImageView ivChat = holder.getView(R.id.iv_chat);
                UserAvatarView ivUserPortrait = holder.getView(R.id.iv_user_portrait);
                TextView tvUserName = holder.getTextView(com.bigkoo.pickerview.R.id.tv_user_name);
                TextView tv_china_name = holder.getTextView(R.id.tv_china_name);
                // The view is hidden only when getCname returns null; an empty string still leaves
                // it visible with no text.
                if (user.getCname() == null) {
                    tv_china_name.setVisibility(View.GONE);
                } else {
                    tv_china_name.setText(user.getCname());
                    tv_china_name.setVisibility(View.VISIBLE);
                }

                FlowTagLayout flowTagLayout = holder.getView(R.id.ftl_tags);
                if (user.getGroups().size() > 0) {
                    tvUserName.setPadding(0, 0, 0, 0);
                    flowTagLayout.setVisibility(View.VISIBLE);
                    FlowTagAdapter flowTagAdapter = new FlowTagAdapter(mContext);
                    flowTagLayout.setAdapter(flowTagAdapter);
                    List<String> tags = new ArrayList<>();
                    for (int i = 0; i < user.getGroups().size(); i++) {
                        // Every group title except the one equal to the default_group string
                        // becomes a tag. A user whose only group is the default one therefore
                        // shows a visible but empty tag layout.
                        if (!user.getGroups().get(i).getTitle().equals(mContext.getString(R.string.default_group))) {
                            tags.add(user.getGroups().get(i).getTitle());
                        }
                    }
                    flowTagAdapter.setTagDatas(tags);
                } else {
                    // Without groups there are no tags, so the name gets 6dp of top padding
                    // instead.
                    tvUserName.setPadding(0, ConvertUtils.dp2px(getContext(), 6), 0, 0);
                    flowTagLayout.setVisibility(View.GONE);
                }
                ImageUtils.loadCircleUserHeadPic(user, ivUserPortrait);
                tvUserName.setText(user.getName());

                // Tapping the row opens the user's personal center; tapping the chat icon opens
                // ChatActivity with the user id as a string and 1.
                RxView.clicks(holder.getConvertView())
                        .subscribe(aVoid -> {
                            PersonalCenterFragment.startToPersonalCenter(holder.getConvertView().getContext(), user);
                        });
                RxView.clicks(ivChat)
                        .subscribe(aVoid -> {

                            ChatActivity.start(mActivity, String.valueOf(user.getUser_id()), 1);
                        });
            }
        };
        return mAdapter;
    }

    /**
     * 创建分组adapter
     */
    private CommonAdapter<FriendGroup> createGroupAdapter() {
        // The adapter is built over the groupList reference held at creation time.
        CommonAdapter<FriendGroup> mAdapter = new CommonAdapter<FriendGroup>(getContext(), R.layout.item_select_group, groupList) {
            @Override
            protected void convert(ViewHolder holder, FriendGroup groupBean, int position) {
                bindFriendGroupItem(holder, groupBean, position);
            }

            protected void bindFriendGroupItem(ViewHolder holder, FriendGroup groupBean, int pos) {

                TextView tvType = holder.getTextView(R.id.tv_type);
                tvType.setText(groupBean.getTitle());
                if (groupBean.isSelect()) {
                    tvType.setSelected(true);
                } else {
                    tvType.setSelected(false);
                }

                RxView.clicks(tvType)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            // Flips this group's selection, redraws the chips and refilters the
                            // friend list to the union of all selected groups; clearing every
                            // selection shows the full friendList again.
                            groupList.get(pos).setSelect(!groupBean.isSelect());
                            notifyDataSetChanged();
                            refreshUserList(getSelectedFriends());
                        });
            }
        };

        return mAdapter;
    }

    /**
     * 把每个用户所在分组的 id 用逗号拼接后存入 gids
     */
    private List<UserInfoBean> fillGroupIds(List<UserInfoBean> data) {
        // For example, groups with follow_group_id 3 and 7 build "3,7,", and the trailing comma is
        // then dropped to give "3,7"; a user with no groups gets "". The same list is changed in
        // place and returned.
        for (int i = 0; i < data.size(); i++) {
            StringBuilder gids = new StringBuilder();
            if (data.get(i).getGroups().size() > 0) {
                for (int j = 0; j < data.get(i).getGroups().size(); j++) {
                    gids.append(data.get(i).getGroups().get(j).getFollow_group_id() + ",");
                }
                gids.deleteCharAt(gids.length() - 1);
                data.get(i).setGids(gids.toString());
            } else {
                data.get(i).setGids("");
            }
        }
        return data;
    }

    /**
     * 获取选中的好友用户
     */

    private @SuppressLint("NewApi")
    List<UserInfoBean> getSelectedFriends() {
        // Collects the ids of the selected groups as strings, then adds each friend whose gids
        // holds one of them as a whole element.
        List<UserInfoBean> sftList = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (groupList.size() > 0) {
            for (int i = 0; i < groupList.size(); i++) {
                if (groupList.get(i).isSelect()) {
                    ids.add(groupList.get(i).getFollow_group_id() + "");
                }
            }
        }
        if (ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {
                // For example, selected id "3" matches gids "3,13" but not "13" alone; a friend in
                // two selected groups is added once per group.
                for (int j = 0; j < friendList.size(); j++) {
                    // Matching compares each comma-separated id in gids.
                    if (Arrays.asList(friendList.get(j).getGids().split(",")).contains(ids.get(i))) {
                        sftList.add(friendList.get(j));
                    }
                }
            }
            // distinct() removes repeats using UserInfoBean.equals, then the result is sorted. The
            // stream API needs API 24, which is why NewApi is suppressed.
            sftList = sftList.stream().distinct().collect(Collectors.toList());
            sortByInitial(sftList);
            return sftList;
        } else {
            // With no group selected, friendList itself is returned in its loaded order, without
            // filtering or sorting.
            return friendList;
        }
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<UserInfoBean> data, boolean isLoadMoreData) {
        closeLoadingView();
        // friendList is cleared first, so each response replaces the full list instead of adding
        // to it.
        friendList.clear();
        if (data != null && !data.isEmpty()) {
            // gids must be filled before storing, because group filtering in getSelectedFriends
            // reads them.
            data = fillGroupIds(data);
            friendList.addAll(data);
            buildLetterIndex(data);
            updateLetterBar(data, isLoadMoreData);
        } else {
            data = new ArrayList<>();
        }
        // false is always passed to the base class whatever isLoadMoreData is. A null or empty
        // response is passed as an empty list, and the letter bar is left as it was.
        super.onNetResponseSuccess(data, false);
    }

    private void updateLetterBar(List<UserInfoBean> data, boolean isLoadMoreData) {
        // The bar shows the current sectionLetters, so buildLetterIndex must run before this call.
        if (data != null && data.size() > 0 && !data.isEmpty()) {
            mLetterBar.setmLetters(sectionLetters);
            mLetterBar.requestLayout();
            mLetterBar.invalidate();
            mLetterBar.setVisibility(View.VISIBLE);
        } else {
            // An empty result hides the bar only on a fresh load, not on load-more.
            if (!isLoadMoreData) {
                mLetterBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        super.onResponseError(throwable, isLoadMore);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @SuppressLint("NewApi")
    public ArrayMap<String, Integer> buildLetterIndex(List<UserInfoBean> contactList) {
        // letterPositions is replaced by a new map rather than cleared. For example, initials A,
        // A, B, a null entry, then C give {A:0, B:2, C:4}; null entries still advance i, so each
        // position matches its list index.
        letterPositions = new ArrayMap<>();
        Set<String> letterSet = new LinkedHashSet<>();
        String curLetter = "";
        int i = 0;
        for (UserInfoBean contact : contactList) {
            if (contact == null) {
                i++;
                continue;
            }
            String letter = String.valueOf(contact.getInitial());

            letterSet.add(letter);

            if (!TextUtils.equals(curLetter, letter)) {
                // A position is stored only when the initial differs from the previous one, so
                // each initial must form a single run; if a letter appears again later, put
                // overwrites it with the later start.
                letterPositions.put(letter, i);
            }
            curLetter = letter;
            i++;
        }

        // sectionLetters keeps the first-seen order of the LinkedHashSet, so the bar follows list
        // order, not alphabetical order.
        sectionLetters = new String[letterSet.size()];
        letterSet.toArray(sectionLetters);

        return letterPositions;
    }

    @Override
    public void setGroupDatas(List<FriendGroup> friendGroups) {
        closeLoadingView();
        // A null result shows an error and leaves groupList unchanged.
        if (friendGroups == null) {
            showSnackErrorMessage(getString(R.string.tips_get_group_info_fail));
        } else {
            int tag = -1;
            // Finds the last group whose isDefault is 0 and removes only that one from the passed
            // list, which then becomes groupList. For example, isDefault values 1, 0, 1 remove
            // index 1.
            for (int i = 0; i < friendGroups.size(); i++) {
                if (friendGroups.get(i).getIsDefault() == 0) {
                    tag = i;
                }
            }
            if (tag != -1) {
                friendGroups.remove(tag);
            }
            groupList = friendGroups;
            initCategoryView();
        }
    }

    @Override
    public void setFriendRequstdatas(List<FriendRequestBean> friendRequestBeans) {
        if (friendRequestBeans == null || friendRequestBeans.size() == 0) {
            // Null or empty input shows "0"; otherwise only requests with status 0 are counted, so
            // statuses 0, 1, 0 show "2".
            mTvNotifyCount.setText(0 + "");
        } else {
            int count = 0;
            for (int i = 0; i < friendRequestBeans.size(); i++) {
                if (friendRequestBeans.get(i).getStatus() == 0) {
                    count++;
                }
            }
            mTvNotifyCount.setText(count + "");
        }
    }

    @Override
    public void setNotifyCountDatas(NotifyCount notifyCount) {
        // A null result leaves all three counters unchanged; a negative group count is shown as 0.
        if (notifyCount != null) {
            mTvNotifyCount.setText(notifyCount.getApplies_count() + "");
            mTvOriginalCount.setText(notifyCount.getOrganizes_count() + "");
            int groupCount = notifyCount.getEmGroupCount();
            if (groupCount < 0) {
                groupCount = 0;
            }
            mTvGroupCount.setText(String.valueOf(groupCount));
        }
    }

    /**
     * 好友分组列表发生变化
     */
    @org.simple.eventbus.Subscriber(tag = "event_update_friend_group")
    public void onGroupChanged(FriendGroup group) {
        // The event carries the changed group, and getAction picks one of the branches below.
        if (group.getAction() == TYPE_ZERO) {
            //删除，无需接口，只需操作本地数据列表，刷新数据列表
            int gid = -1;
            // Removes the first group with the matching id. If none matches, gid stays -1 and is
            // still passed to removeGroupFromUsers.
            for (int i = 0; i < groupList.size(); i++) {
                if (groupList.get(i).getFollow_group_id() == group.getFollow_group_id()) {
                    gid = groupList.get(i).getFollow_group_id();
                    groupList.remove(i);
                    break;
                }
            }
            groupAdapter.notifyDataSetChanged();
            removeGroupFromUsers(gid);
            // Redraws the full friendList, so the list shown is no longer filtered by any other
            // selected group.
            refreshUserList(friendList);
        } else if (group.getAction() == TYPE_ONE) {
            //增加，
            groupList.add(0, group);
            // The new group goes first in the row; no user data changes.
            groupAdapter.notifyDataSetChanged();
        } else if (group.getAction() == TYPE_TWO) {
            //修改，无需接口，只需操作本地的列表，
            //更新category列表
            for (int i = 0; i < groupList.size(); i++) {
                if (groupList.get(i).getFollow_group_id() == group.getFollow_group_id()) {
                    groupList.get(i).setTitle(group.getTitle());
                    break;
                }
            }
            groupAdapter.notifyDataSetChanged();
            //更新user列表
            for (int i = 0; i < friendList.size(); i++) {
                // gids.contains is a substring test, so id 3 also matches "13"; the inner loop
                // therefore compares follow_group_id exactly before renaming.
                if (friendList.get(i).getGids().contains(group.getFollow_group_id() + "")) {
                    for (int j = 0; j < friendList.get(i).getGroups().size(); j++) {
                        if (friendList.get(i).getGroups().get(j).getFollow_group_id() == group.getFollow_group_id()) {
                            friendList.get(i).getGroups().get(j).setTitle(group.getTitle());
                        }
                    }
                }
            }
            // Redraws the full friendList so the renamed tags appear.
            refreshUserList(friendList);
        } else {
            //其他情况重新请求数据
            presenter.requestNetData(mMaxId, false);
        }
    }

    /**
     * Calls the base class's onNetResponseSuccess directly and skips this class's override, which
     * clears friendList first; the argument here is often that same friendList.
     */
    private void refreshUserList(List<UserInfoBean> friendList) {
        buildLetterIndex(friendList);
        updateLetterBar(friendList, false);
        super.onNetResponseSuccess(friendList, false);
    }

    /**
     * 当删除某个分组后，将该用户在本地的所有数据中移除后再刷新列表
     */
    private void removeGroupFromUsers(int gid) {
        for (int i = 0; i < friendList.size(); i++) {
            // contains is only a substring prefilter; the split below removes the exact id alone.
            // For example, gid 3 with gids "3,13" leaves "13", while "13,23" is rejoined
            // unchanged.
            if (friendList.get(i).getGids().contains(gid + "")) {
                // Removes the matching comma-separated id and keeps the others.
                List<String> remaining = new ArrayList<>(Arrays.asList(friendList.get(i).getGids().split(",")));
                // remove(Object) drops only the first element equal to the id.
                remaining.remove(gid + "");
                friendList.get(i).setGids(TextUtils.join(",", remaining));
                int index = -1;
                for (int j = 0; j < friendList.get(i).getGroups().size(); j++) {
                    if (friendList.get(i).getGroups().get(j).getFollow_group_id() == gid) {
                        index = j;
                        break;
                    }
                }
                // Removes the first group with that id from the user's groups, if there is one.
                if (index != -1) {
                    friendList.get(i).getGroups().remove(index);
                }
            }
        }

    }

    /**
     * 排序
     */
    private void sortByInitial(List<UserInfoBean> sftList) {
        // Sorts by initial with "#" after all other initials, and by name within the same initial;
        // for example, initials B, #, A sort as A, B, #. Both compareTo calls compare UTF-16 code
        // units, so uppercase sorts before lowercase.
        Collections.sort(sftList, new Comparator<UserInfoBean>() {
            @Override
            public int compare(UserInfoBean o1, UserInfoBean o2) {
                if (o1.getInitial().equals(o2.getInitial())) {
                    return o1.getName().compareTo(o2.getName());
                } else {
                    if ("#".equals(o1.getInitial())) {
                        return 1;
                    } else if ("#".equals(o2.getInitial())) {
                        return -1;
                    }
                    return o1.getInitial().compareTo(o2.getInitial());
                }
            }
        });
    }
}
