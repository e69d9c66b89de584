/*
 * Has a single method, so a lambda can receive the tapped text.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * Told the words of the past search that the user taps.
 */
public interface IHistoryCententClickListener {
    void onContentClick(String s);
}
