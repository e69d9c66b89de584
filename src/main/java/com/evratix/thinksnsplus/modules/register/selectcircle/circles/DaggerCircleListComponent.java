/*
 * Wires the circle list page without an injection framework. The Builder collects the app
 * component and the page module, and build() refuses to go on until both are set. inject() then
 * creates a new presenter for every fragment it is given. The fragment's field is assigned only
 * after both PresenterInjector steps have run on that presenter.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle.circles;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.internal.Preconditions;

/**
 * Gives a CircleListFragment a new CircleListPresenter over the module's view and the app's
 * circle client; the presenter hands itself to the view as it is injected.
 */
public final class DaggerCircleListComponent implements InjectComponent<CircleListFragment> {

    /**
     * Set once from the Builder. Both fields are non-null, because build() checks them before the
     * constructor runs.
     */
    private final AppComponent appComponent;
    private final CircleListModule circleListModule;

    private DaggerCircleListComponent(Builder builder) {
        appComponent = builder.appComponent;
        circleListModule = builder.circleListModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CircleListFragment fragment) {
        // Each call creates a new presenter and a new BaseCircleRepository, so two injected
        // fragments share neither. A null view from the module fails here with
        // NullPointerException, not later inside the presenter.
        CircleListPresenter presenter = new CircleListPresenter(
                Preconditions.checkNotNull(circleListModule.provideCircleListContractView(), "Cannot return null from a non-@Nullable @Provides method"),
                new BaseCircleRepository(appComponent.serviceManager()));
        // The application is passed as a method reference, so appComponent is asked for it only
        // when the injector calls the reference, not at this line.
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        PresenterInjector.injectSetup(presenter);
        fragment.circleListPresenter = presenter;
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CircleListModule circleListModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected in the setter, so build() only has to catch a setter that was never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder circleListModule(CircleListModule circleListModule) {
            this.circleListModule = Preconditions.checkNotNull(circleListModule);
            return this;
        }

        public DaggerCircleListComponent build() {
            // Both checks run before construction, and each message names the missing type by its
            // canonical name.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (circleListModule == null) {
                throw new IllegalStateException(CircleListModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerCircleListComponent(this);
        }
    }
}
