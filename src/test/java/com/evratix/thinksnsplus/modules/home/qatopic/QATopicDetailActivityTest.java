/*
 * Checks the topic detail opened by title alone. It loads the topic, its sender and joined count
 * from the stub server and lists the dynamics whose text holds the title between hashes, newest
 * first. A hot tab lists them by likes and pages. Discuss starts the post-type picker. A title
 * with no topic shows the deleted state. openByTitle builds the activity from the intent that
 * startWithTitle fires from a bare host, and text reads a TextView's text.
 */
package com.evratix.thinksnsplus.modules.home.qatopic;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.MessageLikeActivityTest;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic detail, opened by its title as a "theme:" advert opens it: the topic, its sender and
 * the users who joined it, its dynamics (those with "#title#"), newest or most liked first, a page
 * at a time; discuss opens the post-type picker.
 */
@RunWith(RobolectricTestRunner.class)
public class QATopicDetailActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static QATopicDetailActivity openByTitle(String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QATopicDetailActivity.startWithTitle(host, title);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(QATopicDetailActivity.class, intent).setup().get();
    }

    private static String text(QATopicDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTopicShowsWithItsDynamicsAndDiscussOpensThePostPicker() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        QATopicListFragmentTest.topic(server, "Rust", 8);
        // Ann's feed is older but gets 5 likes, so the newest order and the most-liked order
        // differ.
        server.find("feeds", MessageLikeActivityTest.feed(server, 7, "#Rust# is fast")).addProperty("feed_digg_count", 5);
        MessageLikeActivityTest.feed(server, 8, "#Rust# is safe");
        // Without the "#Rust#" marker this feed is left out.
        MessageLikeActivityTest.feed(server, 8, "Go is simple");

        QATopicDetailActivity activity = openByTitle("Rust");
        // Newest first: Bob's later feed comes before Ann's, and the Go feed is absent.
        assertEquals("#Rust# is safe;#Rust# is fast;", HomeActivityTest.shownRows(activity, page -> true));
        assertEquals("about Rust", text(activity, R.id.tv_qa_des));
        assertEquals("Bob", text(activity, R.id.tv_qa_topic_sender_name));
        assertEquals("2 joined", text(activity, R.id.tv_qa_join_num));

        activity.findViewById(R.id.tv_tab_hot).performClick();
        // shownRows can throw InterruptedException, which the supplier cannot, so it is wrapped.
        HomeActivityTest.waitFor(() -> {
            try {
                // After the switch, the 5-like feed must come first.
                return HomeActivityTest.shownRows(activity, page -> true).startsWith("#Rust# is fast");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });

        activity.findViewById(R.id.tv_discuss).performClick();
        assertEquals(SelectDynamicTypeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMostLikedDynamicsComeAPageAtATime() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        QATopicListFragmentTest.topic(server, "Rust", 7);
        // Twenty feeds whose like counts cycle 0, 1, 2, 3, so many share a count; the set below
        // shows that paging loses or repeats none.
        for (int i = 0; i < 20; i++) {
            server.find("feeds", MessageLikeActivityTest.feed(server, 7, "#Rust# " + i)).addProperty("feed_digg_count", i % 4);
        }
        QATopicDetailActivity activity = openByTitle("Rust");
        FragmentManager pages = activity.getContanierFragment().getChildFragmentManager();
        // the topic is loaded (and its newest dynamics shown) before the tab is tapped
        HomeActivityTest.waitFor(() -> pages.findFragmentById(R.id.fl_cotainer) != null);
        activity.findViewById(R.id.tv_tab_hot).performClick();
        // The hot tab puts a DynamicFragment in the container; this waits until it holds a full
        // first page of 15.
        HomeActivityTest.waitFor(() -> pages.findFragmentById(R.id.fl_cotainer) instanceof DynamicFragment
                && ((DynamicFragment) pages.findFragmentById(R.id.fl_cotainer)).getListDatas().size() == 15);
        DynamicFragment hot = (DynamicFragment) pages.findFragmentById(R.id.fl_cotainer);

        // Asks for the next page directly, without a scroll.
        hot.onLoadMore(null);
        HomeActivityTest.waitFor(() -> hot.getListDatas().size() > 15);
        Set<String> shown = new HashSet<>();
        hot.getListDatas().forEach(dynamic -> shown.add(dynamic.getFeed_content()));
        // Twenty distinct texts: no feed is repeated or lost where the two pages join.
        assertEquals(20, shown.size());
    }

    @Test
    public void aTopicThatIsNotOnTheServerShowsAsDeleted() throws Exception {
        // No topic titled Nothing exists, and no one is logged in.
        QATopicDetailActivity activity = openByTitle("Nothing");
        HomeActivityTest.waitFor(() -> activity.findViewById(R.id.fl_deleted).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTabsOfATopicThatIsNotOnTheServerShowNoDynamics() throws Exception {
        QATopicDetailActivity activity = openByTitle("Nothing");
        HomeActivityTest.waitFor(() -> activity.findViewById(R.id.fl_deleted).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tv_tab_hot).performClick();

        // For a missing topic the hot tab attaches no dynamics fragment.
        assertNull(activity.getContanierFragment().getChildFragmentManager().findFragmentById(R.id.fl_cotainer));
    }
}
