/*
 * Stores the View given at construction and supplies it to Dagger as MineV2Contract.View.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import dagger.Module;
import dagger.Provides;

@Module

public class MineV2Module {
  private MineV2Contract.View view;
  public MineV2Module(MineV2Contract.View view) {
    this.view = view;
  }

  @Provides
  public MineV2Contract.View provideView() {
    return view;
  }
}
