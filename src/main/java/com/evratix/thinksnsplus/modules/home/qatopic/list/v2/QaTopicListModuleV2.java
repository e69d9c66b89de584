/*
 * A Dagger module that provides the view passed to its constructor as QaTopicListContractV2.View,
 * which is the argument of the V2 presenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view that is handed to the second list's presenter.
 */
@Module
public class QaTopicListModuleV2 {
    private final QaTopicListContractV2.View view;

    public QaTopicListModuleV2(QaTopicListContractV2.View view) {
        this.view = view;
    }

    @Provides
    QaTopicListContractV2.View provideView() {
        return view;
    }
}
