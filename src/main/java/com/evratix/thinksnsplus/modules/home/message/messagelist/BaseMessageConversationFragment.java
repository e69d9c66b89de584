/*
 * Shows the chat conversation list as a single-page list that the user can filter by search. It
 * loads from its presenter and reacts to chat connection events and group command events.
 * Lifecycle hooks decide when to load: the first resume or visibility change with an empty list
 * runs one animated auto refresh, and later resumes ask the presenter quietly. Tapping a row opens
 * a single or group chat, while swipe and long-press actions delete a conversation through the
 * presenter and reload. Adapter positions are shifted by the header count before they index the
 * data list, and each change of search text is trimmed and passed to the presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.em.manager.eventbus.TSEMConnectionEvent;
import com.evratix.baseproject.em.manager.eventbus.TSEMessageEvent;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.recycleview.BlankClickRecycleView;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.common.utils.recycleviewdecoration.CustomLinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MessageItemBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.NotificationUtil;
import com.evratix.thinksnsplus.widget.TSSearchView;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * P and T tie the presenter contract to the row type, so the presenter and mListDatas work on the
 * same item bean subtype.
 */
public abstract class BaseMessageConversationFragment<P extends MessageConversationContract.Presenter<T>, T extends
        MessageItemBeanV2> extends TSListFragment<P, T>
        implements BlankClickRecycleView.BlankClickListener,
        OnUserInfoClickListener,
        MessageAdapterV2.OnConversationItemLongClickListener,
        MessageAdapterV2.OnSwipeItemClickListener,
        MessageConversationContract.View<P, T> {

    @Inject
    protected MessageConversationFragment mConversationHelper;
    @BindView(R.id.searchView)
    protected TSSearchView mSearchView;

    /**
     * Kept in a field so the popup's own click lambdas can hide it and onDestroyView can dismiss
     * it.
     */
    protected ActionPopupWindow mActionPopupWindow;
    // 是否自动刷新
    protected boolean mHasAutoRefreshed = false;

    @Override
    protected boolean useEventBus() {
        // Returning true registers the fragment with the event bus, which the two Subscriber
        // methods below depend on.
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mSearchView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home_message_list;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // Loading more is off, so the list only ever requests one page; showNoMoreData and the
        // status view are also disabled below.
        return false;
    }

    @Override
    protected boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Only the second numeric argument is non-zero, taken from the divider_line dimension, and
        // the drawable is a grey divider shape.
        return new CustomLinearDecoration(
                0,
                getResources().getDimensionPixelSize(R.dimen.divider_line),
                0,
                0,
                ContextCompat.getDrawable(getContext(), R.drawable.shape_recyclerview_grey_divider)
        );
    }

    @Override
    protected void initData() {
        super.initData();
        // initSearch dereferences mSearchView, so it has to run after the base class has bound the
        // views.
        initSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leftover search text is cleared when the visible page resumes, so the list is not left
        // filtered by an old query.
        if (getUserVisibleHint() && !TextUtils.isEmpty(mSearchView.getText())) {
            mSearchView.getText().clear();
        }
        if (mPresenter != null) {
            // mHasAutoRefreshed limits the animated auto refresh to one run. For example, the
            // first resume with no data calls autoRefresh(0) and sets the flag. A second resume
            // with the list still empty then calls requestNetData(DEFAULT_PAGE_MAX_ID, false)
            // instead.
            if (mListDatas.isEmpty() && !mHasAutoRefreshed) {
                autoRefresh(0);
                mHasAutoRefreshed = true;
            } else {
                mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before views, presenter or adapter exist, hence the separate null
        // checks below.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mSearchView != null) {
            mSearchView.setText("");
        }
        if (isVisibleToUser && mPresenter != null) {
            // Same once-only rule as onResume but without the quiet fallback, so becoming visible
            // with data already loaded sends no request.
            if (mListDatas.isEmpty() && !mHasAutoRefreshed) {
                autoRefresh(0);
                mHasAutoRefreshed = true;
            }
        }
        // Any row left swiped open is closed when the page becomes visible again.
        if (isVisibleToUser && mAdapter != null && ((MessageAdapterV2) mAdapter).hasOpenedItem()) {
            ((MessageAdapterV2) mAdapter).closeOpenedItems();
        }
    }

    @Override
    protected boolean showNoMoreData() {
        return false;
    }

    @Override
    public BaseFragment getCurrentFragment() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        showMessageNotSticky(message);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes swiped-open rows on leaving so they are not still open on return.
        onBlickClick();
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<T> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // Removes any sticky notice, such as the unconnected text set by the connection handler,
        // once data has arrived.
        hideStickyMessage();
    }

    /**
     * Does nothing for a null item. An EMConversation of type Chat opens a single chat with type
     * 1. Any other type is treated as a group and opened with type 2 plus the group's extra type,
     * falling back to "group" when the chat extra bean is null.
     */
    protected void openChat(MessageItemBeanV2 mData, int position) {
        if (mData == null) {
            return;
        }
        if (mData.getConversation().getType() == EMConversation.EMConversationType.Chat) {
            // 1: single chat
            ChatActivity.startChatActivity(mActivity, mData.getConversation().conversationId(), 1);
        } else {
            // 2: group chat
            ChatActivity.startGroupChatActivity(mActivity, mData.getConversation().conversationId(), 2,
                    mData.getChatGroupBean().getChatExtraBean() == null ? "group" : mData.getChatGroupBean().getChatExtraBean().getType());
        }
    }

    @Override
    public void onUserInfoClick(UserInfoBean userInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(getContext(), userInfoBean);
    }

    @Override
    public void updateSystemMsgItemData(MessageItemBean item) {

    }

    @Override
    public void updateCommnetItemData(MessageItemBean item) {

    }

    @Override
    public void updateLikeItemData(MessageItemBean item) {

    }

    @Override
    public void updateOrderItemData(MessageItemBean item) {

    }

    @Override
    public void updateMutMsgItemData(MessageItemBean item) {

    }

    @Override
    public void onBlickClick() {
        // Shared by blank-area taps in the recycler view and by onPause, and only acts when a row
        // is swiped open.
        if (((MessageAdapterV2) mAdapter).hasOpenedItem()) {
            ((MessageAdapterV2) mAdapter).closeOpenedItems();
        }
    }

    @Override
    public void onLeftClick(int pos) {
        // Adapter positions count header rows, so the header count is subtracted to index
        // mListDatas. For example, with one header, adapter position 3 maps to list item 2.
        pos = pos - mHeaderAndFooterWrapper.getHeadersCount();
        openChat(mListDatas.get(pos), pos);
    }

    @Override
    public void onRightClick(int pos) {
        // Callers pass raw adapter positions; removeConversation applies the header shift itself.
        removeConversation(pos);
    }

    private void removeConversation(int pos) {
        pos = pos - mHeaderAndFooterWrapper.getHeadersCount();
        // The presenter deletes by data index first, and refreshData then reloads the list so the
        // removed row disappears.
        mPresenter.deleteConversation(pos);
        refreshData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onTSEMConnectionEventBus(TSEMConnectionEvent event) {
        LogUtils.d("onTSEMConnectionEventBus");
        // Only types 2 and 3 are handled, and any other connection event is ignored. On reconnect
        // the list is requested again with 0 as the max id.
        switch (event.getType()) {
            // connected
            case 2:
                hideStickyMessage();
                requestNetData(0L, false);
                break;
            // disconnected
            case 3:
                showStickyMessage(getString(R.string.chat_unconnected));
                break;
            default:
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onTSEMessageEventEventBus(TSEMessageEvent messageEvent) {
        LogUtils.d("TSEMessageEvent");
        // The body is cast to a command body, so every message event reaching this handler has to
        // carry one. The group id and name are read from message attributes and are null when
        // absent.
        EMCmdMessageBody messageBody = (EMCmdMessageBody) messageEvent.getMessage().getBody();
        String id = messageEvent.getMessage().getStringAttribute("ts_attr_id", null);
        String name = messageEvent.getMessage().getStringAttribute("ts_attr_name", null);
        switch (messageBody.action()) {
            case "ts_group_disband":
                // Events without a group id are dropped. Otherwise a local notification is shown,
                // and a two-element array of id and notice text is posted under the "group_quit"
                // tag.
                if (!TextUtils.isEmpty(id)) {
                    NotificationUtil.showTextNotification(mActivity, getString(R.string.group_dissolution, name));
                    EventBus.getDefault().post(new String[]{id, getString(R.string.group_dissolution, name)}, "group_quit");
                }
                break;
            // Handled like a disband, but with the removed-from-group text.
            case "ts_group_layoff":
                if (!TextUtils.isEmpty(id)) {
                    NotificationUtil.showTextNotification(mActivity, getString(R.string.group_removed, name));
                    EventBus.getDefault().post(new String[]{id, getString(R.string.group_removed, name)}, "group_quit");
                }
                break;
            default:
                break;
        }
    }

    private void initSearch() {
        mSearchView.setOnSearchClickListener(new TSSearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(View v) {

            }

            @Override
            public void onTextChanged(CharSequence inputValue, int start, int before, int count) {
                // Text changes before the presenter exists are ignored. The query is trimmed, so "
                // abc " and "abc" give the same search.
                if (mPresenter != null) {
                    mPresenter.searchList(inputValue.toString().trim());
                }
            }
        });
    }

    @Override
    public String getsearchKeyWord() {
        // Returns the same trimmed text that onTextChanged sends, so the presenter can read the
        // current filter on its own.
        return mSearchView.getText().toString().trim();
    }

    private void showConversationActionPopup(int pos) {
        // Item 1 carries a confirmation label, item 2 is the delete action in the highlight
        // colour, and the bottom entry cancels; touching outside closes the popup.
        mActionPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.chat_delete_sure))
                .item2Str(getString(R.string.ts_delete))
                .item2Color(ContextCompat.getColor(getContext(), R.color.important_for_note))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .item2ClickListener(() -> {
                    // pos is the raw adapter position from the long-press callback, and
                    // removeConversation applies the header shift.
                    removeConversation(pos);
                    mActionPopupWindow.hide();
                })
                .bottomClickListener(() -> mActionPopupWindow.hide())
                .build();
        mActionPopupWindow.show();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the base teardown so the popup does not outlive the fragment's view.
        dismissPop(mActionPopupWindow);
        super.onDestroyView();
    }

    @Override
    public void onConversationItemLongClick(int i) {
        // A long press asks for confirmation through the popup instead of deleting at once.
        showConversationActionPopup(i);
    }
}
