/*
 * Shows a searchable list of users, grouped by initial, from which the user picks members to add
 * to or remove from a circle group, then passes the picks to the presenter. The fragment arguments
 * supply the group and a delete-mode flag. The presenter's result arrives in onNetResponseSuccess,
 * which marks selection state, stores the full list in allUsers and builds the letter index.
 * Search filters allUsers into the shown list mListDatas, so selection flags live on both lists
 * and are copied between them by user id. Each user carries an int flag: 1 is selected, 0 is not
 * selected, and -1 is locked (already in the group when adding); select-all and the action button
 * skip locked users.
 */
package com.evratix.thinksnsplus.modules.circle.addmember;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.adapter.SelectFriendsAllAdapter;
import com.evratix.thinksnsplus.widget.SectionDecoration;
import com.evratix.thinksnsplus.widget.SideLetterBar2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the adapter listener to receive row taps, and the contract view so the presenter can
 * read the keyword, the mode and the group, and can report completion.
 */
public class DealMembersFragment extends TSListFragment<DealMembersContract.Presenter, UserInfoBean>
        implements SelectFriendsAllAdapter.OnUserSelectedListener, DealMembersContract.View {
    public final static int REQUEST_CODE = 455;

    /**
     * Argument keys read by readArguments: a parcelable CircleListBean and a boolean that selects
     * remove mode over add mode.
     */
    public static final String BUNDLE_KEY_GROUP_EDIT_DATA = "bundle_group_edit_data";
    public static final String BUNDLE_KEY_GROUP_IS_DELETE = "bundle_group_is_delete";

    @BindView(com.youshi8app.youshi.R.id.search_view)
    DeleteEditText mEditSearchFriends;

    @BindView(R.id.ll_search)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_letter_overlay)
    TextView mLetter;
    @BindView(R.id.letters_bar)
    SideLetterBar2 mLetterBar;
    @BindView(R.id.ll_all_select)
    LinearLayout mLlAllSelect;
    @BindView(R.id.cb_all_select)
    ImageView mCbAllSelect;
    @BindView(R.id.tv_all_select)
    TextView mTvAllSelect;
    @BindView(R.id.tv_create_group)
    TextView mTvCreateGroup;

    /**
     * Recomputed from allUsers by getSelectedMembers each time the count is refreshed, so it is a
     * snapshot and not the source of selection state.
     */
    protected List<UserInfoBean> selectedMembers;


    /**
     * Full unfiltered list from the last non-empty response; the selection flags that count are
     * the ones stored here, while mListDatas only holds the filtered view.
     */
    protected List<UserInfoBean> allUsers = new ArrayList<>();

    protected CircleListBean groupData;

    /**
     * 是否为删除模式
     */
    protected boolean isDeleteMode;
    /**
     * Distinct initials in first-seen order, filled by buildLetterIndex and pushed to the side bar
     * by updateLetterBar.
     */
    private String[] letterIndexes;

    /**
     * 记录letter位置，key：letter
     */
    @SuppressLint("NewApi")
    private ArrayMap<String, Integer> letterPositions = new ArrayMap<>();

    public static DealMembersFragment newInstance(Bundle args) {
        DealMembersFragment fragment = new DealMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas and reports each tap back through onUserSelected.
        return new SelectFriendsAllAdapter(getContext(), mListDatas, this);
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Draws one section header per run of rows with the same initial; the header height, text
        // size and padding values are passed straight through to SectionDecoration.
        return new SectionDecoration(getActivity(), new SectionDecoration.DecorationCallback() {

            @Override
            public long getGroupId(int position) {
                // Rows with equal ids share a header: initial "B" gives id 'B' (66), an empty or
                // missing initial or a position past the end gives '*', and an empty list gives '
                // '.
                long groupId;
                // 获取组id
                if (mListDatas.isEmpty()) {
                    groupId = ' ';
                } else {
                    String name = null;
                    if (position < mListDatas.size()) {
                        name = mListDatas.get(position).getInitial();
                    }
                    groupId = TextUtils.isEmpty(name) ? '*' : name.toCharArray()[0];
                }
                return groupId;
            }


            @Override
            public String getGroupFirstLine(int position) {
                // 获取组名
                if (mListDatas.isEmpty()) {
                    return "";
                } else {
                    // The header text is the initial as a string, or "" for a position past the
                    // end.
                    return position < mListDatas.size()
                            ? String.valueOf(mListDatas.get(position).getInitial()) : "";
                }
            }
        }, Color.parseColor("#ffffff"), Color.parseColor("#000000"), 30, 15, 57);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate so groupData and isDeleteMode are set before initView
        // picks the title and before markSelectionState runs on the first response.
        readArguments();
    }

    private void readArguments() {
        if (getArguments() != null) {
            groupData = getArguments().getParcelable(BUNDLE_KEY_GROUP_EDIT_DATA);
            isDeleteMode = getArguments().getBoolean(BUNDLE_KEY_GROUP_IS_DELETE);
        }
    }

    @Override
    protected boolean isRefreshEnable() {
        // Refresh and load-more are both off, so the whole list comes from the single request made
        // in initData.
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.requestNetData(mMaxId, false);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        setLoadMorNodataTipText(getString(R.string.no_more_firends));


        mLetterBar.setOverlay(mLetter);
        // A letter tap scrolls to the first row with that initial, taken from letterPositions; a
        // letter with no entry maps to -1 and causes no scroll.
        mLetterBar.setOnLetterChangedListener(letter -> {
            if (letterPositions != null) {
                // The null check is needed because unboxing a missing Integer would throw.
                int pos = letterPositions.get(letter) == null ? -1 : letterPositions.get(letter);
                if (pos != -1) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
                }
            }
        });

        selectedMembers = new ArrayList<>();

        // A custom title is shown only when a group is given; otherwise setCenterTitle supplies
        // the default.
        if (groupData != null) {
            // 显示标题
            setCenterText(getString(isDeleteMode ? R.string.chat_edit_group_remove_member : R.string.chat_edit_group_add_member));
        }
        setLeftTextColor(R.color.themeColor);

        bindListeners();

        // Hides the letter bar while the list is still empty, before the first response arrives.
        updateEmptyView();
    }

    private void updateEmptyView() {
        setEmptyViewVisiable(false);
        if (mListDatas.isEmpty()) {
            mLetterBar.setVisibility(View.GONE);
            mListDatas.clear();
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }

    }

    private void bindListeners() {
        // Every text change filters the local list again; it makes no presenter request.
        RxTextView.textChanges(mEditSearchFriends).subscribe(charSequence -> {
            filterMembersByKeyword();
        });
        mLlAllSelect.setOnClickListener(view -> {
            toggleSelectAll();
            refreshSelectionCount();

        });
        // throttleFirst drops taps within one second of the last one, and the action runs only
        // with at least one pick and a group that has an id. dealGroupMember gets the picks from
        // allUsers, so picks hidden by the current search are included.
        RxView.clicks(mTvCreateGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            selectedMembers = getSelectedMembers();
            if (selectedMembers.size() > 0 && groupData != null && groupData.getId() != null) {
                if (isDeleteMode) {
                    // 删除成员
                    mPresenter.dealGroupMember(getSelectedMembers());
                } else {
                    // 加人
                    mPresenter.dealGroupMember(getSelectedMembers());
                }
            }
        });
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_create_group;
    }


    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_choose_contact);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected String setLeftTitle() {
        return getString(R.string.cancel);
    }

    @Override
    protected void setLeftClick() {
        getActivity().finish();
    }


    /**
     * The button is disabled with no picks; otherwise the remove or add string is formatted with
     * the count, for example 3 picks in delete mode fills chat_edit_group_remove_d with 3.
     */
    protected void refreshSelectionCount() {
        selectedMembers = getSelectedMembers();
        mTvCreateGroup.setEnabled(selectedMembers.size() == 0 ? false : true);
        if (selectedMembers.size() > 0) {
            setCreateButtonText(String.format(getString(isDeleteMode ?
                    R.string.chat_edit_group_remove_d : R.string.chat_edit_group_add_d), selectedMembers.size()));
        } else {
            setCreateButtonText(String.format(getString(isDeleteMode ?
                    R.string.chat_edit_group_remove : R.string.chat_edit_group_add), selectedMembers.size()));
        }
    }

    private void setCreateButtonText(String text) {
        mTvCreateGroup.setText(text);
    }

    /**
     * The adapter has already changed the tapped user's flag; this copies it into allUsers and
     * into the shown row with the same id, then redraws that row. If no shown row matches,
     * currentIndex stays 0 and row 0 is redrawn.
     */
    @Override
    public void onUserSelected(UserInfoBean user) {// 同步数据源的数据

        int currentIndex = 0;
        for (int i = 0; i < allUsers.size(); i++) {
            if (user.getUser_id() == allUsers.get(i).getUser_id()) {
                allUsers.get(i).setIsSelected(user.getIsSelected());
                break;
            }
        }
        // 根据显示的数据源，刷新列表界面
        for (int i = 0; i < mListDatas.size(); i++) {
            if (user.getUser_id() == mListDatas.get(i).getUser_id()) {
                currentIndex = i;
                mListDatas.get(currentIndex).setIsSelected(user.getIsSelected());
                break;
            }
        }
        mHeaderAndFooterWrapper.notifyItemChanged(currentIndex);
        refreshSelectionCount();
    }



    /**
     * Flips the toggle. Selecting sets 1 on shown rows that are not locked. Deselecting clears
     * shown rows to 0, keeping -1 only when adding to an existing group. Only shown rows change,
     * and syncSelectionFromList then copies them into allUsers, so users hidden by the search keep
     * their state.
     */
    private void toggleSelectAll() {
        allSelected = !allSelected;
        mCbAllSelect.setSelected(allSelected);
        Log.e(TAG, "initListener: " + allSelected);
        if (allSelected) {
            for (int i = 0; i < mListDatas.size(); i++) {
                if (mListDatas.get(i).getIsSelected() != -1) {
                    mListDatas.get(i).setIsSelected(1);
                }
            }
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            syncSelectionFromList();
        } else {

            if (groupData != null) {
                if (isDeleteMode) {
                    // 删除成员的时候
                    for (int i = 0; i < mListDatas.size(); i++) {
                        mListDatas.get(i).setIsSelected(0);
                    }
                } else {
                    // 加人的时候
                    for (int i = 0; i < mListDatas.size(); i++) {// 剔除群主及群成员
                        if (mListDatas.get(i).getIsSelected() != -1) {
                            mListDatas.get(i).setIsSelected(0);
                        }
                    }
                }
            } else {
                // 创建群聊
                for (int i = 0; i < mListDatas.size(); i++) {
                    mListDatas.get(i).setIsSelected(0);
                }
            }

            mHeaderAndFooterWrapper.notifyDataSetChanged();
            syncSelectionFromList();
        }
    }

    /**
     * Returns only users with flag 1 from allUsers, so locked users and users hidden by the search
     * filter are handled correctly.
     */
    private List<UserInfoBean> getSelectedMembers() {
        List<UserInfoBean> mSelectedMembers = new ArrayList<>();
        for (int i = 0; i < allUsers.size(); i++) {
            if (allUsers.get(i).getIsSelected() == 1) {
                mSelectedMembers.add(allUsers.get(i));
            }
        }
        return mSelectedMembers;
    }

    private List<UserInfoBean> getSelectedOrLockedMembers() {
        List<UserInfoBean> mSelectedOrLockedMembers = new ArrayList<>();
        for (int i = 0; i < allUsers.size(); i++) {
            if (allUsers.get(i).getIsSelected() != 0) {
                mSelectedOrLockedMembers.add(allUsers.get(i));
            }
        }
        return mSelectedOrLockedMembers;
    }

    /**
     * For each user in allUsers, copies the flag from the shown row with the same id; users with
     * no shown row are left unchanged.
     */
    private void syncSelectionFromList() {
        for (int i = 0; i < allUsers.size(); i++) {
            // 根据显示的数据源，同步选择状态
            for (int j = 0; j < mListDatas.size(); j++) {
                if (allUsers.get(i).getUser_id() == mListDatas.get(j).getUser_id()) {
                    allUsers.get(i).setIsSelected(mListDatas.get(j).getIsSelected());
                    break;
                }
            }
        }
    }

    private void syncSelection(UserInfoBean user) {
        for (int i = 0; i < allUsers.size(); i++) {
            if (user.getUser_id() == allUsers.get(i).getUser_id()) {
                allUsers.get(i).setIsSelected(user.getIsSelected());
            }
        }
    }

    /**
     * State of the select-all toggle; only toggleSelectAll changes it.
     */
    private boolean allSelected;

    @Override
    public String getSearchKeyWord() {
        // Trimmed so that whitespace alone counts as an empty search; the presenter can also read
        // it through the contract.
        return mEditSearchFriends.getText().toString().trim();
    }

    /**
     * An empty keyword shows allUsers itself; otherwise a case-sensitive substring match on the
     * name is used, so "an" keeps "Dana" but not "ANNA". The superclass method is called directly
     * so that this class's override does not replace allUsers with the filtered list.
     */
    private void filterMembersByKeyword() {
        String key = getSearchKeyWord();
        List<UserInfoBean> tempData = new ArrayList<>();
        if (key.length() == 0) {
            tempData = allUsers;
        } else {
            for (int i = 0; i < allUsers.size(); i++) {
                if (allUsers.get(i).getName().contains(key)) {
                    tempData.add(allUsers.get(i));
                }
            }
        }
        buildLetterIndex(tempData);
        updateLetterBar(tempData, false);
        super.onNetResponseSuccess(tempData, false);
    }


    @Override
    public void getFriendsListByKeyResult(List<UserInfoBean> filterMembers) {

    }


    @Override
    public boolean getIsDeleteMember() {
        return isDeleteMode;
    }

    @Override
    protected int setEmptView() {
        return R.mipmap.img_default_nobody;
    }


    @Override
    public CircleListBean getGroupData() {
        return groupData;
    }


    /**
     * Called by the presenter once the member change is done, and closes the screen.
     */
    @Override
    public void dealGroupMemberResult() {
        // 关闭页面
        getActivity().finish();
    }

    /**
     * A null or empty result becomes an empty list and leaves allUsers as it was. Otherwise
     * markSelectionState runs before allUsers is cleared, because it reads the earlier picks from
     * the old allUsers and carries them onto the new objects by id. The list is always passed to
     * the superclass as a full replacement, never as an append.
     */
    @Override
    public void onNetResponseSuccess(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        closeLoadingView();
        if (data == null || data.isEmpty()) {
            data = new ArrayList<>();
        } else {
            markSelectionState(data);
            allUsers.clear();
            allUsers.addAll(data);
            buildLetterIndex(data);
            updateLetterBar(data, isLoadMore);
        }

        refreshSelectionCount();

        super.onNetResponseSuccess(data, false);
    }

    @Override
    public void onCacheResponseSuccess(List<UserInfoBean> data, boolean isLoadMore) {
        super.onCacheResponseSuccess(data, isLoadMore);
        // Keeps the empty placeholder hidden when a search keyword matches no rows.
        if (!TextUtils.isEmpty(mEditSearchFriends.getText().toString().trim()) && mListDatas.isEmpty()) {
            setEmptyViewVisiable(false);
        }
    }

    @Override
    protected Long getMaxId(@NotNull List<UserInfoBean> data) {
        // The offset sent as mMaxId is the number of rows currently shown.
        return (long) mListDatas.size();
    }

    /**
     * 标记选择状态
     *
     * @param data
     */
    protected void markSelectionState(List<UserInfoBean> data) {

        if (data == null || data.size() == 0) {
            return;
        }
        // Earlier picks are re-applied to the incoming objects by id, using equals.
        selectedMembers = getSelectedMembers();
        // 标记是否选择
        for (UserInfoBean info : data) {
            if (selectedMembers.size() > 0) {
                for (int i = 0; i < selectedMembers.size(); i++) {
                    if (info.getUser_id().equals((selectedMembers.get(i).getUser_id()))) {
                        info.setIsSelected(1);
                        break;
                    }
                }
            }
            // When adding to a group, users already in the group get -1 after the pick check, so a
            // user who was picked and is already in the group ends up locked.
            if (!isDeleteMode && groupData != null && groupData.getUserList().size() > 0) {// 如果不是删除模式则要排除已经是群主或者群成员的人
                for (int i = 0; i < groupData.getUserList().size(); i++) {
                    if (info.getUser_id().equals(groupData.getUserList().get(i).getUser_id())) {
                        info.setIsSelected(-1);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Maps each initial to the index where its run of rows starts and rebuilds letterIndexes. For
     * initials A, A, B the map is A→0 and B→2, with letters [A, B]. If an initial comes back later
     * in the list, the later index replaces the first. Null entries are skipped but still count
     * toward the indices.
     */
    @SuppressLint("NewApi")
    public ArrayMap buildLetterIndex(List<UserInfoBean> users) {
        letterPositions = new ArrayMap<>();
        String prev = "";
        Set<String> indexBuilder = new LinkedHashSet<>();
        for (int i = 0, size = users.size(); i < size; i++) {
            UserInfoBean p = users.get(i);
            if (p == null) {
                // 跳过为空的
                continue;
            }
            String curr = String.valueOf(p.getInitial());
            indexBuilder.add(curr);
            if (!TextUtils.equals(prev, curr)) {
                prev = curr;
                letterPositions.put(prev, i);
            }
        }

        letterIndexes = indexBuilder.toArray(new String[indexBuilder.size()]);
        return letterPositions;
    }

    /**
     * Must run after buildLetterIndex, because it shows the bar with the current letterIndexes
     * when the list is not empty; an empty list hides the bar unless more rows are being loaded.
     */
    private void updateLetterBar(List<UserInfoBean> letters, boolean isLoadMore) {
        if (letters != null && letters.size() > 0) {
            mLetterBar.setmLetters(letterIndexes);
            mLetterBar.requestLayout();
            mLetterBar.invalidate();
            mLetterBar.setVisibility(View.VISIBLE);
        } else {
            if (!isLoadMore) {
                mLetterBar.setVisibility(View.GONE);
            }
        }
    }
}
