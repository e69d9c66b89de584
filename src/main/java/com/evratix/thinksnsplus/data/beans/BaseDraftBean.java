/*
 * An empty Serializable base that gives all drafts one common type; it holds no state.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * What every draft kept on this device is (see PostDraftBean).
 */
public class BaseDraftBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
