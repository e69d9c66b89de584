/*
 * Lets the user pick friends and creates a group chat with them. onNetResponseSuccess stores every
 * friend in allUsers, and showMatching filters them by the search text into the shown list while
 * rebuilding the letter bar's positions. Selection state lives on each UserInfoBean, set by the
 * adapter or by select-all, so picks survive changes of the search text, and getSelectedMembers
 * reads allUsers rather than the shown list. The create button sends the picks to the presenter,
 * and groupCreated opens the new chat and closes this page.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.adapter.SelectFriendsAllAdapter;
import com.evratix.thinksnsplus.widget.SideLetterBar2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Picks friends, found by name or by the letter bar, or all of them, and creates a group chat of
 * the user and them, which then opens. allUsers holds every friend; the list shows those whose
 * name holds the search text. Selection lives on each UserInfoBean: 1 picked, 0 not.
 */
public class SelectFriendsFragment extends TSListFragment<SelectFriendsContract.Presenter, UserInfoBean>
        implements SelectFriendsContract.View, SelectFriendsAllAdapter.OnUserSelectedListener {

    /**
     * These views are read in initView, so they must be bound before it runs.
     */
    DeleteEditText mEditSearchFriends;
    LinearLayout mLinearLayout;
    TextView mLetter;
    SideLetterBar2 mLetterBar;
    LinearLayout mLlAllSelect;
    ImageView mCbAllSelect;
    TextView mTvAllSelect;
    TextView mTvCreateGroup;

    /**
     * The unfiltered source of truth; mListDatas is rebuilt from it on every search change.
     */
    private final List<UserInfoBean> allUsers = new ArrayList<>();

    /**
     * The row of the first friend of each initial in the list shown.
     */
    private final Map<String, Integer> letterPositions = new LinkedHashMap<>();

    /**
     * Arguments come straight from the activity's intent extras.
     */
    public static SelectFriendsFragment newInstance(Bundle args) {
        SelectFriendsFragment fragment = new SelectFriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_create_group;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The fragment is the adapter's listener, so a tap on a row reaches onUserSelected after
        // the bean's flag has changed.
        return new SelectFriendsAllAdapter(getContext(), mListDatas, this);
    }

    @Override
    protected boolean isRefreshEnable() {
        // all the friends come in one request
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.talk_group_chat);
    }

    @Override
    protected String setLeftTitle() {
        return getString(R.string.cancel);
    }

    /**
     * The picture shown when the friend list is empty.
     */
    @Override
    protected int setEmptView() {
        return R.mipmap.img_default_nobody;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The overlay shows the letter currently touched on the bar.
        mLetterBar.setOverlay(mLetter);
        mLetterBar.setOnLetterChangedListener(letter -> {
            // Letters with no shown friend have no entry, so touching them does nothing.
            Integer position = letterPositions.get(letter);
            if (position != null) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            }
        });
        // textChanges emits the current text once on subscribe; skip(1) drops that first value, so
        // filtering starts only on real edits after data has loaded.
        RxTextView.textChanges(mEditSearchFriends).skip(1).subscribe(text -> showMatching());
        mLlAllSelect.setOnClickListener(view -> {
            // Select-all toggles between all shown friends picked and none picked, based on the
            // checkbox's own selected state.
            boolean all = !mCbAllSelect.isSelected();
            mCbAllSelect.setSelected(all);
            // Only the friends shown now are changed; friends hidden by the search keep their
            // previous flags.
            for (UserInfoBean user : mListDatas) {
                user.setIsSelected(all ? 1 : 0);
            }
            // The wrapper is notified rather than the inner adapter, so header and footer offsets
            // stay consistent.
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            refreshSelectionCount();
        });
        // one group for a quick double tap
        RxView.clicks(mTvCreateGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            List<UserInfoBean> picked = getSelectedMembers();
            // A click with nothing picked is ignored, in addition to the button being disabled.
            if (!picked.isEmpty()) {
                mPresenter.createGroup(picked);
            }
        });
        // Sets the button's text and enabled state before any friend loads.
        refreshSelectionCount();
    }

    @Override
    public void onNetResponseSuccess(List<UserInfoBean> data, boolean isLoadMore) {
        // The base success handler is not called here; showMatching calls it with the filtered
        // list instead.
        closeLoadingView();
        allUsers.clear();
        allUsers.addAll(data);
        showMatching();
    }

    /**
     * Shows the friends whose name holds the search text (all of them for none), with the letter
     * bar of their initials.
     */
    private void showMatching() {
        // Search text is trimmed, so spaces alone count as no search and show everyone.
        String key = mEditSearchFriends.getText().toString().trim();
        List<UserInfoBean> matching = new ArrayList<>();
        // Positions are rebuilt from scratch because they index into the new filtered list.
        letterPositions.clear();
        for (UserInfoBean user : allUsers) {
            // contains is case-sensitive; for example, the key "o" matches "Bob" but not "OLIVER".
            if (key.isEmpty() || user.getName().contains(key)) {
                if (!letterPositions.containsKey(user.getInitial())) {
                    // Only the first friend of each initial is recorded: with Amy (A), Andy (A)
                    // and Bob (B) and no key, the map becomes A→0 and B→2, and with key "o" it is
                    // just B→0.
                    letterPositions.put(user.getInitial(), matching.size());
                }
                matching.add(user);
            }
        }
        // The LinkedHashMap keeps initials in the order first seen in allUsers, so the bar's order
        // follows the list's order.
        mLetterBar.setmLetters(letterPositions.keySet().toArray(new String[0]));
        mLetterBar.setVisibility(matching.isEmpty() ? View.GONE : View.VISIBLE);
        // The filtered list is always a full replacement, never appended.
        super.onNetResponseSuccess(matching, false);
        if (!TextUtils.isEmpty(key) && matching.isEmpty()) {
            // A search with no hits hides the empty picture, which shows only when there are no
            // friends at all.
            setEmptyViewVisiable(false);
        }
    }

    @Override
    public void onUserSelected(UserInfoBean user) {
        // Only the tapped row is redrawn; its index is taken from the shown list.
        mHeaderAndFooterWrapper.notifyItemChanged(mListDatas.indexOf(user));
        refreshSelectionCount();
    }

    private List<UserInfoBean> getSelectedMembers() {
        List<UserInfoBean> picked = new ArrayList<>();
        // Reading allUsers counts picks hidden by the current search too, so they are included in
        // the group.
        for (UserInfoBean user : allUsers) {
            // A flag of 1 means picked; any other value counts as not picked.
            if (user.getIsSelected() == 1) {
                picked.add(user);
            }
        }
        return picked;
    }

    /**
     * The create button, with the count picked; it does nothing until a friend is picked.
     */
    private void refreshSelectionCount() {
        // Recomputed over all friends on every change, so the label always matches
        // getSelectedMembers.
        int picked = getSelectedMembers().size();
        mTvCreateGroup.setEnabled(picked > 0);
        // Three picks give group_create_d with 3; with none, the plain group_create text is shown.
        mTvCreateGroup.setText(picked > 0 ? getString(R.string.group_create_d, picked) : getString(R.string.group_create));
    }

    @Override
    public void groupCreated(ChatGroupBean group) {
        // Opens the chat for the new group's id.
        ChatActivity.startChatActivity(getActivity(), group.getId(), 2);
        // Finishing the picker means Back from the new chat does not return to it.
        getActivity().finish();
    }
}
