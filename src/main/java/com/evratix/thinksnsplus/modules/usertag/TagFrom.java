/*
 * Sent to the tag page as a Serializable extra under BUNDLE_FROM and read back by getCurrentFrom.
 */
package com.evratix.thinksnsplus.modules.usertag;

/**
 * Where the tag page is opened from: the profile editor (each choice is sent to the server), or a
 * page that only takes the chosen tags back (publishing info, creating a circle).
 */
public enum TagFrom {
    USER_EDIT,
    INFO_PUBLISH,
    CREATE_CIRCLE
}
