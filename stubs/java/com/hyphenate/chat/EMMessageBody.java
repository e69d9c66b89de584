package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's message body (the SDK can't be had here): what a message
 * carries.
 */
public abstract class EMMessageBody {
}
