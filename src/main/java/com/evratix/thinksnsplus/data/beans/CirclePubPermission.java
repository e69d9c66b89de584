package com.evratix.thinksnsplus.data.beans;

/**
 * Who may publish in a circle, as the server answers it. Its fields come in with the callers that read them.
 */
public class CirclePubPermission {
}
