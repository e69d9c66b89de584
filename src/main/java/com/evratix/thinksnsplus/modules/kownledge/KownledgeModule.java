/*
 * A Dagger module that provides the order screen's view, given to its constructor, as
 * KownledgeOrderContract.View.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class KownledgeModule {
    private final KownledgeOrderContract.View view;

    public KownledgeModule(KownledgeOrderContract.View view) {
        this.view = view;
    }

    @Provides
    public KownledgeOrderContract.View provideView() {
        return view;
    }
}
