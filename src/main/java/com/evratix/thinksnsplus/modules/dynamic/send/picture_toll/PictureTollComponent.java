package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import com.evratix.thinksnsplus.base.InjectComponent;

/**
 * Injects the toll screen's fragment; {@link PictureTollComponentImpl} takes it as an Object.
 */
public interface PictureTollComponent extends InjectComponent<Object> {
}
