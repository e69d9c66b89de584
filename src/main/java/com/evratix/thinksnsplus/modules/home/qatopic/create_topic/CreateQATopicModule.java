/*
 * Dagger module that holds the view given to its constructor and supplies it as the
 * CreateQATopicContract.View binding.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateQATopicModule {
    CreateQATopicContract.View view;

    public CreateQATopicModule(CreateQATopicContract.View view) {
        this.view = view;
    }

    @Provides
    CreateQATopicContract.View provideView() {
        return view;
    }
}
