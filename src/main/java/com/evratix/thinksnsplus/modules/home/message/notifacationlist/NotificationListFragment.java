/*
 * List view for notifications. It binds each TSPNotificationBean's content and creation time into
 * a row and leaves all loading to the presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The view of the notifications list: each notification's text and when it came, newest first.
 */
public class NotificationListFragment extends TSListFragment<NotificationContract.Presenter, TSPNotificationBean>
        implements NotificationContract.View {

    @Override
    protected String setCenterTitle() {
        return getString(R.string.message_notification_title);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is given mListDatas itself, not a copy, so it shows whatever that list holds
        // when it is notified.
        return new CommonAdapter<TSPNotificationBean>(getContext(), R.layout.item_notification, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, TSPNotificationBean notification, int position) {
                holder.setText(R.id.tv_content, notification.getContent());
                // The creation time is passed through TimeUtils.getTimeFriendlyNormal before
                // display rather than shown as the raw value.
                holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(notification.getCreated_at()));
            }
        };
    }
}
