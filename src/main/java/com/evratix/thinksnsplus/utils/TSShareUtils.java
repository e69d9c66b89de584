/*
 * Builds the full address of a site page for sharing by joining ApiConfig.APP_DOMAIN with the
 * page's path.
 */
package com.evratix.thinksnsplus.utils;

import com.evratix.baseproject.config.ApiConfig;

/**
 * The web addresses that the app shares.
 */
public final class TSShareUtils {

    private TSShareUtils() {
    }

    /**
     * The full address of a page of the site, given its path (e.g. "/spa/#/feeds/1").
     */
    public static String convert2ShareUrl(String path) {
        // Drops exactly one leading '/', so "/spa/#/feeds/1" and "spa/#/feeds/1" give the same
        // address. A null path throws.
        return ApiConfig.APP_DOMAIN + (path.startsWith("/") ? path.substring(1) : path);
    }
}
