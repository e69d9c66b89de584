package com.evratix.thinksnsplus.modules.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

/**
 * The page that reports content. So far only how it is opened, with what is reported; the page
 * itself comes with the report screen.
 */
public class ReportActivity extends AppCompatActivity {

    public static final String BUNDLE_REPORT_RESOURCE_DATA = "report_resource_data";

    public static void start(Activity activity, ReportResourceBean reportResourceBean) {
        activity.startActivity(new Intent(activity, ReportActivity.class)
                .putExtra(BUNDLE_REPORT_RESOURCE_DATA, (Parcelable) reportResourceBean));
    }
}
