/*
 * Hosts the reward fragment. The starter puts the reward type and the source id into the intent,
 * and getFragment passes the whole extras bundle on as the fragment's arguments. componentInject
 * then builds the component with that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Rewards a dynamic or a user: the extras name what and whom.
 */
public class RewardActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return RewardFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The cast holds because the container fragment is the RewardFragment from getFragment,
        // which implements the view.
        RewardComponentImpl
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .rewardModule(new RewardModule((RewardContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    public static void startRewardActivity(Context context, RewardType type, long sourceId) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra(RewardFragment.BUNDLE_REWARD_TYPE, type);
        intent.putExtra(RewardFragment.BUNDLE_SOURCE_ID, sourceId);
        context.startActivity(intent);
    }
}
