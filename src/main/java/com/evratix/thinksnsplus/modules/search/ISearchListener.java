/*
 * Lets a container pass each new search key on to its result pages.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * A page of search results, told each new key that the user searches for.
 */
public interface ISearchListener {
    void onEditChanged(String criteria);
}
