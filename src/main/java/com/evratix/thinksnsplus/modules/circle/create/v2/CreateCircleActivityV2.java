package com.evratix.thinksnsplus.modules.circle.create.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Creating a circle (an organization). So far only how it is opened; the page itself comes with
 * the create-circle screens.
 */
public class CreateCircleActivityV2 extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, CreateCircleActivityV2.class);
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
}
