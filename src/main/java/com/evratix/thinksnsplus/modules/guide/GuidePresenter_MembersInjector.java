/*
 * Fills a constructed GuidePresenter's members from three providers: the Application, the dynamic
 * repository and the advert local source. injectMembers applies them in a fixed order, while the
 * static injectDataSource sets only the advert source.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AllAdvertLocalSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidePresenter_MembersInjector implements MembersInjector<GuidePresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<AllAdvertLocalSource> dataSourceProvider;

  public GuidePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<AllAdvertLocalSource> dataSourceProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<GuidePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<AllAdvertLocalSource> dataSourceProvider) {  
      return new GuidePresenter_MembersInjector(
          applicationProvider, baseDynamicRepositoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(GuidePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is set before initPresenter runs, and initPresenter runs before the
    // repository and local source are set. Any setup initPresenter performs therefore sees the
    // application but not yet the repository or localDataSource.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.initPresenter(instance);
    BaseInjector.injectRepository(instance, baseDynamicRepositoryProvider);
    // This direct field write works because localDataSource is package-private and this class is
    // in the same package; each call pulls a new value from the provider.
    instance.localDataSource = dataSourceProvider.get();
  }

  public static void injectDataSource(GuidePresenter instance, Provider<AllAdvertLocalSource> dataSourceProvider) {  
    instance.localDataSource = dataSourceProvider.get();
  }
}
