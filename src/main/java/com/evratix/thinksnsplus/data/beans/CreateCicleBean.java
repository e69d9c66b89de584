package com.evratix.thinksnsplus.data.beans;

/**
 * The JSON body sent to create or change a circle. Its fields come in with the callers that fill
 * them.
 */
public class CreateCicleBean {
}
