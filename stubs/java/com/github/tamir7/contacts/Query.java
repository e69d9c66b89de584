package com.github.tamir7.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for tamir7's Contacts Query (no registry serves the library): reads the phone's
 * contacts, with their phone numbers, through the ContentResolver.
 */
public final class Query {

    private final Context context;
    private boolean hasPhoneNumber;

    Query(Context context) {
        this.context = context;
    }

    /** Keeps only contacts that have at least one phone number. */
    public Query hasPhoneNumber() {
        hasPhoneNumber = true;
        return this;
    }

    public List<Contact> find() {
        ContentResolver resolver = context.getContentResolver();
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                hasPhoneNumber ? ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?" : null,
                hasPhoneNumber ? new String[]{"1"} : null, ContactsContract.Contacts.DISPLAY_NAME);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    contacts.put(c.getLong(0), new Contact(c.getString(1)));
                }
            } finally {
                c.close();
            }
        }
        Cursor p = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (p != null) {
            try {
                while (p.moveToNext()) {
                    Contact contact = contacts.get(p.getLong(0));
                    if (contact != null && p.getString(1) != null) {
                        contact.addPhoneNumber(new PhoneNumber(p.getString(1)));
                    }
                }
            } finally {
                p.close();
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
