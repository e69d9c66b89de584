package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * The detail page of a circle. So far only how it is opened, by the circle's id; the page itself
 * comes with the circle detail screen.
 */
public class CircleDetailActivity extends AppCompatActivity {

    public static final String BUNDLE_CIRCLE_ID = "circle_id";

    public static void startCircleDetailActivity(Context context, Long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(BUNDLE_CIRCLE_ID, circleId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
