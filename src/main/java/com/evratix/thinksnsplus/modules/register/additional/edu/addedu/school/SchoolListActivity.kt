/*
 * Hosts the school search screen, building SchoolSearchFragment from the launching intent's extras
 * and pairing it with SchoolSearchPresenter; componentInject does nothing here.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school

import com.evratix.baseproject.base.TSActivity

class SchoolListActivity : TSActivity<SchoolSearchPresenter, SchoolSearchFragment>() {

    override fun componentInject() {

    }

    override fun getFragment(): SchoolSearchFragment {
        return SchoolSearchFragment.newInstance(intent.extras)
    }

}
