/*
 * Four static fetches that share one pattern. Each runs a SceneRequests call inside an RxMob.b
 * emitter, passes RxMob.Thread.NEW_THREAD and then UI_THREAD, and gives the result to the callback
 * when it is non-null. fetchLink alone turns the response into onResult or onError. The others
 * pass the result through unchanged, including null.
 */
package com.mob.moblink.scene;

import com.mob.moblink.ResultCallback;
import com.mob.moblink.Scene;
import com.mob.moblink.beans.Responses;
import com.mob.moblink.beans.SceneData;
import com.mob.tools.RxMob;

public class SceneLoader {

	public static void fetchLink(final Scene scene, final ResultCallback<String> callback) {
		RxMob.c request = RxMob.a(new RxMob.b<com.mob.moblink.beans.LinkResponse>() {
			@Override
			protected void a(RxMob.d<com.mob.moblink.beans.LinkResponse> emitter) {
				// Path and params are read from the Scene only when the emitter runs, not when
				// fetchLink is called.
				emitter.a(SceneRequests.getLink(scene.getPath(), scene.getParams()));
			}
		});
		request.a(RxMob.Thread.NEW_THREAD);
		request.b(RxMob.Thread.UI_THREAD);
		request.a(new RxMob.d<com.mob.moblink.beans.LinkResponse>() {
			@Override
			public void a(com.mob.moblink.beans.LinkResponse result) {
				if (callback != null) {
					// Success hands only the link string to onResult. Otherwise the response
					// message is wrapped in a Throwable for onError.
					if (Responses.isSuccess(result)) {
						callback.onResult(result.getLink());
					} else {
						callback.onError(new Throwable(result.getMessage()));
					}
				}
			}
		});
	}

	public static void fetchConfig(final SceneApi.Callback<com.mob.moblink.beans.SceneConfig> callback) {
		RxMob.c request = RxMob.a(new RxMob.b<com.mob.moblink.beans.SceneConfig>() {
			@Override
			protected void a(RxMob.d<com.mob.moblink.beans.SceneConfig> emitter) throws Throwable {
				// Unlike the other three, this emitter's method declares Throwable, so loadConfig
				// may throw out of it.
				emitter.a(SceneRequests.loadConfig());
			}
		});
		request.a(RxMob.Thread.NEW_THREAD);
		request.b(RxMob.Thread.UI_THREAD);
		request.a(new RxMob.d<com.mob.moblink.beans.SceneConfig>() {
			@Override
			public void a(com.mob.moblink.beans.SceneConfig result) {
				if (callback != null) {
					callback.onResult(result);
				}
			}
		});
	}

	public static void fetchScene(final String key, final SceneApi.Callback<SceneData> callback) {
		RxMob.c request = RxMob.a(new RxMob.b<SceneData>() {
			@Override
			protected void a(RxMob.d<SceneData> emitter) {
				// Looks up by string key, while fetchSceneById below takes a numeric id.
				emitter.a(SceneRequests.getScene(key));
			}
		});
		request.a(RxMob.Thread.NEW_THREAD);
		request.b(RxMob.Thread.UI_THREAD);
		request.a(new RxMob.d<SceneData>() {
			@Override
			public void a(SceneData result) {
				if (callback != null) {
					callback.onResult(result);
				}
			}
		});
	}

	public static void fetchSceneById(final int sceneId, final SceneApi.Callback<SceneData> callback) {
		RxMob.c request = RxMob.a(new RxMob.b<SceneData>() {
			@Override
			protected void a(RxMob.d<SceneData> emitter) {
				// Same request as SceneApi.loadScene, but this one passes UI_THREAD where
				// loadScene passes IMMEDIATE.
				emitter.a(SceneRequests.getSceneById(sceneId));
			}
		});
		request.a(RxMob.Thread.NEW_THREAD);
		request.b(RxMob.Thread.UI_THREAD);
		request.a(new RxMob.d<SceneData>() {
			@Override
			public void a(SceneData result) {
				if (callback != null) {
					callback.onResult(result);
				}
			}
		});
	}
}
