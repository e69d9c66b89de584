package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's options (the SDK can't be had here): the defaults, which
 * the app keeps.
 */
public class EMOptions {
}
