/*
 * Builds the details screen from its arguments. initView binds the three views and the clear
 * action, and initData asks the presenter for the chat's user or group. The presenter answers
 * through showUser or showGroup. The same face and name views serve both kinds of chat; only the
 * members line differs.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * The details of a chat: the user's face and name, or the group's name and its members' names;
 * below them, the clearing of the chat's messages.
 */
public class ChatInfoFragment extends TSFragment<ChatInfoContract.Presenter> implements ChatInfoContract.View {

    private ImageView mFace;
    private TextView mName;
    private TextView mMembers;

    public static ChatInfoFragment newInstance(Bundle bundle) {
        ChatInfoFragment fragment = new ChatInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_chat_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.chat_info_title);
    }

    @Override
    protected int setLeftImg() {
        return R.mipmap.ico_title_back_pink;
    }

    @Override
    protected void initView(View rootView) {
        mFace = rootView.findViewById(R.id.iv_chat_face);
        mName = rootView.findViewById(R.id.tv_chat_name);
        mMembers = rootView.findViewById(R.id.tv_chat_members);
        // Clears by the same chat id the screen was opened with.
        rootView.findViewById(R.id.tv_clear_history).setOnClickListener(v ->
                mPresenter.clearChatHistory(getArguments().getString(ChatBaseFragment.BUNDLE_CHAT_ID)));
    }

    @Override
    protected void initData() {
        // A missing chat type counts as a private chat, so a group is loaded only when
        // CHAT_TYPE_GROUP was sent.
        mPresenter.loadChatInfo(getArguments().getString(ChatBaseFragment.BUNDLE_CHAT_ID),
                getArguments().getInt(ChatBaseFragment.BUNDLE_CHAT_TYPE, ChatBaseFragment.CHAT_TYPE_SINGLE));
    }

    @Override
    public void showUser(UserInfoBean user) {
        ImageUtils.loadCircleUserHeadPic(user, mFace);
        mName.setText(user.getName());
        // A private chat has no members line.
        mMembers.setVisibility(View.GONE);
    }

    @Override
    public void showGroup(ChatGroupBean group) {
        ImageUtils.loadCircleImageDefault(mFace, group.getGroup_face(), R.mipmap.ico_chat_group_info, R.mipmap.ico_chat_group_info);
        mName.setText(group.getName());
        StringBuilder members = new StringBuilder();
        if (group.getAffiliations() != null) {
            for (UserInfoBean member : group.getAffiliations()) {
                // Names are joined by the ideographic comma, with none before the first: A, B and
                // C give A、B、C.
                members.append(members.length() == 0 ? "" : "、").append(member.getName());
            }
        }
        // The count comes from affiliations_count rather than the list's size, so it can differ
        // from the number of names shown; with no list, the names part is empty.
        mMembers.setText(getString(R.string.chat_info_members, group.getAffiliations_count(), members));
        mMembers.setVisibility(View.VISIBLE);
    }
}
