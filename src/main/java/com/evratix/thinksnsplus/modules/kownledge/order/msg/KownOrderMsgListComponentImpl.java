/*
 * Builds the dependency graph for the knowledge order message list and injects its fragment.
 * initialize chains the providers. The application and the service manager come from the
 * AppComponent, and from them come the dynamic repository, the KownledgeRepository and the
 * MessageDataSource. These four feed the presenter's members injector, which, with the module's
 * view, feeds a cached presenter provider. That provider feeds the fragment injector. Builder
 * requires both the message list module and the AppComponent before build() returns a component.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.local.MessageDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KownOrderMsgListComponentImpl implements KownOrderMsgListPresenterComponent {
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;
    private Provider<KownledgeRepository> dataRepositoryProvider;
    private Provider<MessageDataSource> messageDataSourceProvider;
    private MembersInjector<KownOrderMsgListPresenter> kownOrderMsgListPresenterMembersInjector;
    private MembersInjector<KownOrderMsgListFragment> kownOrderMsgListFragmentMembersInjector;
    private Provider<KownOrderMsgListContract.View> viewProvider;
    private Provider<KownOrderMsgListPresenter> kownOrderMsgListPresenterProvider;

    @Override
    public void inject(KownOrderMsgListFragment fragment) {
        injectFragment(fragment);
    }

    private KownOrderMsgListComponentImpl(Builder builder){
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Each create call stores the provider references it is given at that moment, so the
     * assignments must keep this order. Moving one below its first use would pass null along.
     */
    private void initialize(final Builder builder){

        this.applicationProvider =
                new Factory<Application>() {
                    // Captured once, when the factory is made. Each get() then calls the
                    // AppComponent again and throws NullPointerException on a null result.
                    private final AppComponent appComponent = builder.appComponent;
                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dynamicRepositoryMembersInjector =
                ApplicationRepositoryFactory.create(applicationProvider);

        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;
                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Needs the members injector made from the application provider above, plus the service
        // manager.
        this.dynamicRepositoryProvider =
                DynamicRepositoryFactory.create(
                        dynamicRepositoryMembersInjector, serviceManagerProvider);

        this.dataRepositoryProvider =
                DynamicDataSourceFactory.create(
                        serviceManagerProvider);

        // The message data source gets a no-op members injector, so nothing is injected into it
        // after construction; its only provider input is the application.
        this.messageDataSourceProvider = MessageDataSourceFactory.create(MembersInjectors.noOp() , applicationProvider);

        // The argument order must match the injector's create signature: application, dynamic
        // repository, KownledgeRepository, message data source.
        this.kownOrderMsgListPresenterMembersInjector = KownOrderMsgListPresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider,dataRepositoryProvider,messageDataSourceProvider);

        // The view is taken from the module given to the builder.
        this.viewProvider = KownOrderMsgListViewModule.create(builder.kownOrderMsgListModule);

        // one presenter instance per component
        this.kownOrderMsgListPresenterProvider = DoubleCheck.provider(KownOrderMsgListPresenterFactory.create(kownOrderMsgListPresenterMembersInjector, viewProvider));

        // Assigned last because it depends on the presenter provider, which in turn depends on
        // every provider above.
        this.kownOrderMsgListFragmentMembersInjector = KownOrderMsgListFragmentMembersInjector.create(kownOrderMsgListPresenterProvider);
    }

    /**
     * inject() forwards here; the fragment's presenter field is filled by the injector built in
     * initialize.
     */
    public void injectFragment(KownOrderMsgListFragment fragment) {
        kownOrderMsgListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder{
        private KownOrderMsgListModule kownOrderMsgListModule;
        private AppComponent appComponent;
        private Builder(){

        }

        /**
         * Throws IllegalStateException naming the first missing part, checking the module before
         * the AppComponent.
         */
        public KownOrderMsgListPresenterComponent build(){
            if(kownOrderMsgListModule == null) {
                throw new IllegalStateException(
                        KownOrderMsgListModule.class.getCanonicalName() + " must be set");
            }
            if(appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new KownOrderMsgListComponentImpl(this);
        }

        /**
         * Null is rejected at once with NullPointerException, so build() reports a module only
         * when it was never set.
         */
        public Builder setKownOrderMsgListModule(KownOrderMsgListModule messageListModule){
            kownOrderMsgListModule = Preconditions.checkNotNull(messageListModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
