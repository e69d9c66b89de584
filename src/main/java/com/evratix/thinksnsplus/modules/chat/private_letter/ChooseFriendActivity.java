package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.Letter;

/**
 * The page that picks the friends a letter (e.g. a dynamic) is sent to. So far only how it is
 * opened, with the letter; the page itself comes with the chat screens.
 */
public class ChooseFriendActivity extends AppCompatActivity {

    public static final String BUNDLE_LETTER = "letter";

    public static void start(Activity activity, Letter letter) {
        activity.startActivity(new Intent(activity, ChooseFriendActivity.class).putExtra(BUNDLE_LETTER, (Parcelable) letter));
    }
}
