/*
 * Hosts the circle form. launch opens it with no extras, so the fragment starts in create mode.
 * componentInject builds the presenter by hand with a circle repository and a chat data source
 * that share the app component's service manager, then sets its application and injectable
 * methods.
 */
package com.evratix.thinksnsplus.modules.circle.create.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

/**
 * Creating a circle (or an organization); the circle info screen is the same form for a circle
 * that exists.
 */
public class CreateCircleActivityV2 extends TSActivity<CreateCircleContractV2.Presenter, CreateCircleFragmentV2> {

    public static void launch(Context context) {
        Intent intent = new Intent(context, CreateCircleActivityV2.class);
        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The name the post-type picker and the old friends list use for {@link #launch}.
     */
    public static void start(Context context) {
        launch(context);
    }

    @Override
    protected CreateCircleFragmentV2 getFragment() {
        // Extras pass straight through; launch sets none, so no circle is given and the form
        // creates one.
        return CreateCircleFragmentV2.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        CreateCirclePresenter presenter = new CreateCirclePresenter(mContanierFragment,
                new BaseCircleRepository(appComponent.serviceManager()), new ChatDataSource(appComponent.serviceManager()));
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        PresenterInjector.injectMethods(presenter);
        mPresenter = presenter;
    }
}
