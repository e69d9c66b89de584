/*
 * Single text editor whose starting text and returned text travel under the same extra key. Type
 * and user id are read back only when Save is tapped, to choose between returning the text at once
 * and first saving a friend's remark on the server.
 */
package com.evratix.thinksnsplus.modules.register.additional.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.register.additional.AdditionalInfoFragment;

import org.simple.eventbus.EventBus;

/**
 * Edits one text: the intro of the registering user (type 0), or the remark on a friend (type 3,
 * of the user given). Saving hands the text back as the result under
 * AdditionalInfoFragment.BUNDLE_INTRO_TEXT; a friend's remark is saved on the server first, then
 * posted to the friend's settings page.
 */
public class PersonIntroActivity extends Activity {
    private static final String BUNDLE_TYPE = "bundle_type";
    private static final String BUNDLE_USER_ID = "bundle_user_id";
    /**
     * Only this type triggers the server save; every other type, including the intro's 0, just
     * returns the text.
     */
    private static final int TYPE_REMARK = 3;

    public static void start(Activity activity, int type, String text, int requestCode) {
        start(activity, type, text, null, requestCode);
    }

    public static void start(Activity activity, int type, String text, Long userId, int requestCode) {
        Intent intent = new Intent(activity, PersonIntroActivity.class);
        intent.putExtra(BUNDLE_TYPE, type);
        // A missing user id is stored as 0L, the same default getLongExtra uses when reading it
        // back.
        intent.putExtra(BUNDLE_USER_ID, userId == null ? 0L : userId);
        intent.putExtra(AdditionalInfoFragment.BUNDLE_INTRO_TEXT, text);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_intro);
        EditText intro = findViewById(R.id.et_register_intro);
        intro.setText(getIntent().getStringExtra(AdditionalInfoFragment.BUNDLE_INTRO_TEXT));
        findViewById(R.id.tv_register_intro_save).setOnClickListener(v -> {
            String text = intro.getText().toString();
            // The type defaults to 0 when absent, which takes the plain return path.
            if (getIntent().getIntExtra(BUNDLE_TYPE, 0) == TYPE_REMARK) {
                // A new repository is built on each save from the app component's service manager;
                // CreateKownledgeActivity.save runs the remark request and calls the lambda with
                // its data.
                CreateKownledgeActivity.save(this, new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                        .setFriendRemark(getIntent().getLongExtra(BUNDLE_USER_ID, 0L), text), data -> {
                    // Posted under this tag, so subscribers for friend remark updates receive the
                    // new text.
                    EventBus.getDefault().post(text, "event_update_friend_remarks");
                    setResult(RESULT_OK, new Intent().putExtra(AdditionalInfoFragment.BUNDLE_INTRO_TEXT, text));
                });
                // Stops here so that the result is set only inside the callback, after the server
                // save, and not right away by the lines below.
                return;
            }
            // The text goes back as typed, even when empty.
            setResult(RESULT_OK, new Intent().putExtra(AdditionalInfoFragment.BUNDLE_INTRO_TEXT, text));
            finish();
        });
    }
}
