/*
 * Groups profile data for completing registration; it only nests ExtroInfo, which adds nothing to
 * ExperienceMine but its own serialVersionUID.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * What a user fills in to complete the profile after registering.
 */
public class CompleteUserInfoBean {

    /**
     * An education or work entry of the profile: the same thing as ExperienceMine.
     */
    public static class ExtroInfo extends ExperienceMine {
        private static final long serialVersionUID = 1L;
    }
}
