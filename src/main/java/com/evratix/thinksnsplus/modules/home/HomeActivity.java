package com.evratix.thinksnsplus.modules.home;

import android.support.v7.app.AppCompatActivity;

/**
 * The home shell, where the launcher sends the user. Its tabs, presenter and component are not in
 * the build yet (README: where the start stops).
 */
public class HomeActivity extends AppCompatActivity {
}
