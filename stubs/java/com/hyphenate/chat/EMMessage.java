package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's message (the SDK's service and native libraries can't be
 * had here): a message to a conversation with its body and named attributes.
 */
public class EMMessage {

    private final EMMessageBody body;
    private final String to;
    private final long msgTime;
    private final Map<String, Object> attributes = new HashMap<>();
    private final Direct direct = Direct.SEND;
    private final Status status = Status.CREATE;

    /** Whether a message was sent from here or received. */
    public enum Direct {
        SEND, RECEIVE
    }

    /** How far a message has got in being sent. */
    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private EMMessage(EMMessageBody body, String to) {
        this.body = body;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
    }

    /**
     * A text message to send to the conversation with that id.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(new EMTextMessageBody(content), username);
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * An image message to send to the conversation with that id; sendOriginalImage keeps the
     * image uncompressed.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return new EMMessage(new EMImageMessageBody(new File(filePath), sendOriginalImage), username);
    }

    /** Messages are only made here to be sent: nothing is received without the chat server. */
    public Direct direct() {
        return direct;
    }

    /** Never sent on without the chat server, so it stays CREATE. */
    public Status status() {
        return status;
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) {
            throw new HyphenateException(HyphenateException.ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return (String) value;
    }
}
