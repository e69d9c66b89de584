package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's call state listener (the SDK and its call service can't
 * be had here): told how a call goes on.
 */
public interface EMCallStateChangeListener {

    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED
    }

    /** Why a call ended, or ERROR_NONE. */
    enum CallError {
        ERROR_NONE, REJECTED
    }

    void onCallStateChanged(CallState callState, CallError error);
}
