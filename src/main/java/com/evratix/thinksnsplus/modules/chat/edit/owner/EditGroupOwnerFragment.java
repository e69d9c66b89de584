/*
 * Shows the group's members in a single, unpaged list and turns a tap into an owner change through
 * the presenter. The group comes from the fragment's arguments under
 * EditGroupOwnerActivity.BUNDLE_GROUP_DATA, and the updated group goes back to the caller under
 * the same key, so the caller reads the result with the key it sent.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The group's other members; a tap on one makes that member the owner, and the group goes back to
 * the caller.
 */
public class EditGroupOwnerFragment extends TSListFragment<EditGroupOwnerContract.Presenter, UserInfoBean>
        implements EditGroupOwnerContract.View {

    public static EditGroupOwnerFragment newInstance(Bundle args) {
        EditGroupOwnerFragment fragment = new EditGroupOwnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.group_change_owner);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // The presenter returns the whole member list in one response, so no further pages are
        // asked for.
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_group_member, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean member, int position) {
                ImageUtils.loadUserHead(member, holder.getView(R.id.iv_user_portrait), false);
                holder.setText(R.id.tv_name, member.getName());
                // The shared member row carries a remove control, which has no use when picking an
                // owner.
                holder.setVisible(R.id.tv_remove, View.GONE);
                // Each tap sends a request at once, with no confirmation step; the screen closes
                // only when ownerChanged is called.
                holder.getConvertView().setOnClickListener(v -> mPresenter.changeOwner(member));
            }
        };
    }

    @Override
    public ChatGroupBean getGroupData() {
        // Read again on every call rather than kept; callers must put a ChatGroupBean under this
        // key, since the presenter takes the group id from it.
        return (ChatGroupBean) getArguments().getSerializable(EditGroupOwnerActivity.BUNDLE_GROUP_DATA);
    }

    @Override
    public void ownerChanged(ChatGroupBean group) {
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(EditGroupOwnerActivity.BUNDLE_GROUP_DATA, group));
        getActivity().finish();
    }
}
