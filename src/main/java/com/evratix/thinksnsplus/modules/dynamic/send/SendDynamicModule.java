/*
 * Hands the send screen's view, given when the module is built, to the dependency graph, so the
 * presenter can be created with it.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the send screen's view to the graph.
 */
@Module
public class SendDynamicModule {

    private final SendDynamicContract.View mView;

    public SendDynamicModule(SendDynamicContract.View view) {
        mView = view;
    }

    @Provides
    SendDynamicContract.View provideSendDynamicContractView() {
        return mView;
    }
}
