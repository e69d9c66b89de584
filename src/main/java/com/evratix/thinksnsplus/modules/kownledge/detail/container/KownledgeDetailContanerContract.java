package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The knowledge detail page with its tabs. So far only the presenter's type, which the message
 * tab is typed with; its members come with the knowledge screens.
 */
public interface KownledgeDetailContanerContract {

    interface Presenter extends IBasePresenter {
    }
}
