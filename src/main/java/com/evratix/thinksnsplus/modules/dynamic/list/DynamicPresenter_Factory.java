/*
 * Builds DynamicPresenter instances for dependency injection. The constructor keeps one provider
 * for each presenter constructor argument, plus a members injector. Each get() pulls a fresh value
 * from every provider, constructs the presenter, then runs the members injector on it before
 * returning it. Nothing is cached, so each call yields a new presenter with freshly provided
 * collaborators.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.thinksnsplus.data.source.a.AdvertRepository;
import com.evratix.thinksnsplus.data.source.a.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a DynamicPresenter and injects its members; each get builds a new one.
 */
public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
    /**
     * Runs on each presenter only after its constructor finishes, so field or method injection
     * always sees a fully built object.
     */
    private final MembersInjector<DynamicPresenter> membersInjector;

    /**
     * Each provider is asked exactly once per get(), in the order the DynamicPresenter constructor
     * takes its arguments.
     */
    private final Provider<DynamicContract.View> viewProvider;

    private final Provider<AdvertRepository> advertRepositoryProvider;

    private final Provider<DynamicDataSource> dynamicDataSourceProvider;

    private final Provider<BaseCircleRepository> circleRepositoryProvider;

    private final Provider<ReportRepositoryProvider> reportRepositoryProvider;

    public DynamicPresenter_Factory(MembersInjector<DynamicPresenter> membersInjector,
                                    Provider<DynamicContract.View> viewProvider,
                                    Provider<AdvertRepository> advertRepositoryProvider,
                                    Provider<DynamicDataSource> dynamicDataSourceProvider,
                                    Provider<BaseCircleRepository> circleRepositoryProvider,
                                    Provider<ReportRepositoryProvider> reportRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.advertRepositoryProvider = advertRepositoryProvider;
        this.dynamicDataSourceProvider = dynamicDataSourceProvider;
        this.circleRepositoryProvider = circleRepositoryProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
    }

    @Override
    public DynamicPresenter get() {
        // Constructor injection happens first, then members injection.
        // MembersInjectors.injectMembers returns the instance it was given, so the caller receives
        // the same presenter, now injected.
        return MembersInjectors.injectMembers(membersInjector, new DynamicPresenter(viewProvider.get(),
                advertRepositoryProvider.get(), dynamicDataSourceProvider.get(), circleRepositoryProvider.get(),
                reportRepositoryProvider.get()));
    }

    /**
     * Static entry point that only forwards its six arguments, in the same order, to the
     * constructor.
     */
    public static Factory<DynamicPresenter> create(MembersInjector<DynamicPresenter> membersInjector,
                                                   Provider<DynamicContract.View> viewProvider,
                                                   Provider<AdvertRepository> advertRepositoryProvider,
                                                   Provider<DynamicDataSource> dynamicDataSourceProvider,
                                                   Provider<BaseCircleRepository> circleRepositoryProvider,
                                                   Provider<ReportRepositoryProvider> reportRepositoryProvider) {
        return new DynamicPresenter_Factory(membersInjector, viewProvider, advertRepositoryProvider,
                dynamicDataSourceProvider, circleRepositoryProvider, reportRepositoryProvider);
    }
}
