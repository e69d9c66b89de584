/*
 * Subclass of com.mob.tools.a.c keyed by SdkInfo's name. Its constructor passes a LogsCollector,
 * reporting the SDK version and tag, to c.a. getInstance builds a new object on each call.
 */
package com.mob.moblink.scene;

import com.mob.moblink.SdkInfo;

public class LinkCache extends com.mob.tools.a.c {

	private LinkCache() {
		super();
		com.mob.tools.a.c.a(SdkInfo.getName(), new com.mob.commons.logcollector.LogsCollector() {
			@Override
			protected int getSDKVersion() {
				return SdkInfo.getVersion();
			}

			@Override
			protected String getSDKTag() {
				return SdkInfo.getName();
			}
		});
	}

	public static LinkCache getInstance() {
		return new LinkCache();
	}

	@Override
	protected String c() {
		return SdkInfo.getName();
	}

	public static com.mob.tools.a.c getCache() {
		return com.mob.tools.a.c.a(SdkInfo.getName(), true);
	}
}
