/*
 * Reuses the whole topic list fragment and changes only how it is injected. componentInject, still
 * called from the parent's onCreate, builds the V2 component around this fragment instead of the
 * parent's factory chain.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.qatopic.list.QATopicListFragment;

/**
 * The second topic list: the topic list's rows, built through its own component, with no head
 * adverts.
 */
public class QaTopicListFragmentV2 extends QATopicListFragment implements QaTopicListContractV2.View {

    QaTopicListPresenterV2 presenter;

    @Override
    protected void componentInject() {
        // The V2 presenter returns no adverts, so the parent's initView adds no header here.
        DaggerQaTopicListComponentV2.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .qaTopicListModule(new QaTopicListModuleV2(this))
                .build()
                .inject(this);
    }
}
