/*
 * Carries no data; the fixed serialVersionUID keeps serialized copies readable when fields are
 * added.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The answer of the count-convertible call; its fields come in with the screen that reads them.
 */
public class CountConvertible implements Serializable {
    private static final long serialVersionUID = 1L;
}
