package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's group manager (the chat server can't be had here): the
 * groups known on this device, as the last asks of the chat server (the server stand-in, see
 * ChatServer) left them; a group that the server doesn't hold, or a failed ask, is a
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

    /**
     * A page (from 1) of the groups that the logged-in chat user joined; they become the groups
     * known on this device.
     */
    public List<EMGroup> getJoinedGroupsFromServer(int pageIndex, int pageSize) throws HyphenateException {
        String answer = ChatServer.request("GET", "easemob/users/" + EMClient.getInstance().getCurrentUser()
                + "/joined_chatgroups?pagenum=" + pageIndex + "&pagesize=" + pageSize, EMClient.getInstance().token(), null);
        try {
            JSONArray joined = new JSONArray(answer);
            List<EMGroup> page = new ArrayList<>();
            for (int i = 0; i < joined.length(); i++) {
                page.add(group(joined.getJSONObject(i)));
            }
            synchronized (this) {
                if (pageIndex <= 1) {
                    groups.clear();
                }
                for (EMGroup group : page) {
                    groups.put(group.getGroupId(), group);
                }
            }
            return page;
        } catch (JSONException e) {
            throw new HyphenateException(HyphenateException.SERVER_NOT_REACHABLE, e.getMessage());
        }
    }

    /**
     * The group as the chat server holds it now; a group that no longer exists is dropped from
     * this device.
     */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        String answer;
        try {
            answer = ChatServer.request("GET", "easemob/chatgroups/" + groupId, EMClient.getInstance().token(), null);
        } catch (HyphenateException e) {
            if (e.getErrorCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                synchronized (this) {
                    groups.remove(groupId);
                }
            }
            throw e;
        }
        try {
            EMGroup group = group(new JSONObject(answer));
            synchronized (this) {
                groups.put(groupId, group);
            }
            return group;
        } catch (JSONException e) {
            throw new HyphenateException(HyphenateException.SERVER_NOT_REACHABLE, e.getMessage());
        }
    }

    private static EMGroup group(JSONObject group) throws JSONException {
        // The blocked flag is always false here, whatever the server holds; the SDK's EMGroup
        // reports whether the user blocked the group's messages.
        return new EMGroup(group.getString("groupid"), group.getString("groupname"),
                group.optString("description", ""), false);
    }
}
