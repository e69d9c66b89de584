/*
 * Pairs the comment toll screen's view, which adds nothing to IBaseView, with a presenter that
 * takes one call carrying the dynamic's id and the chosen price.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface DynamicCommentTollContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        /**
         * Sets the price, in the site's currency, that others pay to comment on the dynamic.
         */
        void setDynamicCommentToll(Long dynamicId, int amount);
    }
}
