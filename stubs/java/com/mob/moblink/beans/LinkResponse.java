package com.mob.moblink.beans;

/**
 * Replacement for MobLink's link response (no registry serves the SDK): a server response that
 * carries the link made for a scene.
 */
public class LinkResponse extends SceneResponse {

    private String link;

    public String getLink() {
        return link;
    }
}
