/*
 * Holds the view passed in by the caller and supplies it as MyCodeContract.View to the component
 * graph.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import dagger.Module;
import dagger.Provides;

@Module
public class MyCodeModule {
  private MyCodeContract.View view;

  public MyCodeModule(MyCodeContract.View view) {
    this.view = view;
  }

  @Provides
  public MyCodeContract.View provideView() {
    return view;
  }
}
