/*
 * Shows a title and a rule text passed as intent extras; the static starter builds that intent and
 * works from any context.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A rule text under its title, e.g. the lottery's rules from the site's configuration.
 */
public class UserRuleActivity extends AppCompatActivity {

    /**
     * Keys read back in onCreate; a missing extra leaves its TextView empty, since setText treats
     * null as empty text.
     */
    public static final String BUNDLE_RULE = "bundle_rule";
    public static final String BUNDLE_TITLE = "bundle_title";

    public static void startUserRuleActivity(Context context, String rule, String title) {
        Intent intent = new Intent(context, UserRuleActivity.class);
        intent.putExtra(BUNDLE_RULE, rule);
        intent.putExtra(BUNDLE_TITLE, title);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rule);
        ((TextView) findViewById(R.id.tv_rule_title)).setText(getIntent().getStringExtra(BUNDLE_TITLE));
        ((TextView) findViewById(R.id.tv_rule_content)).setText(getIntent().getStringExtra(BUNDLE_RULE));
    }
}
