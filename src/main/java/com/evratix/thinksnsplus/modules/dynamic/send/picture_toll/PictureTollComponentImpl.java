/*
 * Supplies a PictureTollFragment with its DynamicRepository, built from services exposed by an
 * AppComponent. The builder must receive an AppComponent before build() will create the component.
 * initialize() then chains providers in a fixed order: ServiceManager and Application providers,
 * then a DynamicRepository factory that takes both, then a members injector that takes the
 * repository provider. inject() hands the fragment to that injector.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictureTollComponentImpl implements PictureTollComponent {
  private Provider<ServiceManager> remoteServiceManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<DynamicRepository> repositoryProvider;
  private MembersInjector<PictureTollFragment> membersInjector;

  @Override
  public void inject(Object instance) {
    // The cast throws ClassCastException for anything that is not a PictureTollFragment.
    injectFragment((PictureTollFragment) instance);
  }

  /**
   * Only build() calls this, and build() has already rejected a missing AppComponent.
   */
  private PictureTollComponentImpl(PictureTollComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static PictureTollComponentBuilder builder() {
    return new PictureTollComponentBuilder();
  }

  private void initialize(final PictureTollComponentBuilder builder) {

    // Each get() asks the AppComponent again, and checkNotNull throws NullPointerException if that
    // call returns null.
    this.remoteServiceManagerProvider =
        new Factory<ServiceManager>() {
          // The AppComponent is captured when this factory is created, so calling appComponent()
          // on the builder later does not change it.
          private final AppComponent appComponent = builder.component;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };


    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.component;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };


    // This reads both provider fields, so they must be assigned above it or the factory would
    // receive null.
    this.repositoryProvider =
        DynamicRepository_Factory.create(remoteServiceManagerProvider, applicationProvider);


    // This is created last because it needs the repository provider built just above.
    this.membersInjector = PictureTollFragmentMembersInjector.create(repositoryProvider);
  }

  public void injectFragment(PictureTollFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class PictureTollComponentBuilder {
    private AppComponent component;

    private PictureTollComponentBuilder() {}

    public PictureTollComponent build() {
      // Calling build() without appComponent() throws IllegalStateException naming the
      // AppComponent class.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PictureTollComponentImpl(this);
    }

    public PictureTollComponentBuilder appComponent(AppComponent component) {
      // A null component is rejected here, at set time, not later in build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
