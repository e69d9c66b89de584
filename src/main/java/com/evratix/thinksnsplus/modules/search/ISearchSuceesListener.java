/*
 * Lets a result page report back the key of a finished search.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * Told the key of each search whose results a page has shown.
 */
public interface ISearchSuceesListener {
    void onSearchSucees(String key);
}
