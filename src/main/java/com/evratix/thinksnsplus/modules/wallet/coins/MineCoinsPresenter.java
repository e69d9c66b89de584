/*
 * Presenter for the coin screen that reuses MineIntegrationPresenter with one change to
 * checkIntegrationConfig. For action code 4, when mBnRepository has been set, it loads the task
 * list and opens CoinsObtainRuleActivity with it. Any other action, or a null mBnRepository, goes
 * to the inherited logic.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationPresenter;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

public class MineCoinsPresenter extends MineIntegrationPresenter {
    /**
     * MineCoinsPresenter_Factory builds it with the view. The repositories are assigned afterwards
     * by MineCoinsPresenter_MembersInjector, so they are still unset inside this constructor.
     */
    @Inject
    public MineCoinsPresenter(@NotNull MineIntegrationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void checkIntegrationConfig(int action, boolean isJustCheck) {
        // Both conditions must hold for the custom path. doAfterTerminate dismisses the snack bar
        // once the request either completes or errors.
        if (action == 4 && mBnRepository != null) {
            // open the coin rule page with the current task list
            addSubscribe(getTaskRepository().getTaskList()
                    .doAfterTerminate(() -> mRootView.dismissSnackBar())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<List<CydatraTaskBean>>() {
                        @Override
                        protected void onSuccess(List<CydatraTaskBean> data) {
                            // Runs only on a successful load, starting the rule page with the
                            // fetched list.
                            CoinsObtainRuleActivity.start(mContext, data);
                        }
                    }));
        } else {
            super.checkIntegrationConfig(action, isJustCheck);
        }
    }
}
