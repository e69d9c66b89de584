/*
 * Supplies the SchoolListContract.View by calling SchoolSearchPresenterModule.provideSchoolView()
 * on every get(), with no caching of its own.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolListViewFactory implements Factory<SchoolListContract.View> {

    private final SchoolSearchPresenterModule module;

    @Override
    public SchoolListContract.View get() {
        return provideView();
    }

    public SchoolListViewFactory(SchoolSearchPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * A null result throws NullPointerException with the message below, so a presenter never
     * receives a null view through this factory.
     */
    public SchoolListContract.View provideView() {
        return Preconditions.checkNotNull(module.provideSchoolView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SchoolListContract.View> create(SchoolSearchPresenterModule module) {
        return new SchoolListViewFactory(module);
    }
}
