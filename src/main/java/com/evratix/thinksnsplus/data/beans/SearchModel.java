/*
 * Names the kinds of search history; each carries the int stored as SearchHistoryBean's type.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * What a search history is kept for; value is the type stored in SearchHistoryBean.
 */
public enum SearchModel {
    HISTORY_MODE_GOODS(1);

    private final int value;

    SearchModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
