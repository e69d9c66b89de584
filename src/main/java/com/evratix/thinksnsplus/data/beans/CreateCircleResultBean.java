package com.evratix.thinksnsplus.data.beans;

/**
 * The server's answer to creating or changing a circle. Its fields come in with the callers that read them.
 */
public class CreateCircleResultBean {
}
