package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * A picture inserted in the markdown editor is uploaded: the server keeps it and the editor
 * learns its id; a picture that can't be sent is reported with the editor's message.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkdownPresenterTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An editor page: keeps what the presenter tells it. */
    static class Editor implements MarkdownContract.View {
        final List<String> told = new ArrayList<>();

        @Override
        public void onUploading(long taskId, String filePath, int progress, int imageId) {
            if (progress == 100) {
                told.add("task " + taskId + " stored as " + imageId);
            }
        }

        @Override
        public void onFailed(String filePath, long taskId) {
            told.add("task " + taskId + " failed");
        }

        @Override
        public void showSnackErrorMessage(String message) {
            told.add(message);
        }

        @Override
        public void setPresenter(MarkdownContract.Presenter presenter) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showSnackSuccessMessage(String message) {
        }

        @Override
        public void showSnackLoadingMessage(String message) {
        }

        @Override
        public void dismissSnackBar() {
        }
    }

    /** Uploads the file at path as the editor's picture of task 5; what the editor is told. */
    private static List<String> upload(String path) throws InterruptedException {
        Editor editor = new Editor();
        MarkdownPresenter<Editor> presenter = new MarkdownPresenter<Editor>(editor) {
        };
        AppComponent app = AppApplication.AppComponentHolder.getAppComponent();
        MarkdownPresenterMembersInjector.<Editor>create(app::Application,
                DynamicRepositoryFactory.create(ApplicationRepositoryFactory.create(app::Application), app::serviceManager),
                ChatDataSourceFactory.create(app::serviceManager)).injectMembers(presenter);
        presenter.uploadPic(path, 5);
        for (int i = 0; i < 100 && editor.told.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return editor.told;
    }

    @Test
    public void anInsertedPictureIsStoredOnTheServer() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "editor.png");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", picture);

        List<String> told = upload(picture.getAbsolutePath());

        JsonObject stored = server.collection("files").get(0);
        assertEquals("editor.png", stored.get("filename").getAsString());
        assertEquals("task 5 stored as " + stored.get("id").getAsInt(), told.get(0));
    }

    @Test
    public void aPictureThatIsGoneIsReportedAsNotUploaded() throws Exception {
        List<String> told = upload(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getAbsolutePath());

        assertEquals("图片上传失败", told.get(0));
        assertEquals("task 5 failed", told.get(1));
        assertEquals(0, server.collection("files").size());
    }
}
