/*
 * Group chat screen whose toolbar shows an avatar, a title and a second right-hand action. On
 * creation it uses the chatGroupType argument to choose a presenter request: organize and topic
 * groups load a combined group-and-circle bean, and any other value, including a missing one
 * treated as group, loads only the group info. The presenter answers through setChatGroupAndCircle
 * or setChatGroupInfo, which fill the toolbar. Both the right-hand action and the details entry
 * need a loaded, followed circle before they launch, and otherwise show a warning.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupAndCircleBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.evratix.thinksnsplus.modules.organize.dynamic.OrgDynamicListActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

public class ChatOrgFragment extends ChatBaseFragment {

    private CircleListBean circleListBean;
    private String chatGroupType;
    private ImageView groupAvatar;

    public static ChatOrgFragment newInstance(Bundle bundle) {
        ChatOrgFragment chatFragment = new ChatOrgFragment();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    protected String setRightLeftTitle() {
        return "动态";
    }

    @Override
    protected int setLeftImg() {
        return R.mipmap.ico_title_back_pink ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-group chats make neither request and leave chatGroupType null; onEnterToChatDetails
        // then takes the circle branch and, with no circle loaded, shows the warning.
        if (chatType == CHAT_TYPE_GROUP) {
            // A missing argument defaults to group, e.g. a bundle without the key leads to
            // getGroupChatInfo below.
            chatGroupType = getArguments().getString("chatGroupType") == null ? "group" : getArguments().getString("chatGroupType");
            if (chatGroupType.equals("organize") || chatGroupType.equals("topic")) {
                mPresenter.getChatGroupAndCircle(chatId);
            } else {
                // a plain group is titled by its name as the server holds it
                mPresenter.getGroupChatInfo(chatId);
            }
        }
    }

    @Override
    protected void initDefaultToolBar(View rootView) {
        super.initDefaultToolBar(rootView);
        // groupAvatar is set only here, so initOrgInfo expects the toolbar to exist before a
        // group-and-circle reply arrives.
        groupAvatar = rootView.findViewById(R.id.iv_face);
        groupAvatar.setVisibility(View.VISIBLE);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarCenter.setVisibility(View.VISIBLE);
        mToolbarRightLeft.setVisibility(View.VISIBLE);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initOrgInfo() {
        mToolbarRightLeft.setText("动态");
        mToolbarRightLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mToolbarCenter.setText(circleListBean.getName());
        // A null logo yields an empty URL instead of a dereference; the same default drawable
        // serves as both placeholder and error image.
        ImageUtils.loadCircleImageDefault(groupAvatar, circleListBean.getLogo() == null ? "" :
                circleListBean.getLogo().getUrl(), R.drawable.ease_default_image, R.drawable.ease_default_image);
    }

    @Override
    public void setChatGroupInfo(ChatGroupBean chatGroupBean) {
        super.setChatGroupInfo(chatGroupBean);
        setTitle(chatGroupBean.getName());
    }

    @Override
    public void setChatGroupAndCircle(ChatGroupAndCircleBean groupAndCircleBean) {
        // A null reply is ignored, leaving the earlier circle, group and toolbar values in place.
        if (groupAndCircleBean != null) {
            this.chatGroupBean = groupAndCircleBean.getChatGroupBean();
            this.circleListBean = groupAndCircleBean.getCircleListBean();
            initOrgInfo();
        }
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.ease_ts_org_bar;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected void setRightLeftClick() {
        super.setRightLeftClick();
        // circleListBean stays null until the combined reply arrives, so a tap before then, or in
        // a plain group, shows the warning.
        if (circleListBean != null && circleListBean.isHas_followed()) {
            OrgDynamicListActivity.launch(getContext(), circleListBean);
        } else {
            showSnackWarningMessage(getString(R.string.group_error_org_exsit_gorup));
        }
    }

    @Override
    public void onEnterToChatDetails() {
        // Plain groups open details directly; linked groups need a loaded, followed circle.
        if ("group".equals(chatGroupType) || (circleListBean != null && circleListBean.isHas_followed())) {
            ChatInfoActivity.launch(getContext(), chatId, chatType,chatGroupType);
        } else {
            showSnackWarningMessage(getString(R.string.group_error_org_exsit_gorup));
        }
    }
}
