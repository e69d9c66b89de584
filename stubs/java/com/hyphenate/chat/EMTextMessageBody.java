package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's text body (the SDK can't be had here).
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
