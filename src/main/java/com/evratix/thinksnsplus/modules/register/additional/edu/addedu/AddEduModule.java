/*
 * Holds the view given at construction and hands it to Dagger as AddEduContract.View for the
 * presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import dagger.Module;
import dagger.Provides;

/**
 * @describe 添加工作经验/教育经历
 *
 */
@Module
public class AddEduModule {
    private AddEduContract.View view;

    public AddEduModule(AddEduContract.View view) {
        this.view = view;
    }

    @Provides
    public AddEduContract.View provideView() {
        return view;
    }
}
