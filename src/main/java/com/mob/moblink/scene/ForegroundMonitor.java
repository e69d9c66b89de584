/*
 * Tracks whether the app process is in the foreground and reports changes to a single
 * ForegroundListener. The lazily built singleton registers an a_2.b callback whose b and d events
 * drive updateForeground. updateForeground confirms each switch against the process's
 * ActivityManager importance before notifying. Every event is also forwarded to the listener.
 * Separately, isForeground and getState report whether this instance was the first to set
 * LaunchState's launched flag, and that answer is cached after the first call.
 */
package com.mob.moblink.scene;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.mob.tools.utils.a_2;

import java.util.List;

public class ForegroundMonitor {

	/**
	 * Volatile together with the double-checked lock in getInstance, so only one monitor is built
	 * and its constructor registers lifecycleCallbacks once.
	 */
	private volatile static ForegroundMonitor instance;

	public static ForegroundMonitor getInstance() {
		if (instance == null) {
			synchronized (ForegroundMonitor.class) {
				if (instance == null) {
					instance = new ForegroundMonitor();
				}
			}
		}
		return instance;
	}

	/**
	 * Gives empty bodies for the a_2.b methods it overrides, so a subclass mostly supplies
	 * onForegroundChanged.
	 */
	public abstract static class ForegroundListener implements a_2.b {

		public abstract void onForegroundChanged(boolean isForeground);

		@Override
		public void a(Activity activity) {

		}

		@Override
		public void b(Activity activity) {

		}

		@Override
		public void c(Activity activity) {

		}

		@Override
		public void d(Activity activity) {

		}

		@Override
		public void e(Activity activity) {

		}

		@Override
		public void b(Activity activity, Bundle outState) {

		}
	}

	private ForegroundListener listener;
	/**
	 * -1 means not yet checked; 1 means this monitor was the one that set LaunchState to launched;
	 * 0 means it was already set.
	 */
	private int foregroundCheck = -1;
	/**
	 * -1 until the first update, then 1 for background and 0 for foreground.
	 */
	private int lastBackground = -1;
	public int state; // 0 表示尚未计算；首次计算为 1 或 2，之后再取为 3


	private void checkForeground() {
		if (LaunchState.isLaunched()) {
			foregroundCheck = 0;
		} else {
			foregroundCheck = 1;
			LaunchState.setLaunched(true);
		}
	}

	/**
	 * Returns true only when foregroundCheck is 1, so it reports the first launch check, not the
	 * process importance used by updateForeground.
	 */
	public boolean isForeground() {
		if (-1 == foregroundCheck) {
			synchronized (this) {
				if (-1 == foregroundCheck) {
					checkForeground();
				}
			}
		}
		if (1 == foregroundCheck) {
			return true;
		}
		return false;
	}

	/**
	 * Each event is forwarded to the listener when one is set. b and d also call updateForeground,
	 * with false and true, before forwarding.
	 */
	private a_2.b lifecycleCallbacks = new a_2.b() {

		@Override
		public void a(Activity activity) {
			if (listener != null) {
				listener.a(activity);
			}
		}

		@Override
		public void b(Activity activity) {
			updateForeground(false);
			if (listener != null) {
				listener.b(activity);
			}
		}

		@Override
		public void c(Activity activity) {
			if (listener != null) {
				listener.c(activity);
			}
		}

		@Override
		public void d(Activity activity) {
			updateForeground(true);
			if (listener != null) {
				listener.d(activity);
			}
		}

		@Override
		public void e(Activity activity) {
			if (listener != null) {
				listener.e(activity);
			}
		}

		@Override
		public void a(Activity activity, Bundle savedInstanceState) {
			if (listener != null) {
				listener.a(activity, savedInstanceState);
			}
		}

		@Override
		public void b(Activity activity, Bundle outState) {
			if (listener != null) {
				listener.b(activity, outState);
			}
		}
	};

	private ForegroundMonitor() {
		a_2.a(com.mob.MobSDK.getContext()).a(lifecycleCallbacks);
	}

	/**
	 * Example: with lastBackground 0, d arrives (toBackground true). If the process is no longer
	 * at IMPORTANCE_FOREGROUND, lastBackground becomes 1 and listeners get false.
	 */
	private void updateForeground(boolean toBackground) {
		// The first update always notifies, taking the state from the process check rather than
		// from toBackground.
		if (-1 == lastBackground) {
			boolean foreground = isAppBackground(com.mob.MobSDK.getContext());
			foreground = !foreground;
			lastBackground = foreground ? 0 : 1;
			onForegroundChanged(foreground);
		} else {
			// 不处于切换点则不做处理
			boolean last = 1 == lastBackground;
			if (last == toBackground) {
				return;
			}

			boolean foreground = isAppBackground(com.mob.MobSDK.getContext());
			foreground = !foreground;
			// If the process state disagrees with the requested direction, lastBackground is kept,
			// so a later event can still report the switch.
			if (toBackground == foreground) {
				return;
			}
			lastBackground = toBackground ? 1 : 0;
			onForegroundChanged(foreground);
		}
	}

	protected void onForegroundChanged(boolean isForeground) {
		if (listener != null) {
			listener.onForegroundChanged(isForeground);
		}
	}

	//判断当前app是否位于后台
	private boolean isAppBackground(Context context){
		boolean isForeground = false;
		try {
			ActivityManager mActivityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> appProcesses =
					mActivityManager.getRunningAppProcesses();
			int current = Process.myPid();
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.pid == current) {
					isForeground = appProcess.importance ==
							ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
					break;
				}
			}
		} catch (Throwable t) {
			LinkCache.getCache().b(t);
		}
		// True when this process is not at IMPORTANCE_FOREGROUND, also when it is not listed or
		// the lookup throws, for example on a null process list. The caller negates it.
		return !isForeground;
	}


	public void setListener(ForegroundListener listener) {
		this.listener = listener;
	}


	/**
	 * Example: the first call gives 1 if isForeground is true, else 2. The next call gives 3, and
	 * 3 stays. Any other value set on the public field is returned unchanged.
	 */
	public int getState() {
		if (state == 0) {
			state = isForeground() ? 1 : 2;
		} else if (1 == state || 2 == state) {
			state = 3;
		}
		return state;
	}
}
