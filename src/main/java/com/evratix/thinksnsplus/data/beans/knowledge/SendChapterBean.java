package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body of a chapter create or edit; fields left null are not sent.
 */
public class SendChapterBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
