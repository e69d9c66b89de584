package com.evratix.thinksnsplus.modules.kownledge.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

/**
 * Creating or editing a knowledge item. No file holds the editor's screen (its fragment, layout
 * or presenter), so the page stays empty.
 */
public class CreateKownledgeActivity extends AppCompatActivity {

    public static void start(Context context, KownledgeBean kownledgeBean) {
        Intent intent = new Intent(context, CreateKownledgeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_data_kownledge", kownledgeBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
