/*
 * Wires the object graph for the code screen: initialize chains providers so that Application and
 * ServiceManager come from the AppComponent, a repository is built from them, a SharePolicy comes
 * from ShareModule and the view from MyCodeModule, and all of these feed one presenter that inject
 * hands to the activity. The builder must receive all three dependencies before build. initialize
 * runs once, in the constructor, so every later inject call reuses the same provider chain.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyCodeComponent implements MyCodeComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepository;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<SharePolicy> sharePolicyProvider;

  private MembersInjector<MyCodePresenter> presenterMembersInjector;

  private Provider<MyCodeContract.View> viewProvider;

  private Provider<MyCodePresenter> presenterProvider;

  private MembersInjector<MyCodeActivity> activityMembersInjector;

  private DaggerMyCodeComponent(MyCodeComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MyCodeComponentBuilder builder() {
    return new MyCodeComponentBuilder();
  }

  private void initialize(final MyCodeComponentBuilder builder) {

    // Each get() asks the AppComponent again and throws NullPointerException if it returns null.
    // The builder's appComponent is captured when this object is created inside initialize.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository's members injector receives only the Application, while the ServiceManager
    // goes in through the factory below, so both providers must exist before
    // dynamicRepositoryProvider is made.
    this.dynamicRepository = BaseDynamicRepository_MembersInjector.create(applicationProvider);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is not wrapped in DoubleCheck here, unlike the presenter provider.
    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(dynamicRepository, serviceManagerProvider);

    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    this.presenterMembersInjector =
        MyCodePresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, sharePolicyProvider);

    this.viewProvider = MyCodeModule_ProvideViewFactory.create(builder.myCodeModule);

    // DoubleCheck caches the first presenter it builds, so two activities injected by this same
    // component would share one presenter bound to the single view held by MyCodeModule.
    this.presenterProvider =
        DoubleCheck.provider(MyCodePresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector = MyCodeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MyCodeActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class MyCodeComponentBuilder {
    private MyCodeModule myCodeModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private MyCodeComponentBuilder() {}

    /**
     * The checks run in the order shareModule, myCodeModule, appComponent, and the first unset one
     * names its class in the IllegalStateException. For example, a builder with nothing set
     * reports ShareModule.
     */
    public MyCodeComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (myCodeModule == null) {
        throw new IllegalStateException(MyCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCodeComponent(this);
    }

    /**
     * Each setter rejects null immediately through checkNotNull, so the null checks in build only
     * catch a setter that was never called. Calling a setter again replaces the earlier value.
     */
    public MyCodeComponentBuilder myCodeModule(MyCodeModule myCodeModule) {
      this.myCodeModule = Preconditions.checkNotNull(myCodeModule);
      return this;
    }

    public MyCodeComponentBuilder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public MyCodeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
