/*
 * Checks the topic form: creating a topic with a cover picture, showing the server's refusal when
 * the title is blank, and editing your own topic from its detail's more button, which is hidden on
 * another user's topic. send builds the form from an intent, fills title and description, can pass
 * a picture straight to the fragment's photo callback, and taps the toolbar's right button. detail
 * opens a topic the way the list does and waits until its description has loaded. Snackbars are
 * forgotten before each test and between the two sends.
 */
package com.evratix.thinksnsplus.modules.home.qatopic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.qatopic.create_topic.CreateQATopicActivity;
import com.evratix.thinksnsplus.modules.home.qatopic.create_topic.CreateQATopicFragment;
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

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic form: creating a topic with its picture (an empty title shows the server's refusal),
 * and changing one without a picture from the more button of its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateQATopicActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Clears snackbars shown earlier, so a snackbar found by a later wait belongs to this
        // test.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The description is always "all about " plus the title, which later assertions rely on.
     */
    private static CreateQATopicActivity send(Intent intent, String title, String picture) {
        CreateQATopicActivity activity = Robolectric.buildActivity(CreateQATopicActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_qa_topic_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_qa_topic_des)).setText("all about " + title);
        if (picture != null) {
            ImageBean photo = new ImageBean();
            photo.setImgUrl(picture);
            ((CreateQATopicFragment) activity.getContanierFragment()).getPhotoSuccess(Collections.singletonList(photo));
        }
        // The toolbar's right button submits the form.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        return activity;
    }

    @Test
    public void aTopicIsCreatedAndAnEmptyTitleIsRefused() throws Exception {
        CreateQATopicActivity.startCreateTopic(RuntimeEnvironment.getApplication());
        // The create intent is captured once and used for both sends, so both run as creations.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // A title of one space: the server's error text shows in a snackbar and nothing is stored.
        CreateQATopicActivity refused = send(intent, " ", null);
        // The snackbar may not exist yet, so the null check comes before the cast.
        HomeActivityTest.waitFor(() -> refused.findViewById(android.support.design.R.id.snackbar_text) != null
                && "The title is required.".equals(((TextView) refused.findViewById(android.support.design.R.id.snackbar_text)).getText().toString()));
        assertTrue(server.collection("qa_topics").isEmpty());

        // Forgotten here so the refusal's snackbar cannot linger into the second send.
        MaskRuleActivityTest.forgetSnackbars();
        File cover = new File(Files.createTempDirectory("cover").toFile(), "cover.gif");
        // The six bytes of a GIF header give the .gif file some content to upload.
        Files.write(cover.toPath(), new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        send(intent, "Kotlin", cover.getPath());
        HomeActivityTest.waitFor(() -> !server.collection("qa_topics").isEmpty());
        JsonObject topic = server.collection("qa_topics").get(0);
        assertEquals("Kotlin", topic.get("title").getAsString());
        assertEquals("cover.gif", server.collection("files").get(0).get("filename").getAsString());
        // The topic's images hold the uploaded file's node, which links the two rows.
        assertEquals(server.collection("files").get(0).get("node"), topic.get("images"));
        assertEquals("all about Kotlin", topic.get("description").getAsString());
        // 7 is Ann, the logged-in user, whose topics the next test can edit.
        assertEquals(7, topic.get("user_id").getAsLong());
    }

    @Test
    public void theDetailsMoreButtonChangesTheTopic() throws Exception {
        // A topic owned by 7, the logged-in user, so the more button shows.
        long id = QATopicListFragmentTest.topic(server, "Rust", 7).get("id").getAsLong();
        QATopicDetailActivity detail = detail(id, "Rust");

        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_qa_topic_sender_more).getVisibility());
        detail.findViewById(R.id.iv_qa_topic_sender_more).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // The edit form opens with the stored description before send replaces it.
        assertEquals("about Rust", ((EditText) Robolectric.buildActivity(CreateQATopicActivity.class, edit).setup().get()
                .findViewById(R.id.et_qa_topic_des)).getText().toString());
        send(edit, "Rustacean", null);
        // Waits on the description, then reads the title; both come fresh from the server by id.
        HomeActivityTest.waitFor(() -> "all about Rustacean".equals(server.find("qa_topics", id).get("description").getAsString()));
        assertEquals("Rustacean", server.find("qa_topics", id).get("title").getAsString());
    }

    @Test
    public void anotherUsersTopicOffersNoEdit() throws Exception {
        HomeActivityTest.user(server, 8, "Bob");
        // Bob's topic, so the more button must be gone.
        QATopicDetailActivity detail = detail(QATopicListFragmentTest.topic(server, "Go", 8).get("id").getAsLong(), "Go");

        assertEquals(View.GONE, detail.findViewById(R.id.iv_qa_topic_sender_more).getVisibility());
    }

    /**
     * The detail of the topic of id and title, opened as the list opens it, once it has loaded.
     */
    private static QATopicDetailActivity detail(long id, String title) throws InterruptedException {
        // A bare host only starts the detail, so its intent can be built into a real activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QATopicDetailActivity.startWithBean(host, new QATopicListBean(id, title, null));
        QATopicDetailActivity detail = Robolectric.buildActivity(QATopicDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The wait ends when the server's description, "about " plus the title, is shown.
        HomeActivityTest.waitFor(() -> ("about " + title).equals(((TextView) detail.findViewById(R.id.tv_qa_des)).getText().toString()));
        return detail;
    }
}
