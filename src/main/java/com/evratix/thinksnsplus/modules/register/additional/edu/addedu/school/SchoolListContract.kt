/*
 * Defines the contract between the school search list and its presenter. The view supplies the
 * typed keywords and receives school entries through createSchoolStatus, and the presenter can
 * create a school.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.ExperienceMine.EducationalBean

interface SchoolListContract {
    interface View : ITSListView<EducationalBean, Presenter> {
        fun getSearchKeyWords(): String
        /**
         * 没有创建得话
         */
        fun createSchoolStatus(schools: List<EducationalBean>)
    }

    interface Presenter : ITSListPresenter<EducationalBean> {
        /**
         * 创建学校
         */
        fun createSchool()
    }
}
