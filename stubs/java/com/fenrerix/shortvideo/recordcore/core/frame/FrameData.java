package com.fenrerix.shortvideo.recordcore.core.frame;

/**
 * Stand-in for the recording core's frame record (the native encoder's library is served by no
 * registry): what goes with a camera frame to the encoder, its time in nanoseconds.
 */
public class FrameData {

    public long timestamp;
}
