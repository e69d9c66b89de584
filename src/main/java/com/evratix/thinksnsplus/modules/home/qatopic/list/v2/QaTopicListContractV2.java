/*
 * Separate view and presenter types with no added methods. The V2 module, fragment and presenter
 * bind to these rather than to the first list's types.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import com.evratix.thinksnsplus.modules.home.qatopic.list.QATopicListContract;

/**
 * MVP contract of the second topic list: the topic list's, without head adverts.
 */
public interface QaTopicListContractV2 {

    interface View extends QATopicListContract.View {
    }

    interface Presenter extends QATopicListContract.Presenter {
    }
}
