/*
 * Lists the user's group chats, narrowed by a search box, and opens a group's chat on tap. Each
 * edit of the search text asks the presenter for a new list, and the presenter reads the keyword
 * back through getsearchKeyWord. A tap goes to the presenter's existence check, whose answer comes
 * back through checkGroupExist: a missing group's row is dropped, and an existing one opens its
 * chat. Loading more is off, so one request fills the whole list.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.hyphenate.chat.EMGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The user's group chats, found by name; a tap opens the group's chat while the group exists.
 */
public class MessageGroupFragment extends TSListFragment<MessageGroupContract.Presenter, ChatGroupBeanForGroupList>
        implements MessageGroupContract.View {

    /**
     * Set in initView, so getsearchKeyWord must not run before initView.
     */
    private EditText mEtSearch;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_group;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.group_mine);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<ChatGroupBeanForGroupList>(getContext(), R.layout.item_message_group, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, ChatGroupBeanForGroupList group, int position) {
                ImageUtils.loadImage(holder.getImageViwe(R.id.iv_group_face), group.getGroup_face(), R.drawable.shape_groups_face);
                holder.setText(R.id.tv_group_name, group.getName());
                // The row's bean goes to the presenter, which answers later on the main thread
                // through checkGroupExist.
                holder.getConvertView().setOnClickListener(v -> mPresenter.checkGroupExist(group));
            }
        };
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // textChanges emits the current text as soon as it is subscribed; the skip(1) below drops
        // that first value, so only edits made by the user send a request.
        mEtSearch = rootView.findViewById(R.id.et_search_group);
        // the list follows the search text
        RxTextView.textChanges(mEtSearch).skip(1).subscribe(text -> mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false));
    }

    @Override
    public String getsearchKeyWord() {
        // Trimmed, so "  abc " searches as "abc"; an empty result lets every group through,
        // because String.contains("") is true in the presenter's filter.
        return mEtSearch.getText().toString().trim();
    }

    @Override
    public void checkGroupExist(ChatGroupBeanForGroupList data, EMGroup group) {
        if (group == null) {
            showSnackErrorMessage(getString(R.string.group_not_exist));
            // Removed by equals from the shown rows only; the next search asks the servers again.
            mListDatas.remove(data);
            refreshData();
        } else {
            ChatActivity.startChatActivity(getActivity(), data.getId(), 2);
        }
    }
}
