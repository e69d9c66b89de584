package com.evratix.baseproject.config;

/**
 * The server's address and the pages under it. The address is a setting: the system property
 * "app.domain", e.g. "http://127.0.0.1:8080/".
 */
public final class ApiConfig {

    public static final String APP_DOMAIN = withSlash(System.getProperty("app.domain", ""));

    /**
     * The circle agreement page.
     */
    public static final String APP_PATH_CIRCLE_AGREEMENT = APP_DOMAIN + "api/v2/circle-agreement";

    /**
     * The app's download page, shared in invitations.
     */
    public static final String APP_SHARE_URL_DOWNLOAD = APP_DOMAIN + "download";

    private ApiConfig() {
    }

    private static String withSlash(String domain) {
        return domain.isEmpty() || domain.endsWith("/") ? domain : domain + "/";
    }
}
