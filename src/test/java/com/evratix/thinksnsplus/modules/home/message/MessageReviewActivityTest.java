/*
 * Checks the comments-received screen: only others' comments on the user's dynamics show, each
 * with the commented dynamic's text. Tapping a row opens a reply bar. A reply of only spaces is
 * refused with a snackbar and adds no comment. A real reply is stored on that same dynamic under
 * the user's id, after which the reply bar hides and a snackbar confirms it. The comment helper
 * writes straight into the server's "comments" collection, and the test counts that collection to
 * see what the screen sent.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.messagereview.MessageReviewActivity;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * No screen of the first commit opens the comments received: they open through their own
 * activity. Others' comments on the user's dynamics show, and a reply (not a blank one) reaches the
 * dynamic.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReviewActivityTest {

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
     * Inserts a comment with its dynamic, author and body.
     */
    private void comment(long feedId, long userId, String body) {
        JsonObject comment = new JsonObject();
        comment.addProperty("feed_id", feedId);
        comment.addProperty("user_id", userId);
        comment.addProperty("body", body);
        server.insert("comments", comment);
    }

    @Test
    public void aCommentOnTheUsersDynamicShowsAndIsAnswered() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        long garden = MessageLikeActivityTest.feed(server, 7, "My garden");
        // Of the three comments, only Bob's on the user's garden qualifies. The user's own comment
        // on the garden and the user's comment on Bob's lunch are left out, so one row is
        // expected.
        comment(garden, 8, "Lovely roses");
        comment(garden, 7, "Thank you all");
        comment(MessageLikeActivityTest.feed(server, 8, "Bob's lunch"), 7, "Tasty");

        MessageReviewActivity activity = Robolectric.buildActivity(MessageReviewActivity.class).setup().get();

        assertEquals(Collections.singletonList("Lovely roses"), HomeActivityTest.rowTexts(activity, R.id.tv_content));
        assertEquals(Collections.singletonList("My garden"), HomeActivityTest.rowTexts(activity, R.id.tv_feed_content));
        ((RecyclerView) activity.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reply).getVisibility());
        ((EditText) activity.findViewById(R.id.et_reply)).setText("   ");
        activity.findViewById(R.id.tv_reply_send).performClick();
        // Runs pending main-looper work so the snackbar for the blank reply is in the view tree
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.dynamic_comment_empty),
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        // Still 3: the blank reply never reached the server.
        assertEquals(3, server.collection("comments").size());
        ((EditText) activity.findViewById(R.id.et_reply)).setText("Thanks Bob");
        activity.findViewById(R.id.tv_reply_send).performClick();
        // The collection is taken before the wait and read after it, relying on the server adding
        // the reply to this same list.
        List<JsonObject> comments = server.collection("comments");
        // The reply bar hiding marks the send as finished. The test waits for that for at most 100
        // rounds of 50 ms, idling the looper each time.
        for (int i = 0; i < 100 && activity.findViewById(R.id.ll_reply).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The newest entry is the reply. It must point at garden and be authored by 7.
        JsonObject reply = comments.get(comments.size() - 1);
        assertEquals("Thanks Bob", reply.get("body").getAsString());
        assertEquals(garden, reply.get("feed_id").getAsLong());
        assertEquals(7, reply.get("user_id").getAsLong());
        assertEquals(activity.getString(R.string.message_review_replied),
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }
}
