/*
 * Lists the members of one group chat and lets its owner remove others. The group comes from the
 * arguments in onCreate and is replaced by setGroupData whenever the presenter receives a fresher
 * copy. Each row decides from that group whether to show a remove button, and each successful load
 * rewrites the title with the member count. Paging is off, so every load replaces the whole list.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A group chat's members, their count in the title; the group's owner sees a remove button on each
 * other member.
 */
public class GroupMemberListFragment extends TSListFragment<GroupMemberListContract.Presenter, UserInfoBean>
        implements GroupMemberListContract.View {

    /**
     * Read by every row bind to decide removability, so it must be set before the first bind;
     * onCreate guarantees that.
     */
    private ChatGroupBean mGroup;

    public static GroupMemberListFragment newInstance(Bundle args) {
        GroupMemberListFragment fragment = new GroupMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present, or this line throws; GroupMemberListActivity always supplies
        // its intent extras here.
        mGroup = (ChatGroupBean) getArguments().getSerializable(GroupMemberListActivity.BUNDLE_GROUP_DATA);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // The server returns the whole member list in one answer, so there is nothing more to
        // load.
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so the list refresh in the base class changes what
        // the rows show without a new adapter.
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_group_member, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean member, int position) {
                ImageUtils.loadUserHead(member, holder.getView(R.id.iv_user_portrait), false);
                holder.setText(R.id.tv_name, member.getName());
                // Removable only when the logged-in user owns the group and the row is someone
                // else; for example, with owner 7 and my id 7, every row except user 7 shows
                // remove, while with my id 9 no row does.
                boolean removable = mGroup.getOwner() == AppApplication.getMyUserId() && member.getUser_id() != mGroup.getOwner();
                holder.setVisible(R.id.tv_remove, removable ? View.VISIBLE : View.GONE);
                // The listener is set on every row, but a hidden button cannot be tapped, so only
                // removable rows act.
                holder.setOnClickListener(R.id.tv_remove, v -> mPresenter.removeMember(member));
            }
        };
    }

    @Override
    public ChatGroupBean getGroupData() {
        return mGroup;
    }

    @Override
    public void setGroupData(ChatGroupBean group) {
        // Replacing the group here means later row binds check ownership against the latest copy
        // from the server.
        mGroup = group;
    }

    @Override
    public void onNetResponseSuccess(List<UserInfoBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // Runs after the base class has filled mListDatas, so the count is the new one; five
        // members give group_members_format with 5.
        setCenterText(getString(R.string.group_members_format, mListDatas.size()));
    }
}
