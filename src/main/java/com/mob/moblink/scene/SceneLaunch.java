/*
 * Holds an Activity, its Intent and a first-launch flag. All three are fixed in the constructor
 * and exposed only through getters.
 */
package com.mob.moblink.scene;

import android.app.Activity;
import android.content.Intent;

public class SceneLaunch {

	private Activity activity;
	private Intent intent;
	private boolean isFirstLaunch;

	public SceneLaunch(Activity activity, Intent intent, boolean isFirstLaunch) {
		this.activity = activity;
		this.intent = intent;
		this.isFirstLaunch = isFirstLaunch;
	}

	public Activity getActivity() {
		return activity;
	}

	public Intent getIntent() {
		return intent;
	}

	public boolean isFirstLaunch() {
		return isFirstLaunch;
	}
}
