package com.mob.moblink.beans;

import com.mob.moblink.Scene;

/**
 * Replacement for MobLink's scene data (no registry serves the SDK): a scene as the server
 * returns it, its path and the parameters that open it.
 */
public class SceneData extends Scene {
}
