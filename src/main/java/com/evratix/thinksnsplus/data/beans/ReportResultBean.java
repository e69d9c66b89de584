package com.evratix.thinksnsplus.data.beans;

/**
 * The server's answer to a report. Its fields come in with the callers that read them.
 */
public class ReportResultBean {
}
