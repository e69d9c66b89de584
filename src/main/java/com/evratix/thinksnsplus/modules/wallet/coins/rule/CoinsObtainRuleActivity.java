/*
 * Lists the ways to earn coins, from tasks handed over in the launching intent. start writes the
 * list into the extra, and onCreate reads it back and adds one text row per task.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * How to earn coins: each task with what it asks and the coins it gives.
 */
public class CoinsObtainRuleActivity extends AppCompatActivity {
    private static final String BUNDLE_TASKS = "tasks";

    public static void start(Context context, List<CydatraTaskBean> tasks) {
        Intent intent = new Intent(context, CoinsObtainRuleActivity.class);
        // Copying into an ArrayList gives a Serializable list whatever List type was passed in.
        // Each task is written along with the list, so CydatraTaskBean must serialize too.
        intent.putExtra(BUNDLE_TASKS, new ArrayList<>(tasks));
        // On Android, starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            // the coins presenter opens it from the application
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_obtain_rule);
        LinearLayout tasks = findViewById(R.id.ll_tasks);
        // Rows are built in code, one per task and in the order given; an empty list leaves the
        // container empty.
        for (CydatraTaskBean task : (List<CydatraTaskBean>) getIntent().getSerializableExtra(BUNDLE_TASKS)) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.wallet_coins_task, task.getName(), task.getDescription(), task.getAmount()));
            tasks.addView(row);
        }
    }
}
