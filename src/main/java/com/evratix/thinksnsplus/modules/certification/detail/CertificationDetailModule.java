/*
 * Dagger module that holds the certification detail view given at construction and provides it,
 * unchanged, to the component's graph.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationDetailModule {

    private final CertificationDetailContract.View view;

    public CertificationDetailModule(CertificationDetailContract.View view) {
        this.view = view;
    }

    @Provides
    CertificationDetailContract.View provideView() {
        return view;
    }
}
