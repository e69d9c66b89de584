/*
 * Lets the knowledge detail screen receive its injected members; it accepts any object.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

/**
 * Injects the knowledge detail screen.
 */
public interface KownledgeDetailConaterComponent {
    void inject(Object activity);
}
