/*
 * Drives the post flow from a logged-in home screen into the post-type picker, then checks what
 * each choice starts. openPicker leaves the picker ready with its grid filled. choose taps a grid
 * row by its label and returns the intent that tap started. Both read launched screens through
 * next(), which takes intents one at a time from the application's queue of started activities, so
 * earlier starts must be drained first.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home shell's post button opens the post-type picker; each entry opens what it posts.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDynamicTypeActivityTest {

    /**
     * Started fresh before every test and stopped after it, so each test sees only the data it
     * inserts.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Robolectric removes each intent from the queue as it returns it, and returns null once the
     * queue is empty.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Logs in, taps the home shell's post button and opens the picker it starts.
     */
    private SelectDynamicTypeActivity openPicker() {
        HomeActivityTest.logIn(server, "Ann");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Empties the queue of whatever HomeActivity started during setup, so the next intent
        // taken is the one the post button starts.
        while (next() != null) {
        }
        home.findViewById(R.id.fl_post).performClick();
        Intent intent = next();
        assertEquals(SelectDynamicTypeActivity.class.getName(), intent.getComponent().getClassName());
        SelectDynamicTypeActivity picker = Robolectric.buildActivity(SelectDynamicTypeActivity.class, intent).setup().get();
        // Runs work posted to the main looper so the picker's grid has its rows before the caller
        // reads them.
        ShadowLooper.idleMainLooper();
        return picker;
    }

    /**
     * Finds the row by its shown text, not its position. It requires the picker to finish on the
     * tap and fails if no row carries the label.
     */
    private static Intent choose(SelectDynamicTypeActivity picker, int text) {
        RecyclerView grid = picker.findViewById(R.id.select_dynamic_parent);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // contentEquals compares a String with the CharSequence from getText, which need not
            // be a String.
            if (picker.getString(text).contentEquals(((TextView) grid.getChildAt(i)).getText())) {
                grid.getChildAt(i).performClick();
                assertTrue(picker.isFinishing());
                return next();
            }
        }
        throw new AssertionError(picker.getString(text) + " is not listed");
    }

    @Test
    public void thePostButtonListsThePostTypesAndTheStoryOpensTheSendScreen() {
        SelectDynamicTypeActivity picker = openPicker();
        RecyclerView grid = picker.findViewById(R.id.select_dynamic_parent);
        // The expected labels, in the order the grid must show them.
        int[] types = {R.string.send_story, R.string.send_sos, R.string.send_help, R.string.send_create_circle,
                R.string.send_mask, R.string.send_find_friend};
        assertEquals(types.length, grid.getChildCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(picker.getString(types[i]), ((TextView) grid.getChildAt(i)).getText().toString());
        }

        Intent send = choose(picker, R.string.send_story);
        assertEquals(SendDynamicActivity.class.getName(), send.getComponent().getClassName());
        // The send screen receives its setup as a parcelable bean; a story chosen from the grid
        // belongs to "feed" with type 1.
        SendDynamicDataBean story = send.getParcelableExtra(SendDynamicActivity.BUNDLE_SEND_DYNAMIC_DATA);
        assertEquals("feed", story.getDynamicBelong());
        assertEquals(1, story.getDynamicType());
    }

    @Test
    public void photosPickedInThePickerOpenTheSendScreenAsAStory() {
        SelectDynamicTypeActivity picker = openPicker();
        ImageBean photo = new ImageBean();
        photo.setImgUrl("river.png");
        // what the photo selector answers
        picker.getContanierFragment().getPhotoSuccess(Collections.singletonList(photo));

        SendDynamicDataBean story = next().getParcelableExtra(SendDynamicActivity.BUNDLE_SEND_DYNAMIC_DATA);
        assertEquals("feed", story.getDynamicBelong());
        // The same "feed" belonging as a story from the grid, but type 0 instead of 1.
        assertEquals(0, story.getDynamicType());
    }

    @Test
    public void findFriendsOpensTheHomeShellsMessageTab() {
        // The find-friend entry starts HomeActivity; building that activity from the returned
        // intent shows which page the intent selects.
        Intent home = choose(openPicker(), R.string.send_find_friend);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(HomeFragment.PAGE_MESSAGE, activity.getContanierFragment().getCurrentPage());
    }
}
