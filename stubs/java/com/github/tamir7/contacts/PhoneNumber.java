package com.github.tamir7.contacts;

import java.io.Serializable;

/**
 * Replacement for tamir7's Contacts PhoneNumber (no registry serves the library): one phone
 * number of a contact, as it is stored.
 */
public final class PhoneNumber implements Serializable {

    private final String number;

    PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
