/*
 * Tests the shipping address screens against a stub server with Ann logged in: the address list
 * used for picking, the add and edit screen with its delete action, and the area picker.
 * Robolectric does not launch screens started for a result. So each test reads the recorded intent
 * with started, builds the next activity from it, and feeds the child's result back with
 * receiveResult. The address helper inserts a row owned by user 7 and returns what the server
 * stored, which tests convert to a GoodsAddressBean with Gson.
 */
package com.evratix.thinksnsplus.modules.shop.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shipping addresses: the list, adding, editing and deleting one, and choosing its area.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAddressTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the stored row, which includes the id the server gave it; the delete tests compare
     * against that id.
     */
    private JsonObject address(String name) {
        JsonObject address = new JsonObject();
        address.addProperty("user_id", 7);
        address.addProperty("name", name);
        address.addProperty("phone", "13800000000");
        address.addProperty("detail", "1 Road");
        return server.insert("addresses", address);
    }

    /**
     * The screen that from has just started for a result.
     */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivityForResult consumes the recorded request, and the assertion fails
        // if it is for a different screen.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ListView areaList(AreaListActivity areas) {
        // The area picker's list is reached as the first child of the content frame rather than by
        // an id.
        return (ListView) ((ViewGroup) areas.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void anAddressIsPickedForAnOrder() throws Exception {
        address("Ann");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAddressListActivity.class);
        // With bundle_is_look set, tapping a row is expected to finish the list and return that
        // address as the result.
        intent.putExtra("bundle_is_look", true);
        GoodsAddressListActivity list = Robolectric.buildActivity(GoodsAddressListActivity.class, intent).setup().get();
        // The row's name field shows the name and phone joined by two spaces.
        assertEquals("Ann  13800000000", HomeActivityTest.rowTexts(list, R.id.tv_name).get(0));
        ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        GoodsAddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra("bundle_goods_address");
        assertEquals("Ann", picked.getName());
    }

    @Test
    public void backAfterDeletingTheAddressChosenForTheOrderReturnsNoAddress() throws Exception {
        // The address the order had chosen is passed in under bundle_goods_address, alongside the
        // picking flag.
        GoodsAddressBean chosen = new com.google.gson.Gson().fromJson(address("Ann"), GoodsAddressBean.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_is_look", true);
        bundle.putParcelable("bundle_goods_address", chosen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAddressListActivity.class).putExtras(bundle);
        GoodsAddressListActivity list = Robolectric.buildActivity(GoodsAddressListActivity.class, intent).setup().get();
        // The result is ignored; the test relies on this call before it touches the first row.
        HomeActivityTest.rowTexts(list, R.id.tv_name);
        ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.swipe_target)).getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Intent request = started(list, AddGoodsAddressActivity.class);
        // The edit screen is never run here; its result, reporting the chosen address's id as
        // deleted, is delivered straight to the list.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("bundle_goods_address_delete_id", chosen.getId()));
        // Going back afterwards must cancel rather than return the deleted address.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    @Test
    public void aNewAddressIsSavedAndListed() throws Exception {
        GoodsAddressListActivity list = Robolectric.buildActivity(GoodsAddressListActivity.class).setup().get();
        // Lets the initial load finish before the add button is used.
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.bt_add_goods_address).performClick();
        Intent request = started(list, AddGoodsAddressActivity.class);
        AddGoodsAddressActivity add = Robolectric.buildActivity(AddGoodsAddressActivity.class, request).setup().get();
        type(add, R.id.et_address_username, "Bo");
        type(add, R.id.et_address_phone, "13900000000");
        type(add, R.id.et_address_des, "2 Street");
        add.findViewById(R.id.bt_regist).performClick();
        // Saving is asynchronous, and the add screen finishes once the server holds the row.
        waitFor(add::isFinishing);
        assertEquals("Bo", server.collection("addresses").get(0).get("name").getAsString());

        // The add screen's own result is handed back to the list, which must then show the new
        // address first.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("Bo  13900000000", HomeActivityTest.rowTexts(list, R.id.tv_name).get(0));
        // rowsASecondAfterLoadMore must give 1: the single saved address, counted once after
        // loading more.
        assertEquals(1, HomeActivityTest.rowsASecondAfterLoadMore((TSListFragment<?, ?>) list.getContanierFragment()));
    }

    @Test
    public void anAddressWithoutANameCannotBeSaved() {
        // A phone and an address without a name leave the save button disabled.
        AddGoodsAddressActivity add = Robolectric.buildActivity(AddGoodsAddressActivity.class).setup().get();
        type(add, R.id.et_address_phone, "13900000000");
        type(add, R.id.et_address_des, "2 Street");
        assertFalse(add.findViewById(R.id.bt_regist).isEnabled());
    }

    @Test
    public void anAddressWhoseNameAndPhoneAreTypedLastCanBeSaved() {
        // The button must enable whatever order the fields are filled in; here the address is
        // typed first and the phone last.
        AddGoodsAddressActivity add = Robolectric.buildActivity(AddGoodsAddressActivity.class).setup().get();
        type(add, R.id.et_address_des, "2 Street");
        type(add, R.id.et_address_username, "Bo");
        type(add, R.id.et_address_phone, "13900000000");
        assertTrue(add.findViewById(R.id.bt_regist).isEnabled());
    }

    @Test
    public void anAddressIsDeleted() throws Exception {
        // Editing starts from the address bean passed under bundle_goods_address, and the name
        // field is prefilled from it.
        JsonObject kept = address("Ann");
        GoodsAddressBean bean = new com.google.gson.Gson().fromJson(kept, GoodsAddressBean.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_goods_address", bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsAddressActivity.class).putExtras(bundle);
        AddGoodsAddressActivity edit = Robolectric.buildActivity(AddGoodsAddressActivity.class, intent).setup().get();
        assertEquals("Ann", ((EditText) edit.findViewById(R.id.et_address_username)).getText().toString());
        // The toolbar's right item opens a popup whose first item deletes the address.
        edit.findViewById(R.id.tv_toolbar_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_item1).performClick();
        // The server row goes first. Finishing is then polled, idling the main looper for up to 2
        // seconds on each pass so that delayed main-thread work can run and let the screen finish.
        waitFor(() -> server.collection("addresses").isEmpty());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            return edit.isFinishing();
        });
        // The result carries the deleted id under bundle_goods_address_delete_id; 0 is only the
        // default for a missing extra.
        assertEquals(bean.getId(), shadowOf(edit).getResultIntent().getIntExtra("bundle_goods_address_delete_id", 0));
    }

    @Test
    public void theAreaIsChosenDownToTheDistrict() throws Exception {
        AddGoodsAddressActivity add = Robolectric.buildActivity(AddGoodsAddressActivity.class).setup().get();
        add.findViewById(R.id.tv_belong_area).performClick();
        Intent request = started(add, AreaListActivity.class);
        AreaListActivity areas = Robolectric.buildActivity(AreaListActivity.class, request).setup().get();
        ListView list = areaList(areas);
        // Each level's list loads asynchronously, so the loop waits until the expected name is
        // first, then taps it to go one level down; after the third tap the picker is finished.
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            waitFor(() -> list.getCount() > 0 && name.equals(list.getItemAtPosition(0)));
            list.performItemClick(null, 0, 0);
        }
        assertTrue(areas.isFinishing());
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        // The three chosen names appear in the area field joined by single spaces.
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.tv_belong_area)).getText().toString());
    }
}
