/*
 * Checks the phone-contacts page using a fake address book, registered as a content provider under
 * the contacts authority, and a server that knows only one of its numbers. The page has to match
 * each number to a server user. A match shows the account name, and its action sends a friend
 * request. A contact with no match shows its number without spaces, and its action opens a
 * text-message invitation. The provider and the permission are both set up before the activity is
 * built.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's contacts: those whose number has an account on the server show it and can be asked
 * to be friends; the others are invited by text message.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalContactActivityTest {

    private AppServer server;

    /**
     * The phone's address book: Amy (13800138000) and Ben (139 0013 9000).
     */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so Robolectric can serve queries from
            // it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Values are placed by position, so the caller's projection needs exactly two columns,
            // id first; MatrixCursor rejects a row whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The contacts URI yields id and name; every other URI, such as the phone table,
            // yields id and number, so id 1 ties Amy to 13800138000 and id 2 ties Ben to 139 0013
            // 9000.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                cursor.addRow(new Object[]{1L, "Amy"});
                cursor.addRow(new Object[]{2L, "Ben"});
            } else {
                cursor.addRow(new Object[]{1L, "13800138000"});
                cursor.addRow(new Object[]{2L, "139 0013 9000"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Read-only: the write methods change nothing and report nothing done.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void contactsWithAnAccountAreAskedAndTheOthersInvited() throws Exception {
        // The request checked below is expected from user 7, the id this login gives Ann.
        HomeActivityTest.logIn(server, "Ann");
        JsonObject amy = new JsonObject();
        amy.addProperty("id", 9);
        amy.addProperty("name", "amy_w");
        amy.addProperty("phone", "13800138000");
        // Only Amy's number belongs to a server user; Ben's has no account.
        server.insert("users", amy);
        // Registering under ContactsContract.AUTHORITY sends the page's ContentResolver queries
        // for the contact URIs to AddressBook.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // Granted before the activity is built, so reading contacts is allowed as soon as the page
        // is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        LocalContactActivity contacts = Robolectric.buildActivity(LocalContactActivity.class).setup().get();
        // Contacts are matched asynchronously, so the test waits until both rows exist before
        // asserting their order.
        HomeActivityTest.waitFor(() -> ContactActivityTest.rowTexts(contacts, R.id.swipe_target, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("Amy", "Ben"), ContactActivityTest.rowTexts(contacts, R.id.swipe_target, R.id.tv_name));
        // Amy's second line is her account name; Ben's is his number with spaces stripped, "139
        // 0013 9000" becoming "13900139000".
        assertEquals(Arrays.asList("amy_w", "13900139000"), ContactActivityTest.rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name));

        RecyclerView rows = contacts.findViewById(R.id.swipe_target);
        rows.getChildAt(0).findViewById(R.id.tv_action).performClick();
        HomeActivityTest.waitFor(() -> !server.collection("friend_requests").isEmpty());
        JsonObject request = server.collection("friend_requests").get(0);
        // Ann (7) asks Amy's account (9), and the request type this page sends is "mail".
        assertEquals(7, request.get("user_id").getAsLong());
        assertEquals(9, request.get("target_id").getAsLong());
        assertEquals("mail", request.get("type").getAsString());
        HomeActivityTest.waitFor(() -> contacts.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(contacts.getString(R.string.contacts_request_sent),
                ((TextView) contacts.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.tv_action).performClick();
        // The first popup item picks the text-message invitation; the SMS intent's address is the
        // stripped number, and its body is the invite string.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item1).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:13900139000"), sms.getData());
        assertEquals(contacts.getString(R.string.invite_friend), sms.getStringExtra("sms_body"));
    }
}
