/*
 * A Dagger module that holds the view given to its constructor and provides it as the contract's
 * View. The presenter's injected constructor receives the container fragment through it.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the container fragment, as the view, to the topic detail's presenter.
 */
@Module
public class QATopicDetailModule {
    private final QATopicDetailContanerContract.View view;

    public QATopicDetailModule(QATopicDetailContanerContract.View view) {
        this.view = view;
    }

    @Provides
    QATopicDetailContanerContract.View provideView() {
        return view;
    }
}
