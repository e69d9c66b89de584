/*
 * Binds UserInfoBean rows for a friend picker on a RecyclerView CommonAdapter, keeping each user's
 * pick state in the bean itself. The check mark is drawn from that state. A tap flips the state
 * and passes the same bean to the listener, which therefore sees the new state.
 */
package com.evratix.thinksnsplus.modules.chat.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of users to pick, each with a check mark. A tap selects (1) or unselects (0) the user and
 * tells the listener; a locked user (-1) can't be picked.
 */
public class SelectFriendsAllAdapter extends CommonAdapter<UserInfoBean> {

    public interface OnUserSelectedListener {
        void onUserSelected(UserInfoBean user);
    }

    private final OnUserSelectedListener mListener;

    public SelectFriendsAllAdapter(Context context, List<UserInfoBean> users, OnUserSelectedListener listener) {
        super(context, R.layout.item_select_friends_all, users);
        mListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean user, int position) {
        ImageUtils.loadUserHead(user, holder.getView(R.id.iv_user_portrait), false);
        holder.setText(R.id.tv_name, user.getName());
        ImageView choose = holder.getView(R.id.iv_choose);
        // Disabled only for -1 and selected only for 1, so 0 or any other value shows an empty,
        // tappable mark.
        choose.setEnabled(user.getIsSelected() != -1);
        choose.setSelected(user.getIsSelected() == 1);
        // The listener is set on every bind, so a recycled row always acts on the user it now
        // shows.
        holder.getConvertView().setOnClickListener(v -> {
            if (user.getIsSelected() == -1) {
                return;
            }
            // Flips 1 to 0 and any other value but -1 to 1, changing the bean in place before the
            // listener runs.
            user.setIsSelected(user.getIsSelected() == 1 ? 0 : 1);
            mListener.onUserSelected(user);
        });
    }
}
