/*
 * List view for received comments, with a reply bar below the list. The bar, its edit text and
 * mReplyTo together form the reply state. A row tap fills that state, the send button reads it,
 * and onReplied clears it after the presenter's callback.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The comments on the user's dynamics, newest first: who said what on which dynamic. A row opens
 * the reply box for that comment; send answers it on the same dynamic.
 */
public class MessageReviewFragment extends TSListFragment<MessageReviewContract.Presenter, CommentedBean> implements MessageReviewContract.View {

    private View mReplyBar;
    private EditText mEtReply;
    /**
     * The comment being answered. It is null until a row is tapped, set only by a row tap, and
     * cleared by onReplied.
     */
    private CommentedBean mReplyTo;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_review;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.message_review_title);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mReplyBar = rootView.findViewById(R.id.ll_reply);
        mEtReply = rootView.findViewById(R.id.et_reply);
        // The text is read at click time, so whatever is typed when send is pressed goes out. The
        // presenter rejects blank text.
        rootView.findViewById(R.id.tv_reply_send).setOnClickListener(v ->
                mPresenter.replyComment(mReplyTo, mEtReply.getText().toString()));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<CommentedBean>(getContext(), R.layout.item_message_review, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, CommentedBean comment, int position) {
                // A comment without a user shows an empty name, and that same empty name also
                // fills the reply hint.
                String name = comment.getUser() == null ? "" : comment.getUser().getName();
                ImageUtils.loadUserHead(comment.getUser(), holder.getView(R.id.iv_user_avatar), false);
                holder.setText(R.id.tv_user_name, name);
                holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(comment.getCreated_at()));
                holder.setText(R.id.tv_content, comment.getBody());
                // Shows the text of the dynamic the comment is on, or an empty string if the
                // comment carries no dynamic.
                holder.setText(R.id.tv_feed_content, comment.getFeed() == null ? "" : comment.getFeed().getFeed_content());
                // The listener closes over this row's comment and name, and it is set again on
                // every bind. A tap therefore always targets the comment the row currently shows.
                holder.getConvertView().setOnClickListener(v -> {
                    mReplyTo = comment;
                    mEtReply.setHint(getString(R.string.message_review_reply_hint, name));
                    mReplyBar.setVisibility(View.VISIBLE);
                });
            }
        };
    }

    @Override
    public void onReplied() {
        // Empties the text and hides the bar before dropping mReplyTo, which leaves no target
        // until another row is tapped.
        mEtReply.setText("");
        mReplyBar.setVisibility(View.GONE);
        mReplyTo = null;
    }
}
