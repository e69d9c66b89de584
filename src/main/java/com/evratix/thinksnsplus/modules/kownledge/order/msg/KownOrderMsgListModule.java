/*
 * Hands the order list's view to Dagger: the module keeps the view given at construction and
 * provides that same instance.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.Module;
import dagger.Provides;

@Module
public class KownOrderMsgListModule {
    private final KownOrderMsgListContract.View view;

    public KownOrderMsgListModule(KownOrderMsgListContract.View view) {
        this.view = view;
    }

    @Provides
    public KownOrderMsgListContract.View provideView() {
        return view;
    }
}
