/*
 * Tests the place picker while the AMap location client and POI search are fed fixed data through
 * their static setters. open hosts a plain fragment so the picker is started for a result the way
 * an app page starts it, then builds the picker from that intent. One test gives a fix and two
 * places, and expects only the nearer place to be listed and handed back as a PoiItemBean. The
 * other gives no fix, and expects the failure text and a result with no place in it.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.PoiItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The place picker lists the places around the device and hands the one chosen back to the page
 * that opened it; where the device can't be located, it says so and "no location" can be chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    /**
     * The request code passed to startLocationActivity. The test reads the started intent and the
     * result directly, so no onActivityResult uses it.
     */
    private static final int REQUEST_LOCATION = 1102;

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
     * Opens the picker as a page of the app does, from a fragment of host.
     */
    private static LocationActivity open(FragmentActivity host) {
        // A fragment with no view, added with commitNow so it is attached before it starts an
        // activity.
        Fragment page = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        LocationActivity.startLocationActivity(page, REQUEST_LOCATION, true);
        // Read from the host, because a fragment's startActivityForResult goes through its
        // activity.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        // Lets the picker's posted location and search callbacks run before the caller reads its
        // views.
        ShadowLooper.idleMainLooper();
        return picker;
    }

    private static PoiItem place(String name, double latitude, double longitude) {
        // The address is the name followed by " Street 1". The tests check only the title and
        // count on the position for distance.
        return new PoiItem("", new LatLonPoint(latitude, longitude), name, name + " Street 1");
    }

    @Test
    public void aPlaceAroundTheDeviceIsHandedBack() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setCity("Shanghai");
        fix.setPoiName("People's Square");
        // The fix every location request returns in this test. It sets the current-place text to
        // the POI name.
        AMapLocationClient.setLocation(fix);
        // The mall is 0.1696° of latitude north of the fix, about 19 km. The cafe is 0.0006°
        // north, about 67 m. Only the cafe is expected to be listed.
        PoiSearch.setPlaces(Arrays.asList(place("Far Away Mall", 31.4, 121.4737), place("Corner Cafe", 31.2310, 121.4737)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LocationActivity picker = open(host);
        assertEquals("People's Square", ((TextView) picker.findViewById(R.id.tv_current_location)).getText().toString());
        RecyclerView rows = picker.findViewById(R.id.swipe_target);
        // A RecyclerView creates rows only when it is measured and laid out. An exact 1080×3000
        // area is large enough that the child count reflects the list, not the space.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 3000);
        // The far mall was dropped, so the single row is the cafe.
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The chosen place comes back as a parcelable PoiItemBean under BUNDLE_DATA.
        PoiItemBean chosen = shadow.getResultIntent().getParcelableExtra(LocationActivity.BUNDLE_DATA);
        assertEquals("Corner Cafe", chosen.getPoiItem().getTitle());
    }

    @Test
    public void aDeviceThatCantBeLocatedIsToldSoAndMayChooseNoLocation() {
        // A null fix makes locating fail.
        AMapLocationClient.setLocation(null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LocationActivity picker = open(host);
        assertEquals(picker.getString(R.string.location_fail),
                ((TextView) picker.findViewById(R.id.tv_current_location)).getText().toString());
        // Choosing "no location" is still a successful result.
        picker.findViewById(R.id.tv_nolocation).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // RESULT_OK without a BUNDLE_DATA extra is how "no location" comes back.
        assertFalse(shadowOf(picker).getResultIntent().hasExtra(LocationActivity.BUNDLE_DATA));
    }
}
