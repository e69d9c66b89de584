/*
 * Holds the view given to its constructor and returns it from provideView, the only
 * LotteryContract.View source in the graph.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import dagger.Module;
import dagger.Provides;

@Module
public class LotteryModule {
  private LotteryContract.View view;

  @Provides
  public LotteryContract.View provideView() {
    return view;
  }


  public LotteryModule(LotteryContract.View view) {
    this.view = view;
  }

}
