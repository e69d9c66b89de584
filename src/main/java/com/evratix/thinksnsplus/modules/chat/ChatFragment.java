/*
 * Chat screen for group "mask" conversations. In group mode, onCreate asks the presenter for group
 * info, and setChatGroupInfo reads the two-entry user list in the group's extra data to set the
 * toolbar title and to show or hide the unmask button. That button opens an action menu. Its items
 * either send an unmask request through the presenter directly or first open a popup that collects
 * a coin amount. The presenter-facing callbacks sendRequestIdMessage and takeMaskResult post
 * Gson-serialized MaskRequest or MaskResult payloads as chat messages, and taps on request rows
 * come back through onMaskRequestClick to agree or refuse. Most mask code dereferences
 * chatGroupBean and indexes users 0 and 1, so it needs group info loaded; initChatData also sends
 * any location, letter or mask-feed message passed in through the extras.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.evratix.baseproject.em.manager.util.TSEMessageUtils;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindowWithSpace;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.MaskRequest;
import com.evratix.thinksnsplus.data.beans.MaskResult;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.utils.DealPhotoUtils;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the chat-row mask listener, so accept and refuse taps on request rows in the message
 * list arrive in onMaskRequestClick.
 */
public class ChatFragment extends ChatBaseFragment implements EaseChatRow.OnMaskRequestClickListener {
    public static final int MASK_NONE = 0;
    /**
     * Type and state codes: types are passed to the presenter and the popups, and states are
     * compared against each user entry's getState(); MASK_TAKEN (4) marks a user whose mask is
     * already off.
     */
    public static final int MASK_SELF = 1;          // 摘自己的面具
    public static final int MASK_OTHER = 2;         // 摘对方的面具
    public static final int MASK_TOGETHER = 3;      // 同时摘面具
    /**
     * Holds the same number, 3, as MASK_TOGETHER; takeMaskResult writes it as the result whenever
     * the incoming result code is anything but 1.
     */
    public static final int MASK_REJECTED = 3;      // 面具被驳回
    public static final int MASK_TAKEN = 4;         // 面具被摘除

    //缓存面对面聊天群组信息 key
    public static final String FACE_GROUP_INFO_KEY = "sp_face_group_info";

    private ImageView faceImage;

