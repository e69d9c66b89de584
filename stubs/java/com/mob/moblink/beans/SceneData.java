package com.mob.moblink.beans;

import java.io.Serializable;

/**
 * Replacement for MobLink's scene data (no registry serves the SDK): a scene as the server
 * returns it; the code only passes it on.
 */
public class SceneData implements Serializable {
}
