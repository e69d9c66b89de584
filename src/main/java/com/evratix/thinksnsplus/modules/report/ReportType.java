package com.evratix.thinksnsplus.modules.report;

/**
 * The kinds of things a user can report.
 */
public enum ReportType {
    DYNAMIC,
    USER,
    GOODS,
    KNOWLEDGE,
    CHAPTER
}
