package com.evratix.thinksnsplus.modules.chat.select;

import android.support.v7.app.AppCompatActivity;

/**
 * Picking friends to start a group chat with.
 * So far only the page that the message tab opens; the page itself comes with its own screens.
 */
public class SelectFriendsActivity extends AppCompatActivity {
}
