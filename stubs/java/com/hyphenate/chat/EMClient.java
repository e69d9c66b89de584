package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Hyphenate chat SDK's client: the chat service is a server that can't be had
 * here, so the server stand-in plays the chat server (see ChatServer). A user logs in with the
 * user's id and chat password; the login answers before it returns. Logging in as another user
 * forgets the conversations of the one before; while logged in, the user's calls ring here.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMCallManager callManager = new EMCallManager();

    private Context context;
    private String currentUser;
    private String token;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the app's context: the calls that ring are told through it.
     */
    public void init(Context context, EMOptions options) {
        // The options are ignored here, whereas the SDK takes its settings, such as the app key,
        // from them.
        this.context = context;
    }

    Context context() {
        return context;
    }

    public void login(String username, String password, EMCallBack callback) {
        String answer;
        try {
            JSONObject login = new JSONObject().put("username", username).put("password", password);
            answer = ChatServer.request("POST", "easemob/token", null, login.toString());
        } catch (JSONException | HyphenateException e) {
            callback.onError(e instanceof HyphenateException ? ((HyphenateException) e).getErrorCode() : 0, e.getMessage());
            return;
        }
        synchronized (this) {
            if (!username.equals(currentUser)) {
                chatManager.forget();
            }
            currentUser = username;
            try {
                token = new JSONObject(answer).getString("access_token");
            } catch (JSONException e) {
                token = null;
            }
        }
        callManager.watch(username);
        // The callback runs on the caller's thread before login returns, whereas the SDK logs in
        // in the background and calls back on a thread of its own.
        callback.onSuccess();
    }

    /**
     * Logs out; the conversations stay until another user logs in.
     */
    public synchronized int logout(boolean unbindToken) {
        // unbindToken is ignored and 0 is always returned, whereas the SDK unbinds the device's
        // push token when it is true and returns an error code, 0 meaning no error.
        currentUser = null;
        token = null;
        return 0;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Connected while logged in: the chat server stand-in is always there.
     */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /**
     * The logged-in chat user's name (the user's id), or null.
     */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    synchronized String token() {
        return token;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
