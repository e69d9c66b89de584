package com.mob.moblink.scene;

import com.mob.moblink.beans.LinkResponse;
import com.mob.moblink.beans.SceneConfig;
import com.mob.moblink.beans.SceneData;
import com.mob.moblink.beans.SceneResponse;

import java.util.HashMap;

/**
 * Stand-in for MobLink's server requests: the MobLink server is a service that cannot be had
 * here (no registry serves the SDK), so every request fails with an IllegalStateException, and no
 * configuration is ever loaded.
 */
class SceneRequests {

    private static IllegalStateException unavailable() {
        return new IllegalStateException("MobLink server not available");
    }

    static LinkResponse getLink(String path, HashMap<String, Object> params) {
        throw unavailable();
    }

    static SceneConfig loadConfig() {
        throw unavailable();
    }

    static SceneData getScene(String key) {
        throw unavailable();
    }

    static SceneData getSceneById(int sceneId) {
        throw unavailable();
    }

    static SceneResponse reportScene(String key, int sceneType, int sceneId) {
        throw unavailable();
    }

    /** The configuration loaded from the server: none, as it cannot be reached. */
    static SceneConfig getConfig() {
        return null;
    }
}
