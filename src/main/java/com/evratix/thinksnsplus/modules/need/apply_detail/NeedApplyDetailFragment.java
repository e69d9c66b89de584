/*
 * Lists the applicants in a CommonAdapter whose row buttons follow one derived state: agree and
 * refuse for a fresh application, settle once it is accepted, rate once it is settled. Each button
 * passes the row's position to the presenter. The presenter answers through updateApplyUserState
 * or refreshDataWithType, and both reload the whole list. The static stateText, chooseSettleState
 * and chooseScore are public so that other lists can reuse them. The need is read from the
 * arguments on every use rather than kept in a field.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.NeedApplyUserBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.widget.popwindow.NeedDealApplyPopupWindow;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.Share;
import com.hyphenate.chat.EMConversation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * The applicants of a need or help post of the logged-in user ("DATA" in the arguments): the
 * owner accepts or refuses each, settles an accepted one, rates a settled one, and talks to one
 * alone or in a masked group chat; the more button shares, collects, deletes or publishes the
 * need again.
 */
public class NeedApplyDetailFragment extends TSListFragment<NeedApplyDetailContract.Presenter, NeedApplyUserBean>
        implements NeedApplyDetailContract.View {

    /**
     * An application's states: 200 accepted, 99 refused, 201 and 202 settled as done or not
     * done, 203 rated.
     */
    public static final int STATE_ACCEPTED = 200;
    public static final int STATE_DONE = 201;
    public static final int STATE_NOT_DONE = 202;

    /**
     * The bundle must hold the need as a Parcelable under "DATA", where getCurrentDynamic reads
     * it.
     */
    public static NeedApplyDetailFragment newInstance(Bundle bundle) {
        NeedApplyDetailFragment fragment = new NeedApplyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.need_applicants);
    }

    @Override
    protected int setRightImg() {
        return R.mipmap.topbar_more_black;
    }

    /**
     * The more button offers the need's actions as the feed's does: the platforms to share to,
     * collect, delete and publish again.
     */
    @Override
    protected void setRightClick() {
        // The collect label flips with the need's current has_collect flag.
        DynamicDetailBean dynamic = getCurrentDynamic();
        mPresenter.shareDynamic(dynamic, null, Arrays.asList(
                new UmengSharePolicyImpl.ShareBean(0, getString(dynamic.isHas_collect() ? R.string.dynamic_uncollect : R.string.dynamic_collect), Share.COLLECT),
                new UmengSharePolicyImpl.ShareBean(0, getString(R.string.dynamic_delete), Share.DELETE),
                new UmengSharePolicyImpl.ShareBean(0, getString(R.string.need_resend), Share.RESEND)));
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Asks the base list to load the applicants each time the screen is entered.
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<NeedApplyUserBean>(getContext(), R.layout.item_need_apply_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, NeedApplyUserBean apply, int position) {
                // One state drives every button. 0 shows agree and refuse, 200 shows settle, 201
                // or 202 shows rate, and 99 or 203 shows none of them.
                int state = state(apply);
                holder.setText(R.id.tv_name, apply.getUser() == null ? "" : apply.getUser().getName());
                holder.setText(R.id.tv_state, stateText(getContext(), state));
                holder.setVisible(R.id.tv_agree, state == 0 ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.tv_refuse, state == 0 ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.tv_settle, state == STATE_ACCEPTED ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.tv_rate, state == STATE_DONE || state == STATE_NOT_DONE ? View.VISIBLE : View.GONE);
                // The position bound here is what the presenter gets when the row is tapped.
                holder.setOnClickListener(R.id.tv_agree, v -> mPresenter.dealApply(position, true, apply));
                holder.setOnClickListener(R.id.tv_refuse, v -> mPresenter.dealApply(position, false, apply));
                // Settling opens the popup over mActivity, while rating uses a plain dialog on the
                // context.
                holder.setOnClickListener(R.id.tv_settle, v -> chooseSettleState(mActivity, settle -> mPresenter.dealAppySettle(position, settle)));
                holder.setOnClickListener(R.id.tv_rate, v -> chooseScore(getContext(), score -> mPresenter.evaluateUser(position, score)));
                // The single chat goes through the presenter's check first.
                holder.setOnClickListener(R.id.tv_chat, v -> mPresenter.checkMaskSingleChat(position, apply));
                // The masked chat skips that check and builds the group directly.
                holder.setOnClickListener(R.id.tv_mask_chat, v -> createMaskChat(apply));
            }
        };
    }

    /**
     * Takes the larger of the two state fields, and apply_state counts only for a help post. For
     * example, a help post with apply_state 200 and handle_state 201 gives 201, so rate shows. A
     * non-help post with apply_state 200 and handle_state 0 gives 0, so agree and refuse show.
     */
    private int state(NeedApplyUserBean apply) {
        return Math.max(isCcurrentDynamicHelp() ? apply.getApply_state() : 0, apply.getHandle_state());
    }

    /**
     * The text of an application's state.
     */
    public static String stateText(Context context, int state) {
        // The string array must follow the order of the states table: index 0 for 0, 1 for 200, 2
        // for 99, and so on. For example, 202 sits at index 4, so texts[4] is returned. A state
        // missing from the table gives an empty string.
        String[] texts = context.getResources().getStringArray(R.array.need_apply_states);
        int[] states = {0, STATE_ACCEPTED, 99, STATE_DONE, STATE_NOT_DONE, 203};
        for (int i = 0; i < states.length; i++) {
            if (states[i] == state) {
                return texts[i];
            }
        }
        return "";
    }

    /**
     * Asks whether the work was done; state gets the settlement's state.
     */
    public static void chooseSettleState(Activity activity, IntConsumer state) {
        // A one-element array lets the click lambdas reach the popup built by this same
        // expression. popup[0] is set before show, so it is set before any click can happen.
        NeedDealApplyPopupWindow[] popup = new NeedDealApplyPopupWindow[1];
        popup[0] = NeedDealApplyPopupWindow.builder()
                .with(activity)
                .parentView(activity.getWindow().getDecorView())
                .titleStr(activity.getString(R.string.need_settle))
                .item1Str(activity.getString(R.string.need_settle_done))
                .item2Str(activity.getString(R.string.need_settle_not_done))
                .bottomLeftStr(activity.getString(R.string.cancel))
                .bottomRightStr(activity.getString(R.string.need_confirm))
                .bottomLeftClickListener(() -> popup[0].hide())
                .bottomRightClickListener(position -> {
                    popup[0].hide();
                    // The popup hides before the callback runs. Item position 0 (done) gives 201,
                    // and any other position gives 202.
                    state.accept(position == 0 ? STATE_DONE : STATE_NOT_DONE);
                })
                .build();
        popup[0].show();
    }

    /**
     * Asks for a score of one to five stars.
     */
    public static void chooseScore(Context context, IntConsumer score) {
        // which is the zero-based item index, so the first entry of need_scores gives 1 and the
        // third gives 3. Dismissing without a choice calls nothing.
        new AlertDialog.Builder(context)
                .setTitle(R.string.need_rate)
                .setItems(R.array.need_scores, (dialog, which) -> score.accept(which + 1))
                .show();
    }

    /**
     * A masked group chat of the owner and the applicant, named after the need.
     */
    private void createMaskChat(NeedApplyUserBean apply) {
        // The owner comes first, taken from the saved auth bean, and the applicant second.
        List<UserInfoBean> users = new ArrayList<>();
        users.add(AppApplication.getInstance().getAuthRepository().getAuthBean().getUser());
        users.add(apply.getUser());
        // The group is named after the need's content and tied to the need's id.
        mPresenter.createMaskChatGroup(users, getCurrentDynamic().getFeed_content(), "other",
                AppApplication.getMyUserId(), getCurrentDynamic().getId(), 2);
    }

    @Override
    public void createConversionResult(EMConversation.EMConversationType chatType, int id, String nameStr) {
        // chatType is ignored; every result opens ChatActivity with the given name and id.
        ChatActivity.startChatActivity(mActivity, nameStr, id);
    }

    @Override
    public void refreshDataWithType(int index) {
        // index is ignored, so any change reloads the whole list.
        refreshData();
    }

    @Override
    public void updateApplyUserState(NeedApplyUserBean user, int state) {
        // Sets the new state on the row's bean, then reloads the list.
        user.setHandle_state(state);
        refreshData();
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean) {
        // Confirming asks the presenter to delete the need, then closes the screen right after.
        showDeleteTipPopupWindow(getString(R.string.dynamic_delete), () -> {
            mPresenter.deleteDynamic();
            mActivity.finish();
        }, true);
    }

    @Override
    public DynamicDetailBean getCurrentDynamic() {
        // Parsed from the arguments on every call, so a change to the parcel is never seen.
        return getArguments().getParcelable("DATA");
    }

    @Override
    public boolean isCcurrentDynamicHelp() {
        // A post is a help post only when row_table equals "help"; a null row_table counts as not
        // help.
        return "help".equals(getCurrentDynamic().getRow_table());
    }
}
