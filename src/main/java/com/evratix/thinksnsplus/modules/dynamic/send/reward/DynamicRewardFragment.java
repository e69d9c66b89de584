/*
 * Shows the reward form for publishing a dynamic and reads the send data from its arguments. Every
 * label depends on whether that data's row table is "need". On submit, it copies the entered text
 * and amount into the send data and passes that data to the presenter. When the presenter reports
 * success, a popup is built once and shown; closing it or tapping its bottom action finishes this
 * activity and any tracked SendDynamicActivity. getDynamic gives the presenter the detail bean
 * from the arguments with the current reward fields applied.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.evratix.thinksnsplus.widget.popwindow.DynamicPublishPopupWindow;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DynamicRewardFragment extends TSFragment<DynamicRewardContract.Presenter> implements DynamicRewardContract.View {
    /**
     * These view fields are assigned by DynamicRewardFragment_ViewBinding and stay null after
     * unbind.
     */
    @BindView(R.id.et_reward_count)
    DeleteEditText mEtRewardCount;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_reward_info)
    UserInfoInroduceInputView mInputView;
    @BindView(R.id.tv_reward_title)
    TextView mTvRewardTitle;
    /**
     * Read from the arguments in initView and changed on each submit, so the presenter receives
     * this same object carrying the latest reward and text.
     */
    private SendDynamicDataBeanV2 sendData ;
    /**
     * Created on the first success, reused after that, and dismissed in onDestroyView.
     */
    private DynamicPublishPopupWindow popupWindow;

    public static DynamicRewardFragment newInstance(Bundle bundle) {
        DynamicRewardFragment fragment = new DynamicRewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_reward;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Every label line below reads sendData, so the launch must supply the send_dynamic_data
        // extra.
        if (getArguments() != null) {
            sendData = getArguments().getParcelable("send_dynamic_data");
        }
        mToolbarCenter.setVisibility(View.VISIBLE);
        // Each label maps a "need" row table to one string and any other value to the other; for
        // example, row table "need" gives the send_dynamic_help title and the publish button text.
        mToolbarCenter.setText("need".equals(sendData.getRow_table())?R.string.send_dynamic_help:R.string.send_dynamic_need);
        mTvRewardTitle.setText("need".equals(sendData.getRow_table())?R.string.dynamic_help_pay:R.string.dynamic_need_pay);
        // In the case other than "need", the hint is formatted with the presenter's gold name and
        // the current user's currency sum, so mPresenter and the current auth must be ready when
        // the view is set up.
        mEtRewardCount.setHint("need".equals(sendData.getRow_table())? getString(R.string.dynamic_help_charge_hint):getString(R.string.dynamic_need_charge_hint,mPresenter.getGoldName(), String.valueOf(AppApplication.getCurrentAuth().getUser().getCurrency().getSum())));
        mTvExplain.setText("need".equals(sendData.getRow_table())? R.string.dynamic_help_tip:R.string.dynamic_need_tip);
        mTvSubmit.setText("need".equals(sendData.getRow_table())?R.string.publish:R.string.dynamic_need_publish_button);
        mInputView.setHint(getString("need".equals(sendData.getRow_table())?R.string.dynamic_type_need_hint:R.string.dynamic_type_help_hint));
        bindClicks();
    }

    private void bindClicks() {
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap publishes once.
        RxView.clicks(mTvSubmit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Empty text after trimming becomes "" and an empty amount becomes 0; for
                        // example, an amount field holding " 25 " sets the reward to 25.
                        String content = mInputView.getInputContent().trim();
                        String countText = mEtRewardCount.getText().toString().trim();
                        sendData.setReward_text(TextUtils.isEmpty(content)? "":content);
                        sendData.setReward(TextUtils.isEmpty(countText)? 0:Integer.parseInt(countText));
                        mPresenter.publishDynamic(sendData);
                    }
                });
        RxTextView.textChanges(mEtRewardCount)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {

                    }
                });
    }

    @Override
    public DynamicDetailBean getDynamic() {
        // Reads the extra that only startWithDetail sets, then overwrites its reward and reward
        // text with the values stored at the last submit.
        DynamicDetailBean dynamicDetailBean = getArguments().getParcelable("send_dynamic_detail");
        dynamicDetailBean.setReward(sendData.getReward());
        dynamicDetailBean.setReward_text(sendData.getReward_text());
        return dynamicDetailBean;
    }

    @Override
    public void sendSuccess(DynamicDetailBean data) {
        // showPopup builds the window only on its first call, and the isShowing check keeps a
        // repeated success from showing it a second time.
        showPopup(data);
        if (!popupWindow.isShowing()) {
            popupWindow.showCenter();
        }
    }

    private void showPopup(DynamicDetailBean data) {
        // The topic list is set only when the window is first built, so it comes from the first
        // successful data bean.
        if (popupWindow == null) {
            DynamicPublishPopupWindow.Builder builder = new DynamicPublishPopupWindow.Builder();
            builder.with(mActivity)
                    .parentView(mRootView)
                    .isFocus(true)
                    .dismissListener(new ActionPopupWindow.ActionPopupWindowShowOrDismissListener() {
                        @Override
                        public void onShow() {
                        }


                        @Override
                        public void onDismiss() {
                            // Dismissal closes this screen and, if ActivityHandler still tracks
                            // one, the SendDynamicActivity as well, which ends both steps of the
                            // publish flow.
                            mActivity.finish();
                            if (ActivityHandler.getInstance().getActivity(SendDynamicActivity.class)!= null) {
                                ActivityHandler.getInstance().getActivity(SendDynamicActivity.class).finish();
                            }
                        }
                    })
                    .bottomClickListener(() -> {
                        mActivity.finish();
                        if (ActivityHandler.getInstance().getActivity(SendDynamicActivity.class)!= null) {
                            ActivityHandler.getInstance().getActivity(SendDynamicActivity.class).finish();
                        }
                    });
            popupWindow = builder.build();
            popupWindow.setCircleList(data.getTopics());
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the popup before the base class tears down the view, so no window stays open
        // over the removed root view.
        dismissPop(popupWindow);
        super.onDestroyView();
    }
}
