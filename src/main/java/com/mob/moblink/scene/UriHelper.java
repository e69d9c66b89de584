package com.mob.moblink.scene;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * URI/Intent 解析与识别工具类。
 * 提供外部 URI 判断、scheme 解析等基础能力。
 */
public class UriHelper {

	/**
	 * 获取 Intent 中 URI 路径，去除前导斜杠。
	 *
	 * @return URI 路径，无路径时返回空字符串
	 */
	public static String getIntentPath(Intent intent) {
		String path = null;
		if (intent != null) {
			Uri uri = intent.getData();
			if (uri != null) {
				path = uri.getPath();
			}
		}
		if (path == null) {
			path = "";
		}

		// Only one leading slash is removed: "//a/b" becomes "/a/b". The result is never null.
		return path.startsWith("/") ? path.substring(1, path.length()) : path;
	}

	/**
	 * 判断 Intent 是否为「需要被 SDK 识别的 MobLink Intent」。
	 *
	 * @param intent 可为 null
	 * @return 若 URI 含 scheme 且含 params/data 参数，或为带路径的 http/https 链接，则返回 true，否则 false
	 */
	public static boolean isMobLinkIntent(Intent intent) {
		return intent != null && isMobLinkUri(intent.getData());
	}

	/**
	 * 判断 URI 是否为「需要被 SDK 识别的 MobLink 链接」。
	 *
	 * @param uri 可为 null
	 * @return 若 含 scheme 且含 params/data 参数，或为带路径的 http/https 链接，则返回 true，否则 false
	 */
	public static boolean isMobLinkUri(Uri uri) {
		return hasSchemeParams(uri) || isHttpUri(uri);
	}

	/**
	 * 将 Uri 转为字符串，null 时返回空字符串。
	 *
	 * @param uri 可为 null
	 * @return uri.toString() 或 ""（当 uri 为 null 时）
	 */
	public static String toUriString(Uri uri) {
		String uriString = uri != null ? uri.toString() : null;
		return uriString == null ? "" : uriString;
	}

	/**
	 * 判断 URI 是否含 SDK 识别所需的 params/data 参数（scheme 查询）。
	 *
	 * @param uri 可为 null
	 * @return scheme 非空且 params 或 data 参数非空时返回 true；uri 为 null、scheme 为空、或 params、data 均为空时返回 false
	 */
	public static boolean hasSchemeParams(Uri uri) {
		boolean hasParams = false;
		if (uri != null && uri.isHierarchical()) {
			String scheme = uri.getScheme();
			// getQueryParameter throws UnsupportedOperationException for opaque URIs such as
			// "mailto:a@b", so those are skipped and return false.
			String params = uri.getQueryParameter("params");
			String data = uri.getQueryParameter("data");

			hasParams = !TextUtils.isEmpty(scheme)
					&& (!TextUtils.isEmpty(params) || !TextUtils.isEmpty(data));
		}

		return hasParams;
	}

	/**
	 * 从 Intent 中解析 scheme。
	 *
	 * @param intent 待解析的 Intent
	 * @return scheme 字符串，无法解析时返回 null
	 */
	public static String getIntentScheme(Intent intent) {
		String scheme = null;
		if (intent != null) {
			Uri uri = intent.getData();
			if (uri != null) {
				scheme = uri.getScheme();
			}
		}

		// Unlike getIntentPath, this returns null, not "", when nothing is found.
		return scheme;
	}

	public static boolean isHttpUri(Uri uri) {
		if (uri == null) {
			return false;
		}
		String scheme = uri.getScheme();
		String uriPath = getUriPath(uri);
		// The scheme check is case-sensitive, so a scheme of "HTTP" fails.
		return ("http".equals(scheme) || "https".equals(scheme)) && !TextUtils.isEmpty(uriPath);
	}

	public static String getUriPath(Uri uri) {
		return uri != null ? uri.getPath() : null;
	}

	public static boolean isMobLinkUrl(String url) {
		boolean isMobLink = false;
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			isMobLink = isHttpUri(uri) || hasSchemeParams(uri);
		}
		return isMobLink;
	}
}
