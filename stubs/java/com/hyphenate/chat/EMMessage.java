package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's message (the SDK's service and native libraries can't be
 * had here): a message of a conversation with its body and named attributes, made here to be sent
 * or received from the chat server stand-in (see EMChatManager), where it travels as JSON.
 */
public class EMMessage {

    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final Direct direct;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private String msgId;
    private long msgTime;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;

    /** Whether a message was sent from here or received. */
    public enum Direct {
        SEND, RECEIVE
    }

    /** How far a message has got in being sent. */
    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    /** Whether a message goes to a user or to a group's members. */
    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private EMMessage(EMMessageBody body, String from, String to, Direct direct) {
        this.body = body;
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = "local-" + System.nanoTime();
    }

    private static EMMessage send(EMMessageBody body, String to) {
        return new EMMessage(body, EMClient.getInstance().getCurrentUser(), to, Direct.SEND);
    }

    /**
     * A text message to send to the conversation with that id.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return send(new EMTextMessageBody(content), username);
    }

    /**
     * An image message to send to the conversation with that id; sendOriginalImage keeps the
     * image uncompressed.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return send(new EMImageMessageBody(new File(filePath), sendOriginalImage), username);
    }

    /**
     * The message as the chat server holds it; from the logged-in user it counts as sent.
     */
    static EMMessage fromServer(JSONObject json, String me) throws JSONException {
        String type = json.getString("type");
        EMMessageBody body = "img".equals(type) ? new EMImageMessageBody(json.optString("url", null), json.optInt("width"), json.optInt("height"))
                : "cmd".equals(type) ? new EMCmdMessageBody(json.getString("msg"))
                : new EMTextMessageBody(json.getString("msg"));
        String from = json.getString("from");
        EMMessage message = new EMMessage(body, from, json.getString("to"), from.equals(me) ? Direct.SEND : Direct.RECEIVE);
        message.msgId = json.getString("id");
        message.msgTime = json.getLong("timestamp");
        message.chatType = ChatType.valueOf(json.getString("chat_type"));
        message.status = Status.SUCCESS;
        JSONObject ext = json.optJSONObject("ext");
        if (ext != null) {
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String key = keys.next();
                message.attributes.put(key, ext.get(key));
            }
        }
        return message;
    }

    /**
     * The message as it goes to the chat server.
     */
    JSONObject toServer() throws JSONException {
        JSONObject json = new JSONObject().put("to", to).put("chat_type", chatType.name());
        if (body instanceof EMImageMessageBody) {
            EMImageMessageBody image = (EMImageMessageBody) body;
            json.put("type", "img").put("url", image.getLocalUrl()).put("width", image.getWidth()).put("height", image.getHeight());
        } else if (body instanceof EMCmdMessageBody) {
            json.put("type", "cmd").put("msg", ((EMCmdMessageBody) body).action());
        } else {
            json.put("type", "txt").put("msg", ((EMTextMessageBody) body).getMessage());
        }
        return json.put("ext", new JSONObject(attributes));
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) {
            throw new HyphenateException(HyphenateException.ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return (String) value;
    }
}
