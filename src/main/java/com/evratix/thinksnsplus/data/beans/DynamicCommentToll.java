package com.evratix.thinksnsplus.data.beans;

/**
 * The server's answer to setting the price of commenting on a dynamic. Nothing in it is read:
 * that it arrives is the success.
 */
public class DynamicCommentToll {
}
