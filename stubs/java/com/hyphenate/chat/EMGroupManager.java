package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's group manager: the groups known on this device (none
 * come in, as the chat server can't be had here); asking the server fails with a
 * HyphenateException.
 */
public class EMGroupManager {

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public List<EMGroup> getJoinedGroupsFromServer(int pageIndex, int pageSize) throws HyphenateException {
        throw HyphenateException.serverNotReachable();
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        throw HyphenateException.serverNotReachable();
    }
}
