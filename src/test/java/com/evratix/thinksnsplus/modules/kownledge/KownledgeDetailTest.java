/*
 * Walks through a knowledge item's screens against a local AppServer. Setup logs in, gives the
 * login an empty currency bean, and stores an author with id 99, one category, one item priced 100
 * and two chapters, of which only the first is published. Most tests open the detail by tapping
 * the item in the knowledge list. Others start the detail, chapter editor or item editor straight
 * from a bare FragmentActivity. Each screen a tap opens is built from the intent that was last
 * started, and the tests wait for server answers through HomeActivityTest.waitFor.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment;
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.KownledgeDetailFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import stubs.server.AppServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A knowledge item's detail, opened from the knowledge list: its chapters, collecting it,
 * following its author and buying it; the author's chapter list, adding a chapter (with a
 * picture, which its address then serves) and editing the item; reading a chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeDetailTest {

    private AppServer server;
    /**
     * The stored item record. Tests change fields on it after storing it and read the saved price
     * back from it, which works because the server keeps this same object.
     */
    private JsonObject item;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "me");
        // The current login gets an empty currency bean and is saved back, so the stored login
        // carries a currency object.
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        auth.getUser().setCurrency(new IntegrationBean());
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        HomeActivityTest.user(server, 99, "Ann");
        JsonObject category = new JsonObject();
        category.addProperty("id", 1);
        category.addProperty("name", "Cooking");
        server.insert("knowledge_categories", category);
        // The item has id 1 and price 100, as the later price checks expect. Its author is then
        // set to user 99, who is not the logged-in user.
        item = KownledgeListTest.knowledge(server, 1, "Bread baking", 100);
        item.addProperty("author_id", 99);
        // Chapter 1 is published and chapter 2 is not, so only the author should see chapter 2.
        chapter(1, "Dough", true);
        chapter(2, "Baking", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void chapter(int sequence, String title, boolean published) {
        JsonObject chapter = new JsonObject();
        // Links the chapter to the item by copying the item's id element.
        chapter.add("knowledge_id", item.get("id"));
        chapter.addProperty("sequence", sequence);
        chapter.addProperty("title", title);
        chapter.addProperty("published", published);
        // The content is built from the title, so the chapter "Dough" gets the free part "Free
        // part of Dough", which the reading test looks for.
        chapter.addProperty("free_content", "Free part of " + title);
        chapter.addProperty("paid_content", "Paid part of " + title);
        server.insert("knowledge_chapters", chapter);
    }

    private static Intent started(Class<? extends Activity> screen) {
        // Removes and returns the intent that was last started anywhere in the application, after
        // checking which screen it names.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <A extends Activity> A next(Class<A> screen) {
        // Builds and sets up the named screen with the intent that started it, so the screen gets
        // the same extras.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /**
     * Taps the item in the knowledge list and opens its detail.
     */
    private KownledgeDetailActivity openFromList() throws InterruptedException {
        KownledgeContainerViewPagerFragment container = KownledgeListTest.show(KownledgeContainerViewPagerFragment.newInstance());
        // The list must show exactly the one stored item before it is tapped.
        KownledgeListTest.assertTitles("[Bread baking]", container);
        for (Fragment page : container.getChildFragmentManager().getFragments()) {
            // Only a list page that has data is tapped, on its first row. That tap starts the
            // detail intent read below.
            if (page instanceof KownledgeListFragment && !((KownledgeListFragment) page).getListDatas().isEmpty()) {
                ((RecyclerView) page.getView().findViewById(R.id.swipe_target)).getChildAt(0).performClick();
            }
        }
        KownledgeDetailActivity detail = next(KownledgeDetailActivity.class);
        // The detail has loaded once its title shows the item's title.
        HomeActivityTest.waitFor(() -> "Bread baking".equals(text(detail, R.id.tv_kown_title)));
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> chapters(KownledgeDetailActivity detail) throws InterruptedException {
        // The chapter texts come from the first chapter list page in the detail's container. If
        // there is none, the helper fails with an AssertionError.
        for (Fragment page : detail.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof ChapterListFragment) {
                return HomeActivityTest.rowTexts((ChapterListFragment) page, R.id.tv_section);
            }
        }
        throw new AssertionError("No chapter list");
    }

    @Test
    public void anItemTappedInTheListShowsItsChaptersAndIsCollectedFollowedAndBought() throws Exception {
        // An order by user 99 with pay_status "2" is what makes the detail count 1 learner.
        JsonObject sold = new JsonObject();
        sold.add("knowledge_id", item.get("id"));
        sold.addProperty("user_id", 99);
        sold.addProperty("pay_status", "2");
        server.insert("knowledge_orders", sold);
        // Reviews are stored for this item and for a second item with id 2 and price 0. The
        // reviews tab must show only the one about this item.
        for (JsonObject reviewed : new JsonObject[]{item, KownledgeListTest.knowledge(server, 2, "Tea guide", 0)}) {
            JsonObject review = new JsonObject();
            review.addProperty("user_id", 99);
            review.add("knowledge", reviewed.deepCopy());
            server.insert("feeds", review);
        }
        KownledgeDetailActivity detail = openFromList();

        assertEquals("Ann", text(detail, R.id.tv_user_name));
        // The viewer is not the author, so only the published first chapter is listed.
        assertEquals("[Chapter 1 Dough]", chapters(detail).toString());
        assertTrue(text(detail, R.id.bt_learn_num).endsWith("1 learners"));
        detail.findViewById(R.id.tv_tab_comment).performClick();
        // The reviews page is the container's KownledgeDetailFragment, read here as the list
        // fragment it is.
        DynamicFragment reviews = (DynamicFragment) detail.getContanierFragment().getChildFragmentManager().getFragments().stream()
                .filter(KownledgeDetailFragment.class::isInstance).findFirst().get();
        HomeActivityTest.waitFor(() -> reviews.getListDatas().size() == 1);
        detail.findViewById(R.id.iv_collect).performClick();
        HomeActivityTest.waitFor(() -> server.collection("knowledge_collections").size() == 1);
        detail.findViewById(R.id.iv_user_follow).performClick();
        // The follow button's text turns to the followed string once the server has answered, and
        // by then the following has been stored.
        HomeActivityTest.waitFor(() -> detail.getString(R.string.followed).equals(text(detail, R.id.iv_user_follow)));
        assertEquals(1, server.collection("followings").size());
        // The buy bar is shown to a reader who is not the author. Its buy button passes the item
        // to the order screen under "kownledge_data".
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_container).getVisibility());
        detail.findViewById(R.id.tv_kown_buy).performClick();
        assertEquals("Bread baking", ((KownledgeBean) started(KownledgeOrderActivity.class).getParcelableExtra("kownledge_data")).getTitle());
    }

    @Test
    public void aDeletedItemShowsThatItIsGone() throws Exception {
        item.addProperty("deleted_at", "2026-01-01 00:00:00");
        // The detail is started from a bare activity, with the item read into a bean while the
        // record carries a deleted_at value.
        KownledgeDetailActivity.Companion.startKownledgeDetailActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                new Gson().fromJson(item, KownledgeBean.class));
        KownledgeDetailActivity detail = next(KownledgeDetailActivity.class);

        // A deleted item shows the gone view instead of its content.
        HomeActivityTest.waitFor(() -> detail.findViewById(R.id.fl_deleted).getVisibility() == View.VISIBLE);
    }

    /**
     * Adds the picture of the file at path to the chapter in editor through the photo picker.
     */
    private static void addPicture(PublishChapterActivity editor, File path) {
        editor.findViewById(R.id.bt_chapter_picture).performClick();
        // The photo picker's intent is answered at once with RESULT_OK and the file's URI, as if
        // the picture had been picked.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(path)));
    }

    @Test
    public void theAuthorSeesUnpublishedChaptersAndAddsOneWithAPicture() throws Exception {
        // Author id 7 makes the logged-in user the author, so both chapters show and the buy bar
        // is gone.
        item.addProperty("author_id", 7);
        KownledgeDetailActivity detail = openFromList();

        assertEquals("[Chapter 1 Dough, Chapter 2 Baking]", chapters(detail).toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_container).getVisibility());
        detail.findViewById(R.id.tv_add_chapter).performClick();
        PublishChapterActivity editor = next(PublishChapterActivity.class);
        editor.findViewById(R.id.bt_chapter_save).performClick();
        // Saving with no title is refused with a toast, and the editor stays open.
        assertEquals(editor.getString(R.string.kown_edit_title_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) editor.findViewById(R.id.et_chapter_title)).setText("Proofing");
        ((TextView) editor.findViewById(R.id.et_chapter_paid_content)).setText("Let it rise");
        File picture = new File(Environment.getExternalStorageDirectory(), "dough.png");
        // Writes a real 4 × 4 PNG, so the upload has bytes to send and the served copy can be
        // compared with them.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addPicture(editor, picture);
        // Once the picture is uploaded, it is put into the free content as an img tag.
        HomeActivityTest.waitFor(() -> text(editor, R.id.et_chapter_free_content).startsWith("<img"));
        editor.findViewById(R.id.bt_chapter_save).performClick();

        HomeActivityTest.waitFor(editor::isFinishing);
        // The expected free content is exactly one img tag whose src is the address of the first
        // stored file.
        String shown = "<img src=\"" + server.collection("files").get(0).get("url").getAsString() + "\">";
        // The new chapter is the third one stored, at index 2, after the two from setup.
        assertEquals(shown, server.collection("knowledge_chapters").get(2).get("free_content").getAsString());
        assertEquals("Let it rise", server.collection("knowledge_chapters").get(2).get("paid_content").getAsString());
        assertEquals("[Chapter 1 Dough, Chapter 2 Baking, Chapter 3 Proofing]", chapters(detail).toString());
        ChapterListFragment list = (ChapterListFragment) detail.getContanierFragment().getChildFragmentManager().getFragments().get(0);
        ((RecyclerView) list.getView().findViewById(R.id.swipe_target)).getChildAt(2).performClick();
        ChapterDetailActivity chapter = next(ChapterDetailActivity.class);
        HomeActivityTest.waitFor(() -> "Proofing".equals(text(chapter, R.id.tv_chapter_title)));
        // The free part's web view is given the stored content, img tag included.
        assertTrue(shadowOf((android.webkit.WebView) chapter.findViewById(R.id.webview_free)).getLastLoadDataWithBaseURL().data.contains(shown));
        // Fetching the file's address returns the same bytes that were written, so the server
        // serves what was uploaded.
        try (InputStream served = new URL(server.collection("files").get(0).get("url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void aPictureThatFailsToUploadIsToldAndLeavesTheContent() throws Exception {
        // No existing chapter is passed, so the editor opens empty for a new chapter of the item.
        PublishChapterActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get(), item.get("id").getAsLong(), null);
        PublishChapterActivity editor = next(PublishChapterActivity.class);
        ((TextView) editor.findViewById(R.id.et_chapter_free_content)).setText("Knead");
        // This file is never written, so its upload fails.
        addPicture(editor, new File(Environment.getExternalStorageDirectory(), "gone.png"));

        // The editor shows its toast for a failed upload.
        HomeActivityTest.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The typed content is kept, no img tag is added, and no file is stored.
        assertEquals("Knead", text(editor, R.id.et_chapter_free_content));
        assertTrue(server.collection("files").isEmpty());
    }

    @Test
    public void theAuthorEditsTheItem() throws Exception {
        item.addProperty("author_id", 7);
        KownledgeDetailActivity detail = openFromList();
        detail.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item2).performClick();
        CreateKownledgeActivity editor = next(CreateKownledgeActivity.class);
        assertEquals("Bread baking", text(editor, R.id.et_kown_title));
        ((TextView) editor.findViewById(R.id.et_kown_title)).setText("Sourdough");
        ((TextView) editor.findViewById(R.id.et_kown_price)).setText("2.50");
        editor.findViewById(R.id.bt_kown_save).performClick();

        HomeActivityTest.waitFor(editor::isFinishing);
        // The price typed as 2.50 is saved in hundredths: 2.50 × 100 = 250.
        assertEquals(250, item.get("price").getAsLong());
        // The detail screen, still open, must come to show the new title.
        HomeActivityTest.waitFor(() -> "Sourdough".equals(text(detail, R.id.tv_kown_title)));
    }

    @Test
    public void aPriceThatIsNoNumberIsToldAndNotSaved() throws Exception {
        CreateKownledgeActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get(), new Gson().fromJson(item, KownledgeBean.class));
        CreateKownledgeActivity editor = next(CreateKownledgeActivity.class);
        ((TextView) editor.findViewById(R.id.et_kown_price)).setText(".");
        editor.findViewById(R.id.bt_kown_save).performClick();

        assertEquals(editor.getString(R.string.kown_edit_price_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(100, item.get("price").getAsLong());
    }

    @Test
    public void aChapterOfAnItemNotBoughtShowsItsFreePartOnly() throws Exception {
        KownledgeDetailActivity detail = openFromList();
        // Called only to wait until the chapter rows are shown before one is tapped.
        chapters(detail);
        ChapterListFragment list = (ChapterListFragment) detail.getContanierFragment().getChildFragmentManager().getFragments().get(0);
        ((RecyclerView) list.getView().findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        ChapterDetailActivity chapter = next(ChapterDetailActivity.class);
        HomeActivityTest.waitFor(() -> "Dough".equals(text(chapter, R.id.tv_chapter_title)));

        // The item has not been bought, so the first chapter shows its free part, hides the paid
        // view, and shows the pay tips and the buy bar.
        assertTrue(shadowOf((android.webkit.WebView) chapter.findViewById(R.id.webview_free)).getLastLoadDataWithBaseURL().data.contains("Free part of Dough"));
        assertEquals(View.GONE, chapter.findViewById(R.id.webview_pay).getVisibility());
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.ll_pay_tips).getVisibility());
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.ll_bottom_container).getVisibility());
    }
}
