package com.evratix.thinksnsplus.modules.home.mine2.realname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Real-name verification. So far only how it is opened: the bundle carries the user's current
 * verification under "bundle_data"; the page itself comes with the verification screens.
 */
public class RealNameActivity extends AppCompatActivity {

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The name the organization list uses for {@link #start}.
     */
    public static void startRealNameActivity(Context context, Bundle bundle) {
        start(context, bundle);
    }
}
