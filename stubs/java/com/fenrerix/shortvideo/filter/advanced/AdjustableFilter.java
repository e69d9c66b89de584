package com.fenrerix.shortvideo.filter.advanced;

import com.fenrerix.shortvideo.filter.base.GLFilter;

/**
 * Stand-in for the video engine's beauty filter (an OpenGL shader; no GL runs under Robolectric):
 * it keeps the strength and level it is set to, and draws nothing.
 */
public class AdjustableFilter extends GLFilter {

    private float intensity;
    private int level;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
