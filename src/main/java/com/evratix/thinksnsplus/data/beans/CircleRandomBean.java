package com.evratix.thinksnsplus.data.beans;

/**
 * A page of circles picked at random by the server. Its fields come in with the callers that read them.
 */
public class CircleRandomBean {
}
