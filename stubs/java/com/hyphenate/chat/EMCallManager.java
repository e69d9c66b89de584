package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's call manager: calls need a media device and the chat
 * server's call service, neither of which can be had here, so a call only goes through its
 * states and no audio or video flows. A call made by a logged-in user connects and is answered
 * at once; it ends when it is hung up. The listeners are told before each call returns.
 */
public class EMCallManager {

    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private EMCallStateChangeListener.CallState state = EMCallStateChangeListener.CallState.DISCONNECTED;

    EMCallManager() {
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls the user; fails when nobody is logged in.
     */
    public void makeVideoCall(String username) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw HyphenateException.serverNotReachable();
        }
        change(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        change(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
        change(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void answerCall() {
        change(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void rejectCall() {
        change(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.REJECTED);
    }

    public void endCall() {
        change(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    /** Mutes the call: no voice flows anyway. */
    public void pauseVoiceTransfer() {
    }

    public void resumeVoiceTransfer() {
    }

    /** No camera here. */
    public void switchCamera() {
    }

    private void change(EMCallStateChangeListener.CallState newState, EMCallStateChangeListener.CallError error) {
        if (newState == state) {
            return;
        }
        state = newState;
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(newState, error);
        }
    }
}
