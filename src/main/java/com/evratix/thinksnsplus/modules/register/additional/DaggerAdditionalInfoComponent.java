/*
 * Builds the additional-info graph: the builder needs both the app component and the module, and
 * each inject call creates a fresh presenter, injects its application, then runs its setup, and
 * only then gives it to the activity.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

import dagger.internal.Preconditions;

/**
 * Gives an AddtionalInfoActivity a new AdditionalInfoPresenter over the module's view, the app's
 * user repository and the upload client; the presenter hands itself to the view as it is injected.
 */
public final class DaggerAdditionalInfoComponent implements AdditionalInfoComponent {

    private final AppComponent appComponent;
    private final AdditionalInfoModule additionalInfoModule;

    private DaggerAdditionalInfoComponent(Builder builder) {
        appComponent = builder.appComponent;
        additionalInfoModule = builder.additionalInfoModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AddtionalInfoActivity activity) {
        // Each inject call creates a separate presenter; the view comes from the module and must
        // not be null, and the upload client is built on the app component's service manager.
        AdditionalInfoPresenter presenter = new AdditionalInfoPresenter(
                Preconditions.checkNotNull(additionalInfoModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
                AppApplication.getInstance().getUserInfoRepository(),
                new ChatDataSource(appComponent.serviceManager()));
        // The application is given as a method reference on the app component instead of an
        // instance.
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        // Runs only after the application has been injected above.
        PresenterInjector.injectSetup(presenter);
        // The activity gets the presenter through a supplier that always returns this same
        // instance.
        BaseActivityInjector.injectPresenter(activity, () -> presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AdditionalInfoModule additionalInfoModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected here at once, rather than when build runs.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder additionalInfoModule(AdditionalInfoModule additionalInfoModule) {
            this.additionalInfoModule = Preconditions.checkNotNull(additionalInfoModule);
            return this;
        }

        public AdditionalInfoComponent build() {
            // Both dependencies are required; building without either throws an
            // IllegalStateException naming the missing type.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (additionalInfoModule == null) {
                throw new IllegalStateException(AdditionalInfoModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAdditionalInfoComponent(this);
        }
    }
}
