package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the Hyphenate chat SDK's message listener (the SDK can't be had here): told of the
 * command messages that came for the logged-in user.
 */
public interface EMMessageListener {

    void onCmdMessageReceived(List<EMMessage> messages);
}
