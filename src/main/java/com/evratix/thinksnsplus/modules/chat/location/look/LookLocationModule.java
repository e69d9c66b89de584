/*
 * Holds the view given at construction and supplies it as the LookLocationContract.View binding; a
 * null view is stored without complaint.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import dagger.Module;
import dagger.Provides;

@Module
public class LookLocationModule {
  private LookLocationContract.View lookLocationView;

  public LookLocationModule(LookLocationContract.View view) {
    lookLocationView = view;
  }

  @Provides
  public LookLocationContract.View provideView() {
    return this.lookLocationView;
  }
}
