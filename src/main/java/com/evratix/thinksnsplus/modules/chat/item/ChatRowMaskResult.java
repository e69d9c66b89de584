/*
 * Renders the outcome of a mask request, read from the "mask_json" attribute into a MaskResult
 * with Gson. After the base setup and the timestamp, the text is picked from three inputs: whether
 * the result holds one uid or several, result code 1 or 3, and message direction. Without mask
 * JSON the plain body text is shown. When no fixed text was chosen, the body is rendered with
 * emoji spans instead.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MaskResult;

public class ChatRowMaskResult extends ChatBaseRow{

    private TextView contentText;
    private EaseChatRow.OnMaskRequestClickListener maskRequestListener;

    public ChatRowMaskResult(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean toUserBean) {
        super(context, message, position, adapter, toUserBean);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.include_chat_maskresult, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        contentText = (TextView) findViewById(R.id.tv_chat_content);
    }

    @Override
    public void updateView(EMMessage message) {

    }

    @Override
    protected void onSetUpView() {

        super.onSetUpView();

        if (position == 0) {
            chatTimeView.setText(TimeUtils.getTimeFriendlyForChat(message.getMsgTime()));
            chatTimeView.setVisibility(View.VISIBLE);
        } else {
            // show time stamp if interval with last message is at least 6 minutes
            EMMessage prevMessage = (EMMessage) adapter.getItem(position - 1);
            // Same gap rule as the other rows: 360,000 ms or more since the previous message shows
            // the time.
            if (message.getMsgTime() - prevMessage.getMsgTime() >= 30 * 12 * 1000) {
                chatTimeView.setText(TimeUtils.getTimeFriendlyForChat(message.getMsgTime()));

                chatTimeView.setVisibility(View.VISIBLE);
            } else {
                chatTimeView.setVisibility(View.GONE);
            }
        }
        try {
            // Null means no fixed text was chosen; a result code other than 1 or 3 leaves it null
            // and falls through to the emoji rendering below.
            String parsedText = null;
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            if (!message.getStringAttribute("mask_json").isEmpty()) {
                String maskJson = message.getStringAttribute("mask_json");
                MaskResult maskResult = new Gson().fromJson(maskJson, MaskResult.class);
                // One uid selects the wording in which a single person took off the mask; more
                // uids select the agreed or refused wording, and both branches share the same
                // strings for code 3.
                if (maskResult.getUid().length == 1) {
                    if (maskResult.getResult() == 1) {
                        // Received and sent messages use different fixed strings for the same
                        // outcome.
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            parsedText = "对方摘下了面具";
                        } else {
                            parsedText = "我摘下了面具";
                        }
                    } else if (maskResult.getResult() == 3) {
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            parsedText = "对方拒绝了您的摘面具请求";
                        } else {
                            parsedText = "已拒绝";
                        }
                    }
                } else {
                    if (maskResult.getResult() == 1) {
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            parsedText = "对方同意了您的摘面具请求";
                        } else {
                            parsedText = "已同意";
                        }
                    } else if (maskResult.getResult() == 3) {
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            parsedText = "对方拒绝了您的摘面具请求";
                        } else {
                            parsedText = "已拒绝";
                        }
                    }
                }

            } else {
                // Without mask JSON the raw body text is used, so it skips the emoji conversion
                // unless the body text is null.
                parsedText = txtBody.getMessage();
            }

            if (parsedText != null) {
                contentText.setText(parsedText);
            } else {
                // Reached only when no string was chosen above; emoticon codes in the body become
                // image spans.
                Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
                // 设置内容
                contentText.setText(span, TextView.BufferType.SPANNABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
