/*
 * Builds the dependencies for the new-message-tip settings screen from a NewMsgTipSettingModule
 * and the app-wide AppComponent, both of which the Builder requires before build(). initialize()
 * chains the providers. AppComponent supplies the Application and the ServiceManager, and these
 * build the dynamic repository. The Application and the repository feed the presenter's members
 * injector, and that injector plus the module's view feed the presenter provider. inject() hands
 * an activity to the activity members injector, which draws from that provider. The presenter
 * provider is not wrapped in DoubleCheck, so nothing in this component caches a presenter between
 * get() calls.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMsgTipSettingComponentImpl implements NewMsgTipSettingComponent {
  private Provider<NewMsgTipSettingContract.View> viewProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
  private Provider<Application> applicationProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<NewMsgTipSettingPresenter> newMsgTipSettingPresenterProvider;
  private MembersInjector<NewMsgTipSettingPresenter> newMsgTipSettingPresenterMembersInjector;
  private MembersInjector<NewMsgTipSettingActivity> newMsgTipSettingActivityMembersInjector;

  private NewMsgTipSettingComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() asks AppComponent again instead of caching the result, and a null Application
    // becomes a NullPointerException carrying the given message.
    this.applicationProvider = new Factory<Application>() {
      // Copies the builder's AppComponent reference when the factory is created, so later changes
      // to the builder do not reach this factory.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return provideApplication(); }
      
      public Application provideApplication() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Providers are assigned in dependency order. Each create call stores the current field value,
    // so building a consumer before its provider would capture null.
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(
            applicationProvider);
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return provideServiceManager(); }
      
      public ServiceManager provideServiceManager() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector,
            serviceManagerProvider);
    this.newMsgTipSettingPresenterMembersInjector =
        NewMsgTipSettingPresenterMembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);
    // The view comes from the module handed to the builder, which build() has already checked is
    // non-null.
    this.viewProvider = NewMsgTipSettingViewFactory.create(builder.newMsgTipSettingModule);
    this.newMsgTipSettingPresenterProvider =
        NewMsgTipSettingPresenterFactory.create(newMsgTipSettingPresenterMembersInjector, viewProvider);
    this.newMsgTipSettingActivityMembersInjector =
        NewMsgTipSettingActivityMembersInjector.create(newMsgTipSettingPresenterProvider);
  }

  @Override
  public void inject(NewMsgTipSettingActivity activity) {
    newMsgTipSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewMsgTipSettingModule newMsgTipSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    public NewMsgTipSettingComponent build() {
      // Both the module and AppComponent are required. Whichever is missing first fails build()
      // with an IllegalStateException naming its class.
      if (newMsgTipSettingModule == null) {
        throw new IllegalStateException(
            NewMsgTipSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewMsgTipSettingComponentImpl(this);
    }

    public Builder newMsgTipSettingModule(NewMsgTipSettingModule newMsgTipSettingModule) {
      // A null module is rejected here with NullPointerException, so build() only sees null when
      // this setter was never called.
      this.newMsgTipSettingModule = Preconditions.checkNotNull(newMsgTipSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
