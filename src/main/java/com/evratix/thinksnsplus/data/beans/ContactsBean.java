/*
 * Plain holder pairing one address-book contact with what the app matched to it. Nothing here
 * links the fields, so a caller that sets user must also set invited itself.
 */
package com.evratix.thinksnsplus.data.beans;

import com.github.tamir7.contacts.Contact;

/**
 * A contact of the phone's address book: its number (digits only), the initial it is sorted and
 * indexed by ("#" when the name does not start with a letter), and the user registered with that
 * number, if any (invited: 1 when there is one, else 0).
 */
public class ContactsBean {

    private String phone;
    /**
     * The contact record from the com.github.tamir7.contacts library, as read from the address
     * book.
     */
    private Contact contact;
    private String initial;
    private UserInfoBean user;
    /**
     * An int rather than a boolean, and it stays 0 until setInvited is called, even when a user is
     * set.
     */
    private int invited;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public int getInvited() {
        return invited;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }
}
