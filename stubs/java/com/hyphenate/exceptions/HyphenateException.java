package com.hyphenate.exceptions;

/**
 * Stand-in for the Hyphenate chat SDK's exception (the SDK can't be had here): a failed chat
 * call with its error code.
 */
public class HyphenateException extends Exception {

    public static final int SERVER_NOT_REACHABLE = 300;
    public static final int ATTRIBUTE_NOT_FOUND = 500;

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public static HyphenateException serverNotReachable() {
        return new HyphenateException(SERVER_NOT_REACHABLE, "chat server not reachable");
    }

    public int getErrorCode() {
        return errorCode;
    }
}
