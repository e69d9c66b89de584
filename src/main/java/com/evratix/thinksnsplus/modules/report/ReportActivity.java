/*
 * Opens the report screen for one item and wires it together. start() puts the item into the
 * intent extras, and getFragment() hands those extras unchanged to ReportFragment as its
 * arguments. componentInject() builds a ReportPresenter with that fragment as its view and a
 * repository over the app's service manager. The other two start names only forward to start().
 */
package com.evratix.thinksnsplus.modules.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;

/**
 * The page that reports content: a dynamic, a user, goods, knowledge or a chapter, given as a
 * ReportResourceBean.
 */
public class ReportActivity extends TSActivity<ReportContract.Presenter, ReportFragment> {

    public static final String BUNDLE_REPORT_RESOURCE_DATA = "report_resource_data";

    public static void start(Context context, ReportResourceBean reportResourceBean) {
        // The cast selects the Parcelable overload of putExtra, matching the getParcelable read in
        // the fragment. A bean that is not Parcelable fails here with ClassCastException.
        Intent intent = new Intent(context, ReportActivity.class)
                .putExtra(BUNDLE_REPORT_RESOURCE_DATA, (Parcelable) reportResourceBean);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The name the chapter and user video pages use for {@link #start(Context, ReportResourceBean)}.
     */
    public static void startReportActivity(Context context, ReportResourceBean reportResourceBean) {
        start(context, reportResourceBean);
    }

    /**
     * The name the goods detail uses for {@link #start(Context, ReportResourceBean)}.
     */
    public static void startReport(Context context, ReportResourceBean reportResourceBean) {
        start(context, reportResourceBean);
    }

    @Override
    protected Fragment getFragment() {
        return ReportFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        // mContanierFragment becomes the presenter's view, so this step relies on the fragment
        // already existing when it runs.
        ReportPresenter presenter = new ReportPresenter(mContanierFragment, new ReportRepositoryProvider(appComponent.serviceManager()));
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        PresenterInjector.injectMethods(presenter);
        // mPresenter is assigned only after the application and method injection steps have both
        // run.
        mPresenter = presenter;
    }
}
