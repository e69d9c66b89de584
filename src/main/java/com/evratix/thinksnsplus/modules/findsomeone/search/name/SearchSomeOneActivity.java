package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.support.v7.app.AppCompatActivity;

/**
 * Finding someone by name, to add as a friend.
 * So far only the page that the message tab opens; the page itself comes with its own screens.
 */
public class SearchSomeOneActivity extends AppCompatActivity {
}
