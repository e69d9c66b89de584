/*
 * Defines the presenter and view pair for a refreshable list of ExperienceMine items; the view
 * also reports which list it shows.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.ExperienceMine

interface EduListContract {

    interface Presenter : ITSListPresenter<ExperienceMine> {

    }

    interface View : ITSListView<ExperienceMine, Presenter> {

        /**
         * Returns "edu" or "work" (TYPE_EDU_STR or TYPE_WORK_STR).
         */
        fun getType(): String;
    }

}
