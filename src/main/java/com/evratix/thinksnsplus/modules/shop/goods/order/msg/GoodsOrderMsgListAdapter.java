/*
 * convert fills one row per order. Every click is passed out by row position to a listener set
 * from outside: the review button goes to the comment listener, and the swipe's right and left
 * parts go to the swipe listener. The review button's visibility follows mShowComment; its text
 * and enabled state follow the order's comment_id.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Goods orders: the buyer, the goods with option and count, the price (money + coins) and the
 * buyer's remark; swiping shows delete. Where reviews are shown, a bought order has its review
 * button (or says it is reviewed).
 */
public class GoodsOrderMsgListAdapter extends CommonAdapter<GoodsOrderBean> {

    private MessageAdapterV2.OnSwipeItemClickListener mOnSwipeItemClickListener;
    private OnCommentBtClickLisener mOnCommentBtClickLisener;
    /**
     * False until setShowComment(true) is called. Setting it does not refresh rows already bound,
     * so it should be set before binding.
     */
    private boolean mShowComment;

    public GoodsOrderMsgListAdapter(Context context, List<GoodsOrderBean> datas) {
        super(context, R.layout.item_goods_order_msg, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsOrderBean order, int position) {
        holder.setText(R.id.tv_name, order.getUser().getName());
        holder.setText(R.id.tv_goods_name, order.getCommodity().getTitle());
        holder.setText(R.id.tv_goods_option, order.getCommodity_option());
        // For example, a quantity of 3 shows "x 3".
        holder.setText(R.id.tv_goods_num, "x " + order.getQuantity());
        // The money is formatted by ShopUtils and the score is shown as is, followed by the name
        // from DynamicRepository.getGoldName.
        holder.setText(R.id.tv_price, mContext.getString(R.string.shopb_order_price_format,
                ShopUtils.convertPriceToStr(mContext, order.getTotal_amount()), order.getTotal_score(),
                DynamicRepository.getGoldName(mContext)));
        holder.setText(R.id.tv_remarks, order.getUser_remark());
        // TextUtils.isEmpty hides the remark row for both null and "".
        holder.setVisible(R.id.tv_remarks, TextUtils.isEmpty(order.getUser_remark()) ? View.GONE : View.VISIBLE);
        TextView comment = holder.getView(R.id.tv_comment);
        comment.setVisibility(mShowComment ? View.VISIBLE : View.GONE);
        // A comment_id above 0 means reviewed. For example, 0 shows the enabled review button,
        // while 57 shows the reviewed text and disables the button, so a disabled view takes no
        // click.
        boolean commented = order.getComment_id() > 0;
        comment.setText(commented ? R.string.had_commentd : R.string.goods_point_comment);
        comment.setEnabled(!commented);
        // The position is the one at binding time. Both listeners must be set before a row can be
        // clicked, since they are called without a null check.
        comment.setOnClickListener(v -> mOnCommentBtClickLisener.onCommentBtClick(position));
        holder.getView(R.id.tv_right).setOnClickListener(v -> mOnSwipeItemClickListener.onRightClick(position));
        holder.getView(R.id.rl_left).setOnClickListener(v -> mOnSwipeItemClickListener.onLeftClick(position));
    }

    public void setOnSwipeItemClickListener(MessageAdapterV2.OnSwipeItemClickListener listener) {
        mOnSwipeItemClickListener = listener;
    }

    public void setOnCommentBtClickLisener(OnCommentBtClickLisener listener) {
        mOnCommentBtClickLisener = listener;
    }

    public void setShowComment(boolean showComment) {
        mShowComment = showComment;
    }

    /**
     * onCommentBtClick receives the row position of the pressed review button.
     */
    public interface OnCommentBtClickLisener {
        void onCommentBtClick(int position);

        void onCommentBtLongClick(int position);
    }
}
