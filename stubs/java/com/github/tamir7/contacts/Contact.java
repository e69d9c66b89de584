package com.github.tamir7.contacts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for tamir7's Contacts Contact (no registry serves the library): one contact of the
 * phone's address book with its phone numbers.
 */
public final class Contact implements Serializable {

    private final long id;
    private final String displayName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    Contact(long id, String displayName) {
        this.id = id;
        this.displayName = displayName == null ? "" : displayName;
    }

    void addPhoneNumber(PhoneNumber phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The display name, under the short name the first commit's callers use. */
    public String b() {
        return getDisplayName();
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
