package com.hyphenate.chat;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's call manager: calls need a media device and the chat
 * server's call service, neither of which can be had here, so a call only goes through its
 * states over the chat server stand-in ("easemob/calls": from, to, state "ringing", "answered",
 * "refused" or "ended") and no audio or video flows. While a user is logged in, this device looks
 * at the user's calls every POLL_MS: a call that rings for the user is told, as in the SDK, by
 * the broadcast of getIncomingCallBroadcastAction() (extras "from", the caller, and "type"
 * "video"), and the other side's answer, refusal or hang-up reaches the listeners. This device's
 * own steps reach them before each call returns.
 */
public class EMCallManager {

    private static final long POLL_MS = 100;

    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /** The calls that rang here: each rings once. */
    private final Set<String> rung = new HashSet<>();
    private EMCallStateChangeListener.CallState state = EMCallStateChangeListener.CallState.DISCONNECTED;
    /** The chat server's id of this device's call, or null. */
    private String callId;
    /** Counts the logins: a look at the calls goes on for its login only. */
    private int logins;
    /** The user of the last login: a login of another user forgets this device's call. */
    private String user;

    EMCallManager() {
    }

    /** A listener added while a call goes on (as the screen of a call that rang) is told its state. */
    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
        EMCallStateChangeListener.CallState now;
        synchronized (this) {
            now = state;
        }
        if (now != EMCallStateChangeListener.CallState.DISCONNECTED) {
            listener.onCallStateChanged(now, EMCallStateChangeListener.CallError.ERROR_NONE);
        }
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.action.incomingcall";
    }

    /**
     * Calls the user: the call rings on the user's device; fails when nobody is logged in.
     */
    public void makeVideoCall(String username) throws HyphenateException {
        EMClient client = EMClient.getInstance();
        if (!client.isLoggedInBefore()) {
            throw HyphenateException.serverNotReachable();
        }
        try {
            JSONObject call = new JSONObject(ChatServer.request("POST", "easemob/calls", client.token(),
                    new JSONObject().put("to", username).toString()));
            synchronized (this) {
                callId = call.getString("id");
            }
        } catch (JSONException e) {
            throw HyphenateException.serverNotReachable();
        }
        change(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void answerCall() {
        answer("answered", EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void rejectCall() {
        answer("refused", EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.REJECTED);
    }

    public void endCall() {
        answer("ended", EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    /** Mutes the call: no voice flows anyway. */
    public void pauseVoiceTransfer() {
    }

    /**
     * Empty like pauseVoiceTransfer, since no voice flows here, whereas the SDK starts sending
     * this side's voice again.
     */
    public void resumeVoiceTransfer() {
    }

    /** No camera here. */
    public void switchCamera() {
    }

    /**
     * The user logged in on this device: looks at the user's calls until the user logs out,
     * another login begins, or the chat server is gone or no longer knows the login.
     */
    void watch(String me) {
        int login;
        synchronized (this) {
            login = ++logins;
            if (!me.equals(user)) {
                user = me;
                callId = null;
                state = EMCallStateChangeListener.CallState.DISCONNECTED;
            }
        }
        Thread watcher = new Thread(() -> {
            try {
                while (isWatching(login, me)) {
                    try {
                        look(me);
                    } catch (HyphenateException e) {
                        if (e.getErrorCode() == 401 || e.getErrorCode() == HyphenateException.SERVER_NOT_REACHABLE) {
                            return;
                        }
                    }
                    Thread.sleep(POLL_MS);
                }
            } catch (JSONException | InterruptedException e) {
                // this login looks no more
            }
        }, "calls of " + me);
        watcher.setDaemon(true);
        watcher.start();
    }

    private synchronized boolean isWatching(int login, String me) {
        return login == logins && me.equals(EMClient.getInstance().getCurrentUser());
    }

    /**
     * Rings for a call to the user while this device has none, and passes on how the other side
     * went on with this device's call.
     */
    private void look(String me) throws HyphenateException, JSONException {
        JSONArray calls = new JSONArray(ChatServer.request("GET", "easemob/users/" + me + "/calls",
                EMClient.getInstance().token(), null));
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String callState = call.getString("state");
            boolean mine;
            boolean rings;
            synchronized (this) {
                mine = call.getString("id").equals(callId);
                rings = callId == null && "ringing".equals(callState) && me.equals(call.getString("to"))
                        && rung.add(call.getString("id"));
                if (rings) {
                    callId = call.getString("id");
                }
            }
            if (rings) {
                change(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
                Intent incoming = new Intent(getIncomingCallBroadcastAction())
                        .putExtra("from", call.getString("from")).putExtra("type", "video");
                new Handler(Looper.getMainLooper()).post(() -> EMClient.getInstance().context().sendBroadcast(incoming));
            } else if (mine && "answered".equals(callState)) {
                change(call.getString("id"), EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
            } else if (mine && !"ringing".equals(callState)) {
                change(call.getString("id"), EMCallStateChangeListener.CallState.DISCONNECTED, "refused".equals(callState)
                        ? EMCallStateChangeListener.CallError.REJECTED : EMCallStateChangeListener.CallError.ERROR_NONE);
            }
        }
    }

    /**
     * Tells the chat server this device's step in its call (if any), then the listeners.
     */
    private void answer(String callState, EMCallStateChangeListener.CallState newState, EMCallStateChangeListener.CallError error) {
        String id;
        synchronized (this) {
            id = callId;
        }
        if (id != null) {
            try {
                ChatServer.request("PUT", "easemob/calls/" + id, EMClient.getInstance().token(),
                        new JSONObject().put("state", callState).toString());
            } catch (HyphenateException | JSONException e) {
                // the call goes on here as asked all the same
            }
        }
        change(newState, error);
    }

    private void change(EMCallStateChangeListener.CallState newState, EMCallStateChangeListener.CallError error) {
        change(null, newState, error);
    }

    /**
     * The call goes on to the new state; told by the chat server, only while the call of the id
     * is still this device's (id null: this device's own step).
     */
    private void change(String id, EMCallStateChangeListener.CallState newState, EMCallStateChangeListener.CallError error) {
        synchronized (this) {
            if (newState == state || id != null && !id.equals(callId)) {
                return;
            }
            state = newState;
            if (newState == EMCallStateChangeListener.CallState.DISCONNECTED) {
                callId = null;
            }
        }
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(newState, error);
        }
    }
}
