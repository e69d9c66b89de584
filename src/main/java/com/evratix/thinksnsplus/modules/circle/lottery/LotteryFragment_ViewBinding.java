/*
 * Connects each @BindView field of a LotteryFragment to its view in the inflated layout and clears
 * those fields again. The constructor looks up all thirteen views by id under source and stores
 * them in the target, and unbind nulls the same fields before dropping the target, so a second
 * unbind throws.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class LotteryFragment_ViewBinding<T extends LotteryFragment> implements Unbinder {
  protected T target;

  /**
   * Assigns each view straight into the target's field; Utils.findRequiredViewAsType throws when a
   * view is missing or has the wrong type, naming the quoted field in its message.
   */
  @UiThread
  public LotteryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule_label, "field 'mTvRule'", TextView.class);
    target.mRvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUserList'", RecyclerView.class);
    target.mTvChance = Utils.findRequiredViewAsType(source, R.id.tv_chance, "field 'mTvChance'", TextView.class);
    target.mFlLotteryDefaultView = Utils.findRequiredViewAsType(source, R.id.fl_lottery_default, "field 'mFlLotteryDefaultView'", FrameLayout.class);
    target.mFlLotteryResultView = Utils.findRequiredViewAsType(source, R.id.fl_lottery_result, "field 'mFlLotteryResultView'", FrameLayout.class);
    target.mTvPrizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_prize_title, "field 'mTvPrizeTitle'", TextView.class);
    target.mTvPrizeCount = Utils.findRequiredViewAsType(source, R.id.tv_prize_count, "field 'mTvPrizeCount'", TextView.class);
    target.mTvRemainChance = Utils.findRequiredViewAsType(source, R.id.tv_remain_chance, "field 'mTvRemainChance'", TextView.class);
    target.mTvPrizeTip = Utils.findRequiredViewAsType(source, R.id.tv_prize_tip, "field 'mTvPrizeTip'", TextView.class);
    target.mBtnGrab = Utils.findRequiredViewAsType(source, R.id.btn_grab, "field 'mBtnGrab'", Button.class);
    target.mLlLotteryUserContainer = Utils.findRequiredViewAsType(source, R.id.fl_lottery_end_list, "field 'mLlLotteryUserContainer'", LinearLayout.class);
    target.mTvLotteryHistory = Utils.findRequiredViewAsType(source, R.id.tv_lottery_history, "field 'mTvLotteryHistory'", TextView.class);
    target.mTvLotteryHistoryBottom = Utils.findRequiredViewAsType(source, R.id.tv_lottery_history_bottom, "field 'mTvLotteryHistoryBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment keeps no views once unbound.
    target.mTvRule = null;
    target.mRvUserList = null;
    target.mTvChance = null;
    target.mFlLotteryDefaultView = null;
    target.mFlLotteryResultView = null;
    target.mTvPrizeTitle = null;
    target.mTvPrizeCount = null;
    target.mTvRemainChance = null;
    target.mTvPrizeTip = null;
    target.mBtnGrab = null;
    target.mLlLotteryUserContainer = null;
    target.mTvLotteryHistory = null;
    target.mTvLotteryHistoryBottom = null;

    this.target = null;
  }
}
