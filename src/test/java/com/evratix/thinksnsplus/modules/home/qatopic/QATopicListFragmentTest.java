/*
 * Checks the topic list: adverts saved on the device head the list, the server's topics follow
 * newest first, a row opens its detail, and what the detail loads shows in the list on coming
 * back. topic is shared with the other topic tests and stores a row on the stub server. Each list
 * is hosted by hand in a plain FragmentActivity, and open makes a new one each time. A second open
 * starts from the cached topics and still pages through all of them.
 */
package com.evratix.thinksnsplus.modules.home.qatopic;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.local.AdvertCacheSource;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryMembersInjector;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;
import com.evratix.thinksnsplus.modules.home.qatopic.list.QATopicListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic list: the adverts kept on the device on top, the server's topics newest first; a row
 * opens the topic, and the topic as its detail loaded it shows on coming back. No file opens the list, so the test hosts it in an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class QATopicListFragmentTest {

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
     * Returns the stored row itself, so properties added to it, like the ids below, change what
     * the server serves.
     */
    static JsonObject topic(AppServer server, String title, long userId) {
        JsonObject topic = new JsonObject();
        topic.addProperty("title", title);
        topic.addProperty("description", "about " + title);
        topic.addProperty("user_id", userId);
        return server.insert("qa_topics", topic);
    }

    @Test
    public void theTopicsShowUnderTheHeadAdvertsAndOpen() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // Fixed ids 200 and 201 let the Rust row be found and changed later.
        topic(server, "Rust", 7).addProperty("id", 200);
        topic(server, "Go", 7).addProperty("id", 201);
        Application app = RuntimeEnvironment.getApplication();
        // Builds the advert repository by hand on a device cache source and saves one advert list;
        // the list reads its head adverts from that cache.
        AdvertRepositoryFactory.create(AdvertRepositoryMembersInjector.create(() -> new AdvertCacheSource(app)), () -> app).get()
                .saveAllAdvert(new AllAdverListBean(3L, "qa:topic", "topics", Collections.singletonList(new RealAdvertListBean(5L, "Spring sale", "image", 3L, 0))));

        QATopicListFragment page = new QATopicListFragment();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        // commitNow attaches the fragment at once, so its view exists when the wait begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // getListDatas holds the two topics only; the advert sits in a header row above them.
        HomeActivityTest.waitFor(() -> page.getListDatas().size() == 2);
        RecyclerView rows = page.getView().findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        // Row 0 is the advert header, whose first child shows the advert title; Go, the newer
        // topic, comes before Rust.
        assertEquals("Spring sale", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Go", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_qa_topic_title)).getText().toString());
        assertEquals("Rust", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_qa_topic_title)).getText().toString());

        // Rust's row is the third child.
        rows.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QATopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Rust", detail.<QATopicListBean>getParcelableExtra("bundle_qa_topic_data").getTitle());

        // The topic as its detail loads it shows in the list on coming back.
        server.find("qa_topics", 200).addProperty("description", "memory safe");
        // The host pauses as it would when the detail covers it.
        host.pause();
        TextView description = Robolectric.buildActivity(QATopicDetailActivity.class, detail).setup().get().findViewById(R.id.tv_qa_des);
        HomeActivityTest.waitFor(() -> "memory safe".contentEquals(description.getText()));
        // The Rust item, at index 1 of the data, takes the description the detail loaded.
        HomeActivityTest.waitFor(() -> "memory safe".equals(page.getListDatas().get(1).getDescription()));
        host.resume();
        // Laid out again after resuming, so the row shows the updated item.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        assertEquals("memory safe", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_qa_topic_des)).getText().toString());
    }

    @Test
    public void openedAgainTheCachedTopicsShowNewestFirstAndPageOn() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // Thirty topics, more than one page.
        for (int i = 1; i <= 30; i++) {
            topic(server, "T" + i, 7);
        }
        // The first open only fills the cache; its rows are discarded.
        HomeActivityTest.rowTexts(open(), R.id.tv_qa_topic_title);

        QATopicListFragment again = open();
        // The second open shows the newest, T30, first; loading more reaches all 30, and no title
        // repeats.
        assertEquals("T30", HomeActivityTest.rowTexts(again, R.id.tv_qa_topic_title).get(0));
        assertEquals(30, HomeActivityTest.rowsAfterLoadMore(again));
        assertEquals(30, again.getListDatas().stream().map(QATopicListBean::getTitle).distinct().count());
    }

    /**
     * Each call hosts a new list in a new activity; lists share only what the app caches.
     */
    private static QATopicListFragment open() {
        QATopicListFragment page = new QATopicListFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
