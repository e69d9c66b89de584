/*
 * Pairs the mask list view and presenter: the view lists MaskBean items and also shows a single
 * last-used mask.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.MaskBean;

public interface ChooseMaskContract {

    interface View extends ITSListView<MaskBean, Presenter> {
        /**
         * Null means no last mask is known, and the fragment then hides that section.
         */
        void showLastMask(MaskBean lastMask);
    }

    interface Presenter extends ITSListPresenter<MaskBean> {

    }
}
