/*
 * Renders a chat row for a request to take off a mask, carried as JSON in the message's
 * "mask_json" string attribute. onInflateView supplies the layout, onFindViewById binds the text,
 * the button bar and its two buttons, and onSetUpView fills them after the base setup. Setup shows
 * a timestamp, parses the JSON with Gson into MaskRequest and picks wording by message direction.
 * Received requests get agree and refuse buttons whose enabled state follows a group bean read
 * from shared preferences. Clicks hand the raw JSON, with 1 or 0, to the listener from the second
 * constructor.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatExtraBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.MaskRequest;

public class ChatRowMaskRequest extends ChatBaseRow{

    private TextView contentText;
    private TextView agreeView;
    private TextView refuseView;
    private LinearLayout bottomLayout;
    /**
     * Receives agree or refuse clicks; only the second constructor sets it, so the first leaves it
     * null.
     */
    private EaseChatRow.OnMaskRequestClickListener maskRequestListener;

    public ChatRowMaskRequest(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean toUserBean) {
        super(context, message, position, adapter, toUserBean);
    }

    /**
     * Passes null as the user bean to the base row and keeps the listener for the agree and refuse
     * buttons.
     */
    public ChatRowMaskRequest(Context context, EMMessage message, int position, BaseAdapter adapter,
                             EaseChatRow.OnMaskRequestClickListener listener ) {
        super(context, message, position, adapter, null);
        this.maskRequestListener = listener;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.include_chat_maskrequest, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        // Bar holding the agree and refuse buttons, shown for received requests and hidden for
        // sent ones.
        bottomLayout = (LinearLayout) findViewById(com.bigkoo.pickerview.R.id.ll_bottom);
        agreeView = (TextView) findViewById(R.id.tv_agree);
        refuseView = (TextView) findViewById(R.id.tv_refuse);

        contentText = (TextView) findViewById(R.id.tv_chat_content);
    }

    @Override
    public void updateView(EMMessage message) {

    }

    @Override
    protected void onSetUpView() {

        super.onSetUpView();
        // The first row has no earlier message to compare with, so it always shows its time.
        if (position == 0) {
            chatTimeView.setText(TimeUtils.getTimeFriendlyForChat(message.getMsgTime()));
            chatTimeView.setVisibility(View.VISIBLE);
        } else {
            // show time stamp if interval with last message is at least 6 minutes
            EMMessage prevMessage = (EMMessage) adapter.getItem(position - 1);
            // 30 * 12 * 1000 is 360,000 ms; two messages 300,000 ms apart hide the time, and
            // 360,000 ms or more show it.
            if (message.getMsgTime() - prevMessage.getMsgTime() >= 30 * 12 * 1000) {
                chatTimeView.setText(TimeUtils.getTimeFriendlyForChat(message.getMsgTime()));

                chatTimeView.setVisibility(View.VISIBLE);
            } else {
                chatTimeView.setVisibility(View.GONE);
            }
        }
        try {
            // Group info is read again on every setup under "sp_face_group_info"; its user list
            // decides which buttons are enabled.
            chatGroupBean = (ChatGroupBean) SharePreferenceUtils.getObject(getContext(), "sp_face_group_info");
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            // Only a non-empty mask_json changes the row; an exception from reading or parsing it
            // is caught at the end of the method.
            if (!message.getStringAttribute("mask_json").isEmpty()) {
                String maskJson = message.getStringAttribute("mask_json");
                Log.e(TAG, "onSetUpView: " + message.getStringAttribute("mask_json"));
                MaskRequest maskRequest = new Gson().fromJson(maskJson, MaskRequest.class);
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    // An amount of 0 selects the plain strings, any other amount is formatted into
                    // the with_money strings, and apply_status 2 switches either choice to the
                    // "both" wording.
                    if (maskRequest.getAmount() == 0) {
                        contentText.setText(maskRequest.getApply_status() == 2 ? getContext().getString(R.string.request_take_mask_both) :
                                getContext().getString(R.string.request_take_mask));
                    } else {
                        contentText.setText(maskRequest.getApply_status() == 2 ? getContext().getString(R.string.request_takef_mask_both_with_money,  maskRequest.getAmount()) :
                                getContext().getString(R.string.request_take_mask_with_money, maskRequest.getAmount()));
                    }

                    bottomLayout.setVisibility(VISIBLE);
                    // If the target equals the first user's uid that user is taken, otherwise the
                    // second, so the list needs two entries; e.g. target 42 with user[0].uid 42
                    // picks user[0].
                    ChatExtraBean.UserBean target = maskRequest.getTarget() == chatGroupBean.getChatExtraBean().getUser().get(0).getUid() ? chatGroupBean.getChatExtraBean().getUser().get(0) : chatGroupBean.getChatExtraBean().getUser().get(1);
                    // State 0 enables both buttons and state 4 disables both; any other state
                    // leaves them as they were.
                    if (target.getState() == 0) {
                        refuseView.setEnabled(true);
                        agreeView.setEnabled(true);
                    } else if (target.getState() == 4) {
                        agreeView.setEnabled(false);
                        refuseView.setEnabled(false);
                    }

                    // Agree reports 1 and refuse reports 0, each with the unparsed JSON so the
                    // listener can read every field itself.
                    agreeView.setOnClickListener(v -> {
                        if (agreeView != null) {
                            maskRequestListener.onMaskRequestClick(maskJson, 1);
                        }
                    });
                    refuseView.setOnClickListener(v -> {
                        if (refuseView != null) {
                            maskRequestListener.onMaskRequestClick(maskJson, 0);
                        }
                    });
                } else {
                    // The sender only sees a status line, with the "both" wording for apply_status
                    // 2, and no buttons.
                    if (maskRequest.getApply_status() == 2) {
                        contentText.setText(getContext().getString(R.string.request_take_mask_sended_both));
                    } else {
                        contentText.setText(getContext().getString(R.string.request_take_mask_sended));
                    }
                    bottomLayout.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
