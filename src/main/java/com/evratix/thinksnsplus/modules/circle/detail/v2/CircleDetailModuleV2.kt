/*
 * Dagger module that returns its constructor's view whenever CircleDetailContractV2.View is
 * requested.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2

import dagger.Module
import dagger.Provides

@Module
class CircleDetailModuleV2(val view:CircleDetailContractV2.View) {
   @Provides
   fun provideCircleDetailContractV2View():CircleDetailContractV2.View=view

}
