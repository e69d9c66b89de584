/*
 * Binds each MessageItemBeanV2 to an item_message_list row and keeps the swipe state of all rows
 * in one swipe item manager. Every swipe interface method delegates to that manager. convert fills
 * in the name, face, last message text, time and unread badge, registers the row with the manager,
 * and installs the click, long click and face listeners anew on every bind. The listener fields,
 * set through the setters, may be null and are read when a tap happens, not at bind time.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.common.utils.TimeUtils;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The rows of the conversation list: the user or group of a chat, its last message, when it
 * came and how many are unread. A row swipes open to its delete button; a tap on it (when none is
 * open) opens the chat, a long press offers to delete it, and a tap on a user's face opens the
 * user. The positions told are the list's adapter positions.
 */
public class MessageAdapterV2 extends CommonAdapter<MessageItemBeanV2> implements SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * Told of a tap on a row (left) or on its delete button (right).
     */
    public interface OnSwipeItemClickListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }

    /**
     * Told of a long press on a row, with its adapter position; the press is always consumed.
     */
    public interface OnConversationItemLongClickListener {
        void onConversationItemLongClick(int position);
    }

    /**
     * One manager for the whole adapter, built with this adapter. Every swipe method below
     * forwards to it, so all open and close state lives here.
     */
    private final SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);
    private OnSwipeItemClickListener mOnSwipeItemClickListener;
    private OnConversationItemLongClickListener mOnConversationItemLongClickListener;
    private OnUserInfoClickListener mOnUserInfoClickListener;

    public MessageAdapterV2(Context context, List<MessageItemBeanV2> datas) {
        super(context, R.layout.item_message_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageItemBeanV2 row, int position) {
        SwipeLayout swipeLayout = holder.getView(R.id.swipe);
        // In LayDown mode the row's top layer slides off over a bottom layer that stays fixed,
        // revealing the delete button.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Recycled views are registered again with the position they now show, so the manager's
        // open state follows positions rather than views.
        mItemManger.bindView(holder.getConvertView(), position);

        ImageView face = holder.getView(R.id.iv_headpic);
        // A row with group data shows the group's name and face, taken from index 0 and index 1 of
        // dealChatGroupNameFace. The group icon resource is passed for both of the last two image
        // arguments.
        if (row.getChatGroupBean() != null) {
            String[] nameFace = row.dealChatGroupNameFace();
            holder.setText(R.id.tv_name, nameFace[0]);
            ImageUtils.loadCircleImageDefault(face, nameFace[1], R.mipmap.ico_chat_group_info, R.mipmap.ico_chat_group_info);
        } else {
            // Without user info, the row falls back to getEmKey() as its name.
            holder.setText(R.id.tv_name, row.getUserInfo() == null ? row.getEmKey() : row.getUserInfo().getName());
            ImageUtils.loadCircleUserHeadPic(row.getUserInfo(), face);
        }
        // An empty conversation has no last message; the content and time are then set to empty
        // strings instead of failing.
        EMMessage last = row.getConversation().getLastMessage();
        holder.setText(R.id.tv_content, last == null ? "" : content(last));
        holder.setText(R.id.tv_time, last == null ? "" : TimeUtils.getTimeFriendlyForChat(last.getMsgTime()));
        int unread = row.getConversation().getUnreadMsgCount();
        // The count is always written, but the badge is visible only when at least one message is
        // unread; at 0 it is GONE and takes no space.
        holder.setText(R.id.tv_tip, String.valueOf(unread));
        holder.setVisible(R.id.tv_tip, unread > 0 ? View.VISIBLE : View.GONE);

        // While any row is open, a tap on a row only closes it, so a tap meant to dismiss an open
        // delete button does not also open a chat.
        holder.getView(R.id.rl_left).setOnClickListener(v -> {
            if (hasOpenedItem()) {
                closeOpenedItems();
            } else if (mOnSwipeItemClickListener != null) {
                // getAdapterPosition is read at tap time, not the position bound earlier, so a row
                // that has moved reports where it is now. It may be RecyclerView.NO_POSITION (-1)
                // while the row is being removed.
                mOnSwipeItemClickListener.onLeftClick(holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.rl_left).setOnLongClickListener(v -> {
            if (mOnConversationItemLongClickListener != null) {
                mOnConversationItemLongClickListener.onConversationItemLongClick(holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        });
        holder.getView(R.id.tv_right).setOnClickListener(v -> {
            if (mOnSwipeItemClickListener != null) {
                mOnSwipeItemClickListener.onRightClick(holder.getAdapterPosition());
            }
            // The open row is closed after the listener runs, whether or not a listener is set.
            closeOpenedItems();
        });
        face.setOnClickListener(v -> {
            // A tap on the face does nothing when no listener is set or the row has no user info,
            // which includes group rows whose user info is null.
            if (mOnUserInfoClickListener != null && row.getUserInfo() != null) {
                mOnUserInfoClickListener.onUserInfoClick(row.getUserInfo());
            }
        });
    }

    /**
     * What the last message says: its text, or that it is a picture.
     */
    private String content(EMMessage message) {
        // Images are checked first. A body that is neither an image nor text gives an empty
        // string.
        if (message.getBody() instanceof EMImageMessageBody) {
            return mContext.getString(R.string.chat_message_picture);
        }
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        mOnSwipeItemClickListener = listener;
    }

    public void setOnConversationItemLongClickListener(OnConversationItemLongClickListener listener) {
        mOnConversationItemLongClickListener = listener;
    }

    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        mOnUserInfoClickListener = listener;
    }

    /**
     * True while a row is swiped open.
     */
    public boolean hasOpenedItem() {
        // in the single mode the open rows are the one open position, -1 for none
        List<Integer> open = mItemManger.getOpenItems();
        return !open.isEmpty() && open.get(0) > -1;
    }

    public void closeOpenedItems() {
        // Does the same as closeAllItems; both close every open row through the manager.
        mItemManger.closeAllItems();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipe;
    }

    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        // The mode decides whether one or several rows may be open at once. hasOpenedItem reads
        // only the first open position, following the single mode described there.
        mItemManger.setMode(mode);
    }
}
