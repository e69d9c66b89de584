package com.mob.moblink.scene;

import com.mob.moblink.beans.LinkResponse;
import com.mob.moblink.beans.SceneConfig;
import com.mob.moblink.beans.SceneData;
import com.mob.moblink.beans.SceneResponse;

import com.evratix.baseproject.config.ApiConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for MobLink's server requests: the MobLink server is a service that cannot be had
 * here (no registry serves the SDK). A scene is fetched by its key from the app's server
 * (moblink/scenes/KEY); every other request fails with an IllegalStateException, and no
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
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiConfig.APP_DOMAIN + "moblink/scenes/" + key).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException(response.message());
            }
            return new Gson().fromJson(response.body().string(), SceneData.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
