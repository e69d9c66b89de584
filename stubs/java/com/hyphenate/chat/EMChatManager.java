package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's chat manager (the SDK can't be had here): the logged-in
 * user's conversations on this device. A message sent goes to the chat server stand-in; the
 * messages that came for the user since the last look (also those the user sent from another
 * device) are fetched from it whenever the conversations are read; command messages are not
 * kept but told to the message listeners, as in the SDK. Each call answers before it returns, on
 * the caller's thread.
 */
public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final Set<String> known = new HashSet<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private long lastMessageId;

    EMChatManager() {
    }

    /**
     * The conversations of the logged-in user, by conversation id.
     */
    public Map<String, EMConversation> getAllConversations() {
        fetch();
        synchronized (this) {
            return new LinkedHashMap<>(conversations);
        }
    }

    /**
     * The conversation with that id; a new empty one when there is none and createIfNotExists.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        fetch();
        synchronized (this) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public synchronized EMMessage getMessage(String messageId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(messageId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Sends the message to the chat server; it joins its conversation, sent (SUCCESS) or not
     * (FAIL, e.g. when nobody is logged in).
     */
    public void sendMessage(EMMessage message) {
        EMClient client = EMClient.getInstance();
        try {
            if (!client.isLoggedInBefore()) {
                throw HyphenateException.serverNotReachable();
            }
            JSONObject sent = new JSONObject(
                    ChatServer.request("POST", "easemob/messages", client.token(), message.toServer().toString()));
            message.setMsgId(sent.getString("id"));
            message.setMsgTime(sent.getLong("timestamp"));
            message.setStatus(EMMessage.Status.SUCCESS);
        } catch (HyphenateException | JSONException e) {
            message.setStatus(EMMessage.Status.FAIL);
        }
        synchronized (this) {
            known.add(message.getMsgId());
            conversation(message.getTo(), message.getChatType()).add(message);
        }
    }

    /**
     * Takes the conversation off this device.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        // deleteMessages is ignored, so the conversation only leaves this device's memory, whereas
        // the SDK also deletes the conversation's stored messages when it is true.
        return conversations.remove(id) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Another user logs in: the conversations of the one before go.
     */
    synchronized void forget() {
        conversations.clear();
        known.clear();
        lastMessageId = 0;
    }

    private EMConversation conversation(String id, EMMessage.ChatType chatType) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, chatType == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * Fetches the messages that came since the last look; a login the chat server no longer
     * knows (401) is logged out.
     */
    private void fetch() {
        EMClient client = EMClient.getInstance();
        String me = client.getCurrentUser();
        if (me == null) {
            return;
        }
        List<EMMessage> commands = new ArrayList<>();
        try {
            JSONArray messages = new JSONArray(ChatServer.request("GET",
                    "easemob/users/" + me + "/messages?after=" + lastMessageId, client.token(), null));
            synchronized (this) {
                for (int i = 0; i < messages.length(); i++) {
                    EMMessage message = EMMessage.fromServer(messages.getJSONObject(i), me);
                    lastMessageId = Math.max(lastMessageId, Long.parseLong(message.getMsgId()));
                    if (!known.add(message.getMsgId())) {
                        continue;
                    }
                    if (message.getBody() instanceof EMCmdMessageBody) {
                        commands.add(message);
                        continue;
                    }
                    boolean sent = message.direct() == EMMessage.Direct.SEND;
                    conversation(message.getChatType() == EMMessage.ChatType.GroupChat || sent ? message.getTo()
                            : message.getFrom(), message.getChatType()).add(message);
                }
            }
        } catch (HyphenateException e) {
            if (e.getErrorCode() == 401) {
                client.logout(false);
            }
            return;
        } catch (JSONException e) {
            return;
        }
        if (!commands.isEmpty()) {
            for (EMMessageListener listener : listeners) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }
}