    /**
     * The arguments carry chatGroupType, which onCreate reads, and feedContent, which initChatData
     * reads for the mask-feed message.
     */
    public static ChatFragment newInstance(Bundle args) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only group chats fetch group info here; the mask toolbar text, titles and button
        // visibility are only set up in setChatGroupInfo, which consumes the ChatGroupBean.
        if (this.chatType == CHAT_TYPE_GROUP) {
            // When chatGroupType is missing it defaults to "group". onResume treats only "other"
            // as a mask chat, so this default takes the plain-group branch there.
            this.chatGroupType = getArguments().getString("chatGroupType") == null ?
                    "group" : getArguments().getString("chatGroupType");
            mPresenter.getGroupChatInfo(conversationId);
        }
    }

    @Override
    protected void initChatData() {
        // Loads the saved notification settings object before setChatHelper registers this
        // fragment as the chat helper.
        notificationConfig = (NotifationConfigBean) SharePreferenceUtils.getObject(getContext()
                .getApplicationContext(), "sp_notifacation_settings");
        this.setChatHelper(this);
        // Falls back to the logged-in user's name when none was set; getChatTitle later starts
        // from this value.
        if (userName == null) {
            userName = mPresenter.getCurrenLoginUserName(AppApplication.getMyUserId());
        }
        setCenterText(getDefaultTitle());
        // 获取转发的消息
        String forwardMsgId = extras.getString("forward_msg_id");
        if (forwardMsgId != null) {
            // 群聊和单聊从聊天记录转发消息
            handleForwardMessage(forwardMsgId);
        }
        if (extras != null) {
            String messageType = extras.getString("message_type");
            // Location sharing goes out as an image message whose coordinates, address and title
            // travel as message attributes. Nothing is sent when the image URL is empty.
            if ("location".equals(messageType)) { // 交换位置消息直接发送
                String imageUrl = extras.getString("image");
                String latitude = extras.getString("latitude");
                String longitude = extras.getString("longitude");
                String address = extras.getString("address");
                String title = extras.getString("title");
                if (!TextUtils.isEmpty(imageUrl)) {
                    boolean isLongImg = DealPhotoUtils.checkPhotoIsGif(imageUrl) || DealPhotoUtils.checkPhotoIsLongImage(imageUrl);
                    EMMessage message = EMMessage.createImageSendMessage(imageUrl, isLongImg, conversationId);
                    // The "" + latitude concatenation turns a missing coordinate into the text
                    // "null" rather than a null attribute; longitude below behaves the same.
                    message.setAttribute("latitude", "" + latitude);
                    message.setAttribute("longitude", "" + longitude);
                    message.setAttribute("address", address);
                    message.setAttribute("title", title);
                    message.setAttribute("image", true);
                    sendMessage(message);
                }
            } else if ("letter".equals(messageType)) {
                // A letter goes out as a text message whose attributes carry its type, image, name
                // and content. A non-empty extra note follows it as a separate plain text message.
                Letter letter = extras.getParcelable("letter");
                if (letter != null) {
                    EMMessage message = EMMessage.createTxtSendMessage(letter.getContent(), conversationId);
                    message.setAttribute("letter", letter.getType());
                    message.setAttribute("letter_image", letter.getImage());
                    message.setAttribute("letter_name", letter.getName());
                    message.setAttribute("letter_content", letter.getContent());
                    sendMessage(message);
                    if (!TextUtils.isEmpty(letter.getMessage())) {
                        sendTextMessage(letter.getMessage());
                    }
                }
            } else if ("maskFeed".equals(messageType)) {
                Bundle bundle = getArguments();
                // Reads feedContent from the fragment arguments, with an empty string when it is
                // absent, and wraps it with a fixed display text through TSEMessageUtils.
                String feedContent = bundle.getString("feedContent", "");
                EMMessage emMessage = TSEMessageUtils.getMaskFeedMessage("帮忙动态消息", conversationId, feedContent);
                sendMessage(emMessage);
            }
        }
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.ease_ts_org_bar;
    }

    @Override
    protected void initDefaultToolBar(View view) {
        super.initDefaultToolBar(view);
        // Hides the face icon from this toolbar layout and makes all four toolbar slots visible;
        // setChatGroupInfo later hides the right-left slot once both masks are off.
        faceImage = (ImageView) view.findViewById(R.id.iv_face);
        faceImage.setVisibility(View.GONE);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarCenter.setVisibility(View.VISIBLE);
        mToolbarRightLeft.setVisibility(View.VISIBLE);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLeftImg() {
        return R.mipmap.ico_title_back_pink;
    }

    @Override
    protected void setRightLeftClick() {
        super.setRightLeftClick();
        // The right-left toolbar slot is the unmask button (setChatGroupInfo gives it the unmask
        // label), so tapping it opens the mask action menu.
        showMaskActionPopup();
    }

    @Override
    public void setChatGroupInfo(ChatGroupBean groupBean) {
        // The button is hidden only when both entry 0 and entry 1 are MASK_TAKEN. Because get(1)
        // is read, the extra user list must hold at least two entries.
        super.setChatGroupInfo(groupBean);

        // 双方面具都已摘除时隐藏摘面具按钮
        if (chatGroupBean.getChatExtraBean().getUser().get(0).getState() == MASK_TAKEN
                && chatGroupBean.getChatExtraBean().getUser().get(1).getState() == MASK_TAKEN) {
            mToolbarRightLeft.setVisibility(View.GONE);
        } else {
            mToolbarRightLeft.setVisibility(View.VISIBLE);
        }

        mToolbarRightLeft.setText("摘面具");
        mToolbarRightLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        updateToolbarTitle();

        chatAdapter.refresh();
        // The chat title is recomputed from the fresh group data, and the result replaces
        // userName.
        userName = getChatTitle();
        // A chatType of 3 skips listener registration and member loading; every other type does
        // both.
        if (chatType != 3) {
            registerListeners(this, this, this);
            loadChatMembers();
        }
        refreshGroupUi();
        hideLoadingAfterDelay();
    }

    /**
     * 延迟隐藏界面加载文案
     */
    private void hideLoadingAfterDelay() {
        // Emits one dummy item after a one-second delay on the io scheduler and handles it on the
        // main thread. The isActive check keeps the loading view from being closed once the
        // fragment is no longer active.
        Observable.just("")
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (isActive) {
                        closeLoadingView();
                    }
                });
    }

    /**
     * 清除面对面缓存群组信息
     */
    public void clearFaceGroupInfo() {
        // Called from both onDestroyView and onDestroy, so the cached face-to-face group info is
        // removed when the view goes away and again when the fragment is destroyed.
        SharePreferenceUtils.remove(getContext(), FACE_GROUP_INFO_KEY);
    }

    /**
     * 获取面对面场景聊天标题
     */
    private String getChatTitle() {
        // Keeps userName unless the extra data has a user list. The entry checked is 0 if my id
        // equals its uid, otherwise entry 1. Example: my id matches user 0 and user 0 has state 1,
        // so the title is user 0's m_name; once that state is 4 (MASK_TAKEN), the title goes back
        // to userName.
        String title = userName;
        if (chatGroupBean.getChatExtraBean().getUser() != null) {
            // 面具未摘除时显示 m_name，否则显示 userName
            if (AppApplication.getMyUserId() == chatGroupBean.getChatExtraBean().getUser().get(0).getUid()) {
                if (chatGroupBean.getChatExtraBean().getUser().get(0).getState() != MASK_TAKEN) {
                    title = chatGroupBean.getChatExtraBean().getUser().get(0).getM_name();
                } else {
                    title = userName;
                }
            } else {
                if (chatGroupBean.getChatExtraBean().getUser().get(1).getState() != MASK_TAKEN) {
                    title = chatGroupBean.getChatExtraBean().getUser().get(1).getM_name();
                } else {
                    title = userName;
                }
            }
        }
        return title;
    }

    // 设置群组聊天详情的toolbar title
    private void updateToolbarTitle() {
        // 解面具前显示对方m_name,解面具后显示对方昵称
        String title = chatGroupBean.getName();
        if (chatGroupBean.getOwner() == AppApplication.getMyUserId()) {
            // 我是群主，显示 1 的 m_name
            if (chatGroupBean.getChatExtraBean().getUser().get(1).getState() != MASK_TAKEN) {
                title = chatGroupBean.getChatExtraBean().getUser().get(1).getM_name();
            } else {
                title = chatGroupBean.getAffiliations().get(1).getName();
            }
        } else {
            // 对方是群主，显示 0 的 m_name
            if (chatGroupBean.getChatExtraBean().getUser().get(0).getState() != MASK_TAKEN) {
                title = chatGroupBean.getChatExtraBean().getUser().get(0).getM_name();
            } else {
                title = chatGroupBean.getAffiliations().get(0).getName();
            }
        }
        mToolbarCenter.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Single chats take the title from the presenter. "other" group chats rebuild the mask
        // title only once chatGroupBean exists, because updateToolbarTitle dereferences it. Plain
        // groups show a shield icon while messages are blocked and clear it otherwise.
        if (showToolbar()) {
            if (chatType == CHAT_TYPE_SINGLE) {
                setCenterText(mPresenter.getUserName(conversationId));
            } else if (chatType == CHAT_TYPE_GROUP) {
                if (chatGroupType.equals("other")) {
                    if (chatGroupBean != null) {
                        updateToolbarTitle();
                    }
                } else {
                    // When getGroup returns null, neither branch runs, so the existing drawable is
                    // left as it is.
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
                    if (group != null && group.isMsgBlocked()) {
                        mToolbarCenter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_newslist_shield, 0);
                    } else if (group != null && !group.isMsgBlocked()) {
                        mToolbarCenter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    setCenterText(mPresenter.getGroupName(conversationId));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearFaceGroupInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFaceGroupInfo();
    }

    @Override
    protected boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public void onEnterToChatDetails() {
        // Always passes "other" as the group type when opening the chat info screen.
        ChatInfoActivity.startChatInfoActivity(this.getContext(), conversationId, chatType, "other");
    }

    @Override
    public boolean isMaskChatCreator() {
        // Entry 0 of the extra user list counts as the creator. Comparing its uid with mine
        // decides which index is "me" (0 if creator, else 1) and which is the other side
        // throughout the mask code.
        return chatGroupBean.getChatExtraBean().getUser().get(0).getUid() == AppApplication.getMyUserId();
    }

    @Override
    public void takeMaskResult(int type, int result, String reason) {
        MaskResult maskResult = new MaskResult();

        if (type == MASK_OTHER) {
            maskResult.setResult(result == 1 ? result : MASK_REJECTED);
            maskResult.setSelf(false);
            if (isMaskChatCreator()) {
                chatGroupBean.getChatExtraBean().getUser().get(0).setState(MASK_TAKEN);
                // The (int) casts narrow each long uid to fit the int array in the payload.
                maskResult.setUid(new int[]{(int) chatGroupBean.getChatExtraBean().getUser().get(0).getUid()});
            } else {
                chatGroupBean.getChatExtraBean().getUser().get(1).setState(MASK_TAKEN);
                maskResult.setUid(new int[]{(int) chatGroupBean.getChatExtraBean().getUser().get(1).getUid()});
            }
        } else if (type == MASK_SELF) {
            maskResult.setResult(result == 1 ? result : MASK_REJECTED);
            maskResult.setSelf(true);
            if (isMaskChatCreator()) {
                chatGroupBean.getChatExtraBean().getUser().get(0).setState(MASK_TAKEN);
                maskResult.setUid(new int[]{(int) chatGroupBean.getChatExtraBean().getUser().get(0).getUid()});
            } else {
                chatGroupBean.getChatExtraBean().getUser().get(1).setState(MASK_TAKEN);
                maskResult.setUid(new int[]{(int) chatGroupBean.getChatExtraBean().getUser().get(1).getUid()});
            }
        } else {
            maskResult.setResult(result == 1 ? result : MASK_REJECTED);
            maskResult.setSelf(false);
            chatGroupBean.getChatExtraBean().getUser().get(0).setState(MASK_TAKEN);
            chatGroupBean.getChatExtraBean().getUser().get(1).setState(MASK_TAKEN);
            maskResult.setUid(new int[]{
                    (int) chatGroupBean.getChatExtraBean().getUser().get(0).getUid(),
                    (int) chatGroupBean.getChatExtraBean().getUser().get(1).getUid()
            });
        }

        // The locally updated result is serialized to JSON and sent as a mask-result message, then
        // group info is requested again by group id.
        Gson gson = new Gson();
        String maskResultStr = gson.toJson(maskResult);
        EMMessage emMessage = TSEMessageUtils.getMaskResultMessage(conversationId, "摘面具结果", maskResultStr);
        sendMessage(emMessage);

        // 请求最新数据
        mPresenter.getGroupChatInfo(chatGroupBean.getId());
    }

    @Override
    public void sendRequestIdMessage(long requestId, int type, int goldNum) {
        // Wraps the request id, coin amount and target into a MaskRequest JSON and sends it as a
        // request message. Any type other than MASK_OTHER gets the joint-request title.
        MaskRequest maskRequest = buildMaskRequest(type, goldNum, requestId);
        Gson gson = new Gson();
        String maskRequestStr = gson.toJson(maskRequest);

        String title = "请求摘对方面具 ";
        if (type != MASK_OTHER) {
            title = "请求同时摘面具";
        }

        EMMessage emMessage = TSEMessageUtils.getMaskRuquestMessage(conversationId, title, maskRequestStr);
        sendMessage(emMessage);
    }

    /**
     * 摘面具打赏弹窗
     */
    private CommonPopupWindow popupWindow;

    /**
     * Builds a bottom popup, screen width minus 20dp, that offers coins with a MASK_OTHER or
     * MASK_TOGETHER request. The popupWindow field keeps it so the listeners inside can dismiss
     * it.
     */
    private void showTakeMaskPopup(int type) {
        popupWindow = new CommonPopupWindow.Builder(mActivity)
                .setView(R.layout.pop_take_mask)
                .setViewOnclickListener(((view, layoutResId) -> {
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    TextView tvMaskDes = view.findViewById(R.id.tv_mask_des);
                    tvMaskDes.setText(getString(R.string.des_apply_take_other_mask_title, mPresenter.getGoldName()));

                    EditText editText = view.findViewById(R.id.et_number);
                    editText.setHint(getString(R.string.hint_input_coins, mPresenter.getGoldName()));
                    TextView tvCoinsDes = view.findViewById(R.id.tv_coins_des);
                    // Shows the current coin balance from the login auth; confirm later checks the
                    // entered amount against this same sum.
                    tvCoinsDes.setText(getContext().getString(R.string.currect_coins_des, mPresenter.getGoldName(),
                            String.valueOf(AppApplication.getCurrentLoginAuth().getUser().getCurrency().getSum())));
                    TextView tvRecharge = view.findViewById(R.id.tv_recharge);
                    TextView tvSure = view.findViewById(R.id.tv_sure);
                    tvSure.setText(getString(R.string.apply_take_mask_and_pay, mPresenter.getGoldName()));

                    tvCancel.setOnClickListener(view1 -> {
                        Long targetId = isMaskChatCreator() ?
                                chatGroupBean.getChatExtraBean().getUser().get(1).getUid() :
                                chatGroupBean.getChatExtraBean().getUser().get(0).getUid();
                        mPresenter.takeMaskRequest(type,
                                "chat",
                                targetId,
                                chatGroupBean.getChatExtraBean().getFeed_id(),
                                type == MASK_OTHER ? null : 2, 0,
                                chatGroupBean.getId(), chatGroupBean.getName());
                        DeviceUtils.hideSoftKeyboard(getContext(), view1);
                        popupWindow.dismiss();
                    });

                    // 充值
                    tvRecharge.setOnClickListener(view12 -> {
                        Intent intent = new Intent(getContext(), IntegrationRechargeActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the wallet part of the system config to the recharge screen under
                        // "integrationConfig".
                        bundle.putParcelable("integrationConfig", mPresenter.getSystemConfigBean().getWallet());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });

                    tvSure.setOnClickListener(view13 -> {
                        // Checks run in this order: empty text, then text that is not a number or
                        // is out of int range, then an amount above the balance (which also closes
                        // the popup), then zero or negative. Example: with a balance of 50,
                        // entering 80 warns and dismisses, entering -5 passes the balance check
                        // but is then rejected as not positive, and entering 20 sends the request.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            showSnackWarningMessage(getString(R.string.tips_input_coins_num, mPresenter.getGoldName()));
                            return;
                        }
                        int iCoins;
                        try {
                            iCoins = Integer.parseInt(editText.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            showSnackWarningMessage(getString(R.string.tips_input_coins_num, mPresenter.getGoldName()));
                            return;
                        }
                        if (iCoins > AppApplication.getCurrentLoginAuth().getUser().getCurrency().getSum()) {
                            showSnackWarningMessage(getString(R.string.coins_not_enough, mPresenter.getGoldName()));
                            DeviceUtils.hideSoftKeyboard(getContext(), view13);
                            popupWindow.dismiss();
                            return;
                        }
                        if (iCoins <= 0) {
                            showSnackWarningMessage(getString(R.string.coins_not_input_zero, iCoins, mPresenter.getGoldName()));
                            return;
                        }

                        // 打赏完，请求摘面具申请
                        Long targetId = isMaskChatCreator() ?
                                chatGroupBean.getChatExtraBean().getUser().get(1).getUid() :
                                chatGroupBean.getChatExtraBean().getUser().get(0).getUid();
                        // Same request as cancel but carries the entered coin amount.
                        mPresenter.takeMaskRequest(type,
                                "chat",
                                targetId,
                                chatGroupBean.getChatExtraBean().getFeed_id(),
                                type == MASK_OTHER ? null : 2,
                                iCoins, chatGroupBean.getId(), chatGroupBean.getName());
                        DeviceUtils.hideSoftKeyboard(getContext(), view13);
                        popupWindow.dismiss();
                    });

                }))
                .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        popupWindow.setBackGroundLevel(0.85f);
        // Anchored at the bottom of the activity's decor view with a 10dp offset, after setting a
        // background level of 0.85f.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ConvertUtils.dp2px(getContext(), 10));
    }

    /**
     * 构建摘面具请求消息
     *
     * @param type     请求类型 (2 摘对方面具，3 同时摘面具)
     * @param goldNum  打赏数量
     * @param targetId 请求 id
     */
    private MaskRequest buildMaskRequest(int type,
                                         int goldNum,
                                         long targetId) {
        MaskRequest maskRequest = new MaskRequest();
        maskRequest.setAmount(goldNum);
        maskRequest.setRequestId(targetId);
        maskRequest.setFeed_id(chatGroupBean.getChatExtraBean().getFeed_id());
        maskRequest.setIm_group(chatGroupBean.getId());

        Long target = isMaskChatCreator() ?
                chatGroupBean.getChatExtraBean().getUser().get(1).getUid() :
                chatGroupBean.getChatExtraBean().getUser().get(0).getUid();
        maskRequest.setTarget(target);

        // MASK_OTHER maps to apply status 0 and MASK_TOGETHER to 2; any other type leaves apply
        // status unset. onMaskRequestClick later turns status 0 into 2 and anything else into 3.
        if (type == MASK_OTHER) {
            // 摘对方面具
            maskRequest.setApply_status(0);
        } else if (type == MASK_TOGETHER) {
            // 2 同时摘面具
            maskRequest.setApply_status(2);
        }
        return maskRequest;
    }

    /**
     * 统计 摘面具请求菜单的状态
     *
     * @param type 1 摘自己的面具，2 摘对方的面具，其他 同时摘面具
     */
    private Boolean getMaskEnableState(int type) {
        if (type == MASK_SELF) {
            return isMaskChatCreator() ? chatGroupBean.getChatExtraBean().getUser().get(0).getState() == MASK_TAKEN :
                    chatGroupBean.getChatExtraBean().getUser().get(1).getState() == MASK_TAKEN;
        } else if (type == MASK_OTHER) {
            return isMaskChatCreator() ? chatGroupBean.getChatExtraBean().getUser().get(1).getState() == MASK_TAKEN :
                    chatGroupBean.getChatExtraBean().getUser().get(0).getState() == MASK_TAKEN;
        } else {
            return !(chatGroupBean.getChatExtraBean().getUser().get(1).getState() == MASK_TAKEN ||
                    chatGroupBean.getChatExtraBean().getUser().get(0).getState() == MASK_TAKEN);
        }
    }


    /**
     * Kept in a field so each item listener can dismiss the menu it belongs to; every
     * showMaskActionPopup call replaces it.
     */
    private ActionPopupWindowWithSpace actionPopup;

    /**
     * 摘面具请求前的选择弹窗，可选择请求：
     * <p>
     * 1、摘自己的面具
     * <p>
     * 2、请求摘掉对方的面具
     *
     * <p>
     * 3、同时请求摘面具
     */
    private void showMaskActionPopup() {
        ActionPopupWindowWithSpace.Builder builder = new ActionPopupWindowWithSpace.Builder();
        // Items that should not offer an action get an empty string instead of a label.
        builder.with(mActivity)
                .isFocus(true)
                .parentView(mRootView)
                .item1Str(getMaskEnableState(MASK_SELF) ? "" : getString(R.string.take_mask_mine))
                .item2Str(getMaskEnableState(MASK_OTHER) ? "" : getString(R.string.take_mask_him))
                .item3Str(getMaskEnableState(MASK_TOGETHER) ? getString(R.string.take_mask_together) : "")
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(() -> {
                    // Taking my own mask goes straight to the presenter with fifth argument 1 and
                    // no coins; the other two items first open the coin popup.
                    Long targetId = isMaskChatCreator() ?
                            chatGroupBean.getChatExtraBean().getUser().get(1).getUid() :
                            chatGroupBean.getChatExtraBean().getUser().get(0).getUid();
                    mPresenter.takeMaskRequest(MASK_SELF,
                            "chat",
                            targetId,
                            chatGroupBean.getChatExtraBean().getFeed_id(),
                            1,
                            0,
                            chatGroupBean.getId(), chatGroupBean.getName());
                    actionPopup.dismiss();
                })
                .item2ClickListener(() -> {
                    actionPopup.dismiss();
                    showTakeMaskPopup(MASK_OTHER);
                })
                .item3ClickListener(() -> {
                    actionPopup.dismiss();
                    showTakeMaskPopup(MASK_TOGETHER);
                })
                .bottomClickListener(() -> {
                    actionPopup.dismiss();
                });
        actionPopup = builder.build();
        actionPopup.show();
    }


    @Override
    public void onMaskRequestClick(String maskRequestStr, int type) {
        Gson gson = new Gson();
        // Gson returns null for an empty string, and in that case nothing is sent.
        MaskRequest request = gson.fromJson(maskRequestStr, MaskRequest.class);
        if (request != null) {
            // Type 1 agrees and any other value refuses. Apply status 0 (a MASK_OTHER request) is
            // sent as 2 and any other status as 3, the same numbers as MASK_OTHER and
            // MASK_TOGETHER.
            if (type == 1) {
                mPresenter.agreeUserChatMaskApply(request.getApply_status() == 0 ? 2 : 3, request.getIm_group(), chatGroupBean.getName(), 0, request.getRequestId());
            } else {
                mPresenter.refuseUserChatMaskApply(request.getApply_status() == 0 ? 2 : 3, request.getIm_group(), chatGroupBean.getName(), 0, request.getRequestId());
            }

        }
    }
}
