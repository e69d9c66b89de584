/*
 * Only fields with accessors; nothing here limits result to 1 or 3.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * The answer to a mask request, sent as JSON in a chat message: result 1 agreed (or taken off),
 * 3 refused; uid holds the users whose masks it concerns; self is set when users took off their
 * own mask.
 */
public class MaskResult {

    private int result;
    private boolean self;
    /**
     * The setter keeps the caller's array itself, not a copy, so later changes to that array show
     * through getUid.
     */
    private int[] uid;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int[] getUid() {
        return uid;
    }

    public void setUid(int[] uid) {
        this.uid = uid;
    }
}
