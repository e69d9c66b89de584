/*
 * Tests the goods publishing screens against a stub AppServer that each test starts fresh, with
 * user "me" logged in and one goods category stored. Every test builds a bare FragmentActivity as
 * the caller and invokes the screen's own static start method. It then builds the screen from the
 * intent Robolectric recorded, so the screen receives exactly the extras a real launch would pass.
 * Results travel back the same way: the test reads the finished screen's result intent, or hands
 * one to the caller through receiveResult. Between screens the state is a SendGoodsDataBean that
 * each screen passes on.
 */
package com.evratix.thinksnsplus.modules.shop.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailFragment;
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.address.GoodsBuyAddressLimitActivity;
import com.evratix.thinksnsplus.modules.shop.order.GoodsOrderActivityTest;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing goods: the form opened from the goods' detail to edit them (it needs a title), the detail editor that publishes them, and the
 * regions the goods are not shipped to.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsActivityTest {

    /**
     * Replaced before every test and stopped after it, so no stored rows leak from one test into
     * the next.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "me");
        // The goods built below take this category's id from the first row of goods_categories, so
        // the category must be stored before any test runs.
        JsonObject category = new JsonObject();
        category.addProperty("name", "Tea");
        server.insert("goods_categories", category);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void editingGoodsNeedsATitleAndGoesOnToTheDetail() throws Exception {
        JsonObject goods = GoodsOrderActivityTest.goods(server, "Green tea", 100, 10);
        goods.addProperty("category_id", server.collection("goods_categories").get(0).get("id").getAsString());
        JsonObject image = new JsonObject();
        image.addProperty("url", "http://127.0.0.1/tea.png");
        JsonObject photo = new JsonObject();
        photo.add("image", image);
        JsonArray photos = new JsonArray();
        photos.add(photo);
        goods.add("photos", photos);
        goods.addProperty("user_id", 7);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The start call only records the intent on the host; the next line builds the detail
        // screen from that recorded intent.
        GoodsDetailActivity.Companion.start(host, new Gson().fromJson(goods, GoodsBean.class));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously, so the test waits until the goods name is drawn before
        // it opens the menu.
        HomeActivityTest.waitFor(() -> "Green tea".equals(((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString()));
        detail.findViewById(R.id.iv_more).performClick();
        // The first item of the popup that the more button opens is expected to start the edit
        // form for a result, which the next line picks up.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item1).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        SendGoodsActivity form = Robolectric.buildActivity(SendGoodsActivity.class, edit).setup().get();
        // Runs the work the form posted to the main looper, so the fields are filled from the
        // goods before the button state is checked.
        ShadowLooper.idleMainLooper();
        UserInfoInroduceInputView title = form.findViewById(R.id.et_goods_title);
        // The title comes prefilled from the goods, so the next button starts out enabled.
        assertTrue(form.findViewById(R.id.bt_next).isEnabled());

        // Clearing the title must disable the button, because a title is required before the
        // detail step.
        title.setText("");
        assertFalse(form.findViewById(R.id.bt_next).isEnabled());

        title.setText("Black tea");
        form.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(EditGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The form hands its draft to the editor as a Serializable under the fragment's key, with
        // the edited title and the id of the goods being edited.
        SendGoodsDataBean data = (SendGoodsDataBean) next.getSerializableExtra(EditGoodsDetailFragment.BUNDLE_SEND_GOODS_DATA);
        assertEquals("Black tea", data.getTitle());
        assertEquals(goods.get("id").getAsLong(), (long) data.getGoodsId());
    }

    @Test
    public void aPhotoDeletedAfterComingBackFromTheDetailEditorLeavesTheGrid() throws Exception {
        JsonObject goods = GoodsOrderActivityTest.goods(server, "Green tea", 100, 10);
        goods.addProperty("category_id", server.collection("goods_categories").get(0).get("id").getAsString());
        // The JsonParser is lenient, so unquoted keys and single quotes parse into the same
        // one-photo array that the first test builds by hand.
        goods.add("photos", new JsonParser().parse("[{image: {url: 'http://127.0.0.1/tea.png'}}]"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starts the form in edit mode with request code 1, the same way the detail screen does.
        SendGoodsActivity.startForEdit(host, new Gson().fromJson(goods, GoodsBean.class), 1);
        SendGoodsActivity form = Robolectric.buildActivity(SendGoodsActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        form.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        EditGoodsDetailActivity editor = Robolectric.buildActivity(EditGoodsDetailActivity.class, next).setup().get();
        // Going back from the editor sets its result intent, which carries the draft back to the
        // form.
        editor.onBackPressed();
        // the draft comes back as on a device, a copy made through a parcel
        Parcel parcel = Parcel.obtain();
        shadowOf(editor).getResultIntent().writeToParcel(parcel, 0);
        // Reading must start at offset 0 again, or createFromParcel would begin after the bytes
        // just written.
        parcel.setDataPosition(0);
        // Delivers the copied result to the form as if the editor had finished with RESULT_OK.
        shadowOf(form).receiveResult(next, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));

        RecyclerView photos = form.findViewById(R.id.rv_photo_list);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 5000);
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Exactly one adapter item must remain once the single photo has been deleted through the
        // form's grid after the round trip.
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void theDetailEditorPublishesTheGoods() throws Exception {
        // The draft is built directly instead of coming from the form; only title, price and score
        // are set.
        SendGoodsDataBean data = new SendGoodsDataBean();
        data.setTitle("Oolong");
        data.setPrice(200);
        data.setScore(20);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditGoodsDetailActivity.startEditGoodsDetailActivity(host, data, new ArrayList<>(), new ArrayList<>());
        EditGoodsDetailActivity editor = Robolectric.buildActivity(EditGoodsDetailActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) editor.findViewById(R.id.et_goods_top_des)).setText("Picked in spring");

        // The toolbar's right action publishes the goods to the server.
        editor.findViewById(R.id.tv_toolbar_right).performClick();

        // Publishing is asynchronous, so the test waits until the server has stored a goods row.
        HomeActivityTest.waitFor(() -> !server.collection("goods").isEmpty());
        JsonObject published = server.collection("goods").get(0);
        assertEquals("Oolong", published.get("title").getAsString());
        assertEquals("Picked in spring", published.get("top_text").getAsString());
        // The draft carried no user, yet the stored row is expected to belong to user id 7.
        assertEquals(7, published.get("user_id").getAsLong());
    }

    @Test
    public void aPickOfNoPhotosLeavesTheDetailEditorItsPlaceholder() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty draft with no photos, so the picture grid starts with nothing but its
        // placeholder entry.
        EditGoodsDetailActivity.startEditGoodsDetailActivity(host, new SendGoodsDataBean(), new ArrayList<>(), new ArrayList<>());
        EditGoodsDetailActivity editor = Robolectric.buildActivity(EditGoodsDetailActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView images = editor.findViewById(R.id.rv_goods_pics);
        images.measure(0, 0);
        images.layout(0, 0, 1080, 5000);
        // Clicking the first grid entry is expected to start a picker for a result, which the next
        // line answers.
        images.getChildAt(0).findViewById(R.id.rl_coanter).performClick();

        // An empty result intent stands for a pick that returned no photos.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // The grid must keep its single placeholder entry instead of being emptied or given a
        // blank photo.
        assertEquals(1, images.getAdapter().getItemCount());
    }

    @Test
    public void aChosenRegionGoesBackAsNotShippedTo() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Request code 1010 with an empty draft, so no regions are excluded yet.
        GoodsBuyAddressLimitActivity.Companion.startToGoodsBuyAddressLimitActivity(host, 1010, new SendGoodsDataBean());
        GoodsBuyAddressLimitActivity limits = Robolectric.buildActivity(GoodsBuyAddressLimitActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView all = limits.findViewById(R.id.rv_all_address);
        // The region list loads asynchronously, so the test waits for rows before laying them out.
        HomeActivityTest.waitFor(() -> all.getAdapter().getItemCount() > 0);
        all.measure(0, 0);
        all.layout(0, 0, 1080, 5000);
        // Records the first region's name, so the result can be compared with whatever the list
        // happened to load.
        String first = ((TextView) all.getChildAt(0).findViewById(R.id.tv_goods_limit_area)).getText().toString();

        all.getChildAt(0).performClick();
        limits.findViewById(R.id.tv_toolbar_right).performClick();

        // The updated draft comes back as a Parcelable under this key, and its remote_areas must
        // be a list holding only the chosen region.
        SendGoodsDataBean limited = shadowOf(limits).getResultIntent().getParcelableExtra("bundle_goods_bean_data");
        assertEquals(Collections.singletonList(first), limited.getRemote_areas());
        // Confirming also finishes the screen.
        assertTrue(limits.isFinishing());
    }
}
