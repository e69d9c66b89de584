package com.fenrerix.shortvideo.utils;

/**
 * The settings of the camera's preview that a ratio is applied to.
 */
public class PreviewConfig {
}
