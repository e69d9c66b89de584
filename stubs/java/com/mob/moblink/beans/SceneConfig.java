package com.mob.moblink.beans;

import java.io.Serializable;

/**
 * Replacement for MobLink's scene configuration (no registry serves the SDK): the configuration
 * as the server returns it; the code only passes it on.
 */
public class SceneConfig implements Serializable {
}
