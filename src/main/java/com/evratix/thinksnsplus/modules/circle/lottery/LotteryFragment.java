/*
 * Drives the lottery screen's UI. initData asks the presenter to check the red packet, and
 * initRedPacketView then switches panels by the packet's has_red_packet value (0, 1 or 2), filling
 * the winner list in state 2. Clicks on the default panel or the grab button call grabRedPacket
 * only in state 1 with luck_count above zero, and they disable the panel until showLotteryResult
 * re-enables it. showLotteryResult switches to the result panel, lowers the cached luck count by
 * one and shows either a message or the amount won. mRedPacket is the state shared by every
 * handler.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.LotteryResult;
import com.evratix.thinksnsplus.data.beans.RedPacketBean;
import com.evratix.thinksnsplus.modules.circle.lottery.history.LotteryHistoryActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LotteryFragment extends TSFragment<LotteryContract.Presenter> implements LotteryContract.View {


    @BindView(R.id.tv_rule_label)
    TextView mTvRule;

    @BindView(R.id.tv_lottery_history)
    TextView mTvLotteryHistory;

    @BindView(R.id.tv_lottery_history_bottom)
    TextView mTvLotteryHistoryBottom;

    @BindView(R.id.rv_user)
    RecyclerView mRvUserList;

    @BindView(R.id.fl_lottery_result)
    FrameLayout mFlLotteryResultView;

    @BindView(R.id.fl_lottery_default)
    FrameLayout mFlLotteryDefaultView;

    @BindView(R.id.btn_grab)
    Button mBtnGrab;

    @BindView(R.id.fl_lottery_end_list)
    LinearLayout mLlLotteryUserContainer;

    @Inject
    LotteryPresenter mLotteryService;
    private CommonAdapter mUserAdapter;
    /**
     * Backing rows of the winner adapter; showLotteryUser refills this same list in place.
     */
    private List<RedPacketBean.PacketWinner> mWinnerList;

    @BindView(R.id.tv_prize_title)
    TextView mTvPrizeTitle;
    @BindView(R.id.tv_prize_count)
    TextView mTvPrizeCount;
    @BindView(R.id.tv_remain_chance)
    TextView mTvRemainChance;
    @BindView(R.id.tv_prize_tip)
    TextView mTvPrizeTip;
    @BindView(R.id.tv_chance)
    TextView mTvChance;
    /**
     * Last packet set by initRedPacketView. It stays null until then, and while it is null every
     * grab click handler does nothing; showLotteryResult lowers its luck count locally.
     */
    private RedPacketBean mRedPacket;


    public static LotteryFragment newInstance() {
        LotteryFragment lotteryFragment = new LotteryFragment();
        return lotteryFragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_lotter_v2;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component from the app-wide component and a LotteryModule holding this view,
        // then injects the @Inject fields; onCreate runs before Android calls onCreateView.
        LotteryComponentImpl.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .lotteryModule(new LotteryModule(this)).build().inject(this);
    }


    @Override
    protected void initView(android.view.View rootView) {

        // The result panel starts hidden; only a non-null showLotteryResult makes it visible.
        mFlLotteryResultView.setVisibility(android.view.View.GONE);
        // 规则、历史记录添加下滑线显示
        mTvRule.setPaintFlags(mTvRule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTvLotteryHistory.setPaintFlags(mTvRule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTvLotteryHistoryBottom.setPaintFlags(mTvRule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //用户列表适配器
        mRvUserList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayout.VERTICAL, false));
        // Must exist before createAdapter, which hands this list to the adapter; showLotteryUser
        // later changes its contents.
        mWinnerList = new ArrayList<>();
        mUserAdapter = createAdapter();
        mRvUserList.setAdapter(mUserAdapter);
        bindClickEvents();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the load; until initRedPacketView sets mRedPacket, the grab handlers skip their
        // work.
        mPresenter.checkRedPacket();
    }


    /**
     * Each click stream passes only the first click per second, so a quick double tap opens one
     * screen or sends one grab.
     */
    private void bindClickEvents() {
        RxView.clicks(mTvRule).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            SystemConfigBean  systemConfigBean = mPresenter.getSystemConfigBean();
            // Falls back to an empty rule when the system config or its red_packet section is
            // missing, so the rule screen still opens.
            String rule = "";
            if(systemConfigBean!=null&&systemConfigBean.getRed_packet()!=null) {
                rule = systemConfigBean.getRed_packet().getRule();
            }
            UserRuleActivity.startUserRuleActivity(getActivity(), rule,"抽奖规则");
        });
        RxView.clicks(mTvLotteryHistory).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent historyIntent = new Intent(mActivity, LotteryHistoryActivity.class);
            startActivity(historyIntent);
        });
        RxView.clicks(mTvLotteryHistoryBottom).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Runs the top history link's own listener, so both links open the same history
            // screen.
            mTvLotteryHistory.performClick();
        });

        RxView.clicks(mFlLotteryDefaultView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (mRedPacket != null) {
                // State 0 only warns and state 1 grabs if chances remain; any other value,
                // including 2, ignores the click.
                switch (mRedPacket.getHas_red_packet()) {
                    case 0:
                        showSnackWarningMessage(getString(R.string.snack_no_lottery_week));
                        break;
                    case 1:
                        if (mRedPacket.getLuck_count() > 0) {
                            // Blocks more panel clicks while the grab is in flight;
                            // showLotteryResult re-enables the panel first, whatever the outcome.
                            mFlLotteryDefaultView.setEnabled(false);
                            mPresenter.grabRedPacket();
                        } else {
                            showSnackWarningMessage(getString(R.string.snack_no_lottery_count));
                        }
                        break;
                }
            }
        });
        // Same rules as the default panel; during the grab it disables the default panel, not this
        // button.
        RxView.clicks(mBtnGrab).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (mRedPacket != null) {
                switch (mRedPacket.getHas_red_packet()) {
                    case 0:
                        showSnackWarningMessage(getString(R.string.snack_no_lottery_week));
                        break;
                    case 1:
                        if (mRedPacket.getLuck_count() > 0) {
                            mFlLotteryDefaultView.setEnabled(false);
                            mPresenter.grabRedPacket();
                        } else {
                            showSnackWarningMessage(getString(R.string.snack_no_lottery_count));
                        }
                        break;
                }
            }
        });

    }

    private CommonAdapter createAdapter() {
        return new CommonAdapter<RedPacketBean.PacketWinner>(mActivity, R.layout.item_lotter_user, mWinnerList) {
            @Override
            protected void convert(ViewHolder holder, RedPacketBean.PacketWinner packetWinner, int position) {
                bindWinner(holder, packetWinner, position);
            }

            protected void bindWinner(ViewHolder holder, final RedPacketBean.PacketWinner winner, int position) {
                // Shows the winner's money followed by the presenter's currency name, joined
                // without a space.
                holder.setText(R.id.tv_time, winner.getMoney() + mPresenter.getGoldName());
                holder.setText(R.id.tv_name, winner.getUser().getName());
                // Rank is the one-based position: the first winner shows 1.
                holder.setText(R.id.tv_level, String.valueOf(position + 1));
                ImageUtils.loadUserHead(winner.getUser(), (UserAvatarView) holder.getView(R.id.iv_head), false);
                // Tapping a row opens that winner's personal center.
                holder.getConvertView().setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        PersonalCenterFragment.startToPersonalCenter(mContext, winner.getUser());
                    }
                });
            }
        };
    }

    @Override
    public void showLotteryUser(List<RedPacketBean.PacketWinner> userList) {
        // Clears and refills the list object the adapter was built with, then redraws all rows.
        mWinnerList.clear();
        mWinnerList.addAll(userList);
        mUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void initRedPacketView(RedPacketBean data) {
        // A null packet is ignored, so the previous mRedPacket and layout stay in place.
        if (data != null) {
            mRedPacket = data;
            // States 0 and 1 show only the default panel, and state 2 also shows the winner list;
            // any other value only replaces mRedPacket.
            switch (mRedPacket.getHas_red_packet()) {
                case 0:
                    mFlLotteryDefaultView.setVisibility(android.view.View.VISIBLE);
                    mLlLotteryUserContainer.setVisibility(android.view.View.GONE);
                    mTvLotteryHistoryBottom.setVisibility(android.view.View.VISIBLE);
                    break;
                case 1:
                    // For example, a luck count of 3 shows 你还有3次机会.
                    mTvChance.setText("你还有" + mRedPacket.getLuck_count() + "次机会");
                    mFlLotteryDefaultView.setVisibility(android.view.View.VISIBLE);
                    mLlLotteryUserContainer.setVisibility(android.view.View.GONE);
                    break;
                case 2:
                    mFlLotteryDefaultView.setVisibility(android.view.View.VISIBLE);
                    mLlLotteryUserContainer.setVisibility(android.view.View.VISIBLE);
                    mTvLotteryHistoryBottom.setVisibility(android.view.View.VISIBLE);
                    // The list is refreshed only when both the info and its winners are present;
                    // otherwise the old rows stay.
                    if (data.getRed_packet_info() != null && data.getRed_packet_info().getWinner() != null) {
                        showLotteryUser(data.getRed_packet_info().getWinner());
                    }
                    break;
            }
        }
    }

    @Override
    public void showLotteryResult(LotteryResult data) {
        // Done first in both branches to undo the disable set by a grab click.
        mFlLotteryDefaultView.setEnabled(true);
        // A null result leaves the panels as they are and only refreshes which views are enabled.
        if (data == null) {
            mBtnGrab.setEnabled(mRedPacket.getLuck_count()>0);
            mFlLotteryResultView.setEnabled(true);
        } else {
            mFlLotteryDefaultView.setVisibility(android.view.View.GONE);
            mFlLotteryResultView.setVisibility(android.view.View.VISIBLE);
            mTvLotteryHistoryBottom.setVisibility(android.view.View.VISIBLE);
            // Lowers the cached count instead of reloading: with 2 chances, a result leaves 1,
            // shows 你还有1次机会 and keeps the grab button enabled; at 0 the button is disabled.
            mRedPacket.setLuck_count(mRedPacket.getLuck_count() - 1);
            mTvRemainChance.setText("你还有" + mRedPacket.getLuck_count() + "次机会");
            mBtnGrab.setEnabled(mRedPacket.getLuck_count()>0);
            mTvPrizeTitle.setText(getString(R.string.you_get_coins,mPresenter.getGoldName()));

            // Status 0 shows the returned message in place of an amount and keeps the grab button
            // visible, while status 1 shows the amount won and hides the button and the chances
            // text; other statuses get only the shared updates above.
            switch (data.getStatus()) {
                case 0:
                    mFlLotteryResultView.setEnabled(false);
                    mBtnGrab.setVisibility(android.view.View.VISIBLE);
                    mTvPrizeTitle.setVisibility(android.view.View.GONE);
                    mTvPrizeTip.setVisibility(android.view.View.GONE);
                    mTvRemainChance.setVisibility(android.view.View.VISIBLE);
                    mTvPrizeCount.setText(data.getMessage());
                    mTvPrizeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                    break;
                case 1:
                    mFlLotteryResultView.setEnabled(true);
                    mBtnGrab.setVisibility(android.view.View.GONE);
                    mTvPrizeTitle.setVisibility(android.view.View.VISIBLE);
                    mTvPrizeTip.setVisibility(android.view.View.VISIBLE);
                    mTvRemainChance.setVisibility(android.view.View.GONE);
                    mTvPrizeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 53);
                    mTvPrizeCount.setText(String.valueOf(data.getMoney()));
                    // While chances remain, tapping the result panel grabs again.
                    if (mRedPacket.getLuck_count() > 0) {
                        RxView.clicks(mFlLotteryResultView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                            // Checked again on each tap because the cached state and count may
                            // have changed since this subscription was made.
                            if (mRedPacket != null && mRedPacket.getHas_red_packet() == 1 && mRedPacket.getLuck_count() > 0) {
                                // Stays disabled until the next result: a null result or status 1
                                // enables it again, while status 0 leaves it disabled.
                                mFlLotteryResultView.setEnabled(false);
                                mPresenter.grabRedPacket();
                            }
                        });
                    }

                    break;
            }
        }
    }


}
