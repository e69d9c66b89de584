/*
 * Entry points for scene requests. loadScene runs SceneRequests.getSceneById inside an RxMob
 * pipeline and hands the data to an optional callback. requestScene reports a scene through
 * RetryRequest, which makes up to three attempts. SingleFlightCallback holds a busy flag released
 * by onResult.
 */
package com.mob.moblink.scene;

import android.os.Handler;
import android.os.Message;

import com.mob.moblink.beans.SceneData;
import com.mob.tools.RxMob;
import com.mob.tools.utils.u;

public class SceneApi {

	public static void requestDefaultScene() {
		// No callback is passed, so the fetched scene is dropped after the request runs.
		loadScene(0, null);
	}

	public static void requestScene(String key, int sceneType, int sceneId) {
		new RetryRequest(key, sceneType, sceneId).request();
	}

	public static void loadScene(final int sceneId, final Callback<SceneData> callback) {
		RxMob.c request = RxMob.a(new RxMob.b<SceneData>() {
			@Override
			protected void a(RxMob.d<SceneData> emitter) {
				emitter.a(SceneRequests.getSceneById(sceneId));
			}
		});
		request.a(RxMob.Thread.NEW_THREAD);
		request.b(RxMob.Thread.IMMEDIATE);
		request.a(new RxMob.d<SceneData>() {
			@Override
			public void a(SceneData data) {
				if (callback != null) {
					callback.onResult(data);
				}
			}
		});
	}

	public static com.mob.moblink.beans.SceneConfig getCurrentScene() {
		return SceneRequests.getConfig();
	}

	static class RetryRequest {
		/**
		 * Counts attempts, not retries: request decrements it before each one, so 3 allows at most
		 * three reportScene calls.
		 */
		int retryCount = 3;
		private String key;
		int sceneType;
		int sceneId;

		public RetryRequest(String key, int sceneType, int sceneId) {
			this.key = key;
			this.sceneType = sceneType;
			this.sceneId = sceneId;
		}

		public void request() {
			// At 0 nothing is sent, so extra calls after the attempts run out do nothing.
			if (retryCount > 0) {
				retryCount--;
				RxMob.c request = RxMob.a(new RxMob.b<com.mob.moblink.beans.SceneResponse>() {
					@Override
					protected void a(RxMob.d<com.mob.moblink.beans.SceneResponse> emitter) throws Throwable {
						emitter.a(SceneRequests.reportScene(key, sceneType, sceneId));
					}
				});
				request.a(RxMob.Thread.NEW_THREAD);
				request.b(RxMob.Thread.IMMEDIATE);
				request.a(new RxMob.d<com.mob.moblink.beans.SceneResponse>() {
					@Override
					public void a(com.mob.moblink.beans.SceneResponse result) {
						onResponse(result);
					}

					// 结果为空或状态码不是 200 时，在剩余次数内延后重试
					private void onResponse(com.mob.moblink.beans.SceneResponse result) {
						if (result == null || 200 != result.getStatus()) {
							scheduleRetry();
						}
					}

					@Override
					public void a(Throwable t) {
						// An error is treated like a null result, so it also leads to
						// scheduleRetry.
						onResponse(null);
					}
				});

			}
		}

		private void scheduleRetry() {
			// Example: the first attempt leaves 2 and the second leaves 1, so both can schedule
			// another request. The third leaves 0, so its failure ends the sequence.
			if (retryCount > 0) {
				u.b(1000, 30000L, new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						request();
						return false;
					}
				});
			}
		}
	}

	/**
	 * tryAcquire returns true and sets busy only when busy is false. onResult clears it, so a
	 * subclass overriding onResult must call super to release.
	 */
	public static abstract class SingleFlightCallback<T> implements SceneApi.Callback<T> {
		private volatile boolean busy;

		@Override
		public void onResult(T result) {
			busy = false;
		}

		public boolean tryAcquire() {
			if (busy) {
				return false;
			} else {
				busy = true;
			}
			return true;
		}

		public boolean isBusy() {
			return busy;
		}
	}


	public interface Callback<T> {
		void onResult(T result);
	}

	public interface SceneListener {
		void onScene(int sceneId, SceneData scene);
	}

	public interface SceneInfoListener {
		void onSceneInfo(int sceneId, com.mob.moblink.beans.SceneConfig sceneInfo);
	}
}
