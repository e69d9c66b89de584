/*
 * Maps each kind of item a user can report to the string the server uses for it. getKind returns
 * that string for building the request.
 */
package com.evratix.thinksnsplus.modules.report;

/**
 * The kinds of things a user can report, each with the name the server's report calls give it
 * (as "feed-topics" for a circle in CircleClient.reportCircle).
 */
public enum ReportType {
    DYNAMIC("feeds"),
    USER("users"),
    GOODS("commodities"),
    KNOWLEDGE("knowledge"),
    CHAPTER("knowledge-chapters");

    /**
     * Fixed per constant and never changed after construction.
     */
    private final String kind;

    ReportType(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }
}
