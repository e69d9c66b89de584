package com.mob.moblink;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Replacement for MobLink's Scene (no registry serves the SDK): a place in the app (its path)
 * with the parameters that open it.
 */
public class Scene implements Serializable {

    public String path;
    public HashMap<String, Object> params;

    public String getPath() {
        return path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
