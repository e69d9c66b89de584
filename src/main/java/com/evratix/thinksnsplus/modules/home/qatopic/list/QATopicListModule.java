/*
 * Supplies the view handed to its constructor as the QATopicListContract.View binding for
 * injection.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.Module;
import dagger.Provides;

@Module
public class QATopicListModule {
    private final QATopicListContract.View view;

    public QATopicListModule(QATopicListContract.View view) {
        this.view = view;
    }

    @Provides
    QATopicListContract.View provideView() {
        return view;
    }
}
