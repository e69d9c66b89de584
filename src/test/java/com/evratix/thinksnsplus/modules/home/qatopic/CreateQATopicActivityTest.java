package com.evratix.thinksnsplus.modules.home.qatopic;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.qatopic.create_topic.CreateQATopicActivity;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic form: creating a topic (an empty title shows the server's refusal), and changing one
 * from the more button of its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateQATopicActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static CreateQATopicActivity send(Intent intent, String title) {
        CreateQATopicActivity activity = Robolectric.buildActivity(CreateQATopicActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_qa_topic_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_qa_topic_des)).setText("all about " + title);
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        return activity;
    }

    @Test
    public void aTopicIsCreatedAndAnEmptyTitleIsRefused() throws Exception {
        CreateQATopicActivity.startCreateTopic(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        CreateQATopicActivity refused = send(intent, " ");
        HomeActivityTest.waitFor(() -> refused.findViewById(android.support.design.R.id.snackbar_text) != null
                && "The title is required.".equals(((TextView) refused.findViewById(android.support.design.R.id.snackbar_text)).getText().toString()));
        assertTrue(server.collection("qa_topics").isEmpty());

        MaskRuleActivityTest.forgetSnackbars();
        send(intent, "Kotlin");
        HomeActivityTest.waitFor(() -> !server.collection("qa_topics").isEmpty());
        JsonObject topic = server.collection("qa_topics").get(0);
        assertEquals("Kotlin", topic.get("title").getAsString());
        assertEquals("all about Kotlin", topic.get("description").getAsString());
        assertEquals(7, topic.get("user_id").getAsLong());
    }

    @Test
    public void theDetailsMoreButtonChangesTheTopic() throws Exception {
        long id = QATopicListFragmentTest.topic(server, "Rust", 7).get("id").getAsLong();
        JsonObject picture = new JsonObject();
        picture.addProperty("node", "public:9");
        picture.addProperty("url", "http://127.0.0.1:9/rust.png");
        server.insert("files", picture);
        server.find("qa_topics", id).addProperty("images", "public:9");
        QATopicListBean bean = new QATopicListBean(id, "Rust", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QATopicDetailActivity.startWithBean(host, bean);
        QATopicDetailActivity detail = Robolectric.buildActivity(QATopicDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        HomeActivityTest.waitFor(() -> "about Rust".equals(((TextView) detail.findViewById(R.id.tv_qa_des)).getText().toString()));

        detail.findViewById(R.id.iv_qa_topic_sender_more).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals("about Rust", ((EditText) Robolectric.buildActivity(CreateQATopicActivity.class, edit).setup().get()
                .findViewById(R.id.et_qa_topic_des)).getText().toString());
        send(edit, "Rustacean");
        HomeActivityTest.waitFor(() -> "all about Rustacean".equals(server.find("qa_topics", id).get("description").getAsString()));
        assertEquals("Rustacean", server.find("qa_topics", id).get("title").getAsString());
    }
}
