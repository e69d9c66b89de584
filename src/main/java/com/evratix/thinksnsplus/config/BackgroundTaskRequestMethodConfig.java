/*
 * BackgroundRequestTaskBean stores the chosen constant by its name, so renaming a constant breaks
 * saved tasks.
 */
package com.evratix.thinksnsplus.config;

/**
 * What a background task does: a plain request to its path (POST_V2, PUT, DELETE_V2), or one of
 * the app's own jobs.
 */
public enum BackgroundTaskRequestMethodConfig {
    POST_V2,
    PUT,
    DELETE_V2,
    GET_ADVERT_INFO,
    GET_IM_INFO,
    SEND_DYNAMIC_V2
}
