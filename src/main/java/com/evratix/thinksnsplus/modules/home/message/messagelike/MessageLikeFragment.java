/*
 * Renders each DigedBean as the liker's avatar and name, a friendly time, and the dynamic's text,
 * and refreshes whenever the page is entered. The presenter pages the rows from the server. A like
 * with no user or no dynamic still shows, with empty text in place of the missing values.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DigedBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The likes on the user's dynamics, newest first: who liked which dynamic and when. A row opens
 * the dynamic.
 */
public class MessageLikeFragment extends TSListFragment<MessageLikeContract.Presenter, DigedBean> implements MessageLikeContract.View {

    @Override
    protected String setCenterTitle() {
        return getString(R.string.message_like_title);
    }

    /**
     * true asks the base list to refresh each time the page is entered, rather than only showing
     * rows it already holds.
     */
    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DigedBean>(getContext(), R.layout.item_message_like, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DigedBean like, int position) {
                ImageUtils.loadUserHead(like.getUser(), holder.getView(R.id.iv_user_avatar), false);
                // A like without a user shows an empty name instead of throwing.
                holder.setText(R.id.tv_user_name, like.getUser() == null ? "" : like.getUser().getName());
                holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(like.getCreated_at()));
                // A like whose feed is null shows empty content.
                holder.setText(R.id.tv_content, like.getFeed() == null ? "" : like.getFeed().getFeed_content());
                holder.getConvertView().setOnClickListener(v -> {
                    // A like whose feed is null does nothing on tap, because the detail page needs
                    // the feed's id.
                    if (like.getFeed() != null) {
                        DynamicDetailActivity.startDynamicDetailActivity(getContext(), like.getFeed().getId());
                    }
                });
            }
        };
    }
}
