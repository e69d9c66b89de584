package com.evratix.baseproject.em.manager.util;

import com.hyphenate.chat.EMMessage;

/**
 * Builds the app's own chat messages: text messages whose title is the text and whose kind
 * ({@link #ATTR_MESSAGE_TYPE}) and data are attributes, so that a chat can show them in rows of
 * their own.
 */
public final class TSEMessageUtils {

    public static final String ATTR_MESSAGE_TYPE = "ts_message_type";
    /**
     * The JSON of a mask request or of a mask result.
     */
    public static final String ATTR_MASK_JSON = "mask_json";
    public static final String ATTR_FEED_CONTENT = "feed_content";

    public static final String TYPE_MASK_REQUEST = "mask_request";
    public static final String TYPE_MASK_RESULT = "mask_result";
    public static final String TYPE_MASK_FEED = "mask_feed";
    /**
     * A tip of the chat itself (e.g. that the group may be renamed), shown as a line of its own.
     */
    public static final String TYPE_TIP = "tip";

    private TSEMessageUtils() {
    }

    /**
     * A request to take off masks, its JSON under {@link #ATTR_MASK_JSON}.
     */
    public static EMMessage getMaskRuquestMessage(String conversationId, String title, String maskRequestJson) {
        return create(conversationId, title, TYPE_MASK_REQUEST, ATTR_MASK_JSON, maskRequestJson);
    }

    /**
     * The answer to a mask request, its JSON under {@link #ATTR_MASK_JSON}.
     */
    public static EMMessage getMaskResultMessage(String conversationId, String title, String maskResultJson) {
        return create(conversationId, title, TYPE_MASK_RESULT, ATTR_MASK_JSON, maskResultJson);
    }

    /**
     * A dynamic sent into the chat, its text under {@link #ATTR_FEED_CONTENT}.
     */
    public static EMMessage getMaskFeedMessage(String title, String conversationId, String feedContent) {
        return create(conversationId, title, TYPE_MASK_FEED, ATTR_FEED_CONTENT, feedContent);
    }

    private static EMMessage create(String conversationId, String title, String type, String dataKey, String data) {
        EMMessage message = EMMessage.createTxtSendMessage(title, conversationId);
        message.setAttribute(ATTR_MESSAGE_TYPE, type);
        message.setAttribute(dataKey, data);
        return message;
    }
}
