package com.evratix.thinksnsplus.data.beans;

/**
 * A row of the message center for one kind of notice (system messages, comments, likes, orders).
 */
public class MessageItemBean {
}
