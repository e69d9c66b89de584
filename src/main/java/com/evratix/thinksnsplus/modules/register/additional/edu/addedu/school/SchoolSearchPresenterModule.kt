/*
 * Hands the fragment to Dagger as the view that the presenter's @Inject constructor needs.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school

import dagger.Module
import dagger.Provides

@Module
class SchoolSearchPresenterModule(private val view: SchoolListContract.View){

    @Provides
    fun provideSchoolView(): SchoolListContract.View {
        return this.view
    }
}
