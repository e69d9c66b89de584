package com.github.tamir7.contacts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for tamir7's Contacts Contact (no registry serves the library): one contact of the
 * phone's address book with its phone numbers.
 */
public final class Contact implements Serializable {

    private final String displayName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    Contact(String displayName) {
        this.displayName = displayName == null ? "" : displayName;
    }

    void addPhoneNumber(PhoneNumber phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
