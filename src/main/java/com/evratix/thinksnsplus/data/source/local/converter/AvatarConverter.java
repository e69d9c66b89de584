/*
 * Gives GsonConverter the Avatar class as its type, so the JSON is parsed back into an Avatar.
 */
package com.evratix.thinksnsplus.data.source.local.converter;

import com.evratix.thinksnsplus.data.beans.Avatar;

/**
 * Stores an Avatar as JSON text.
 */
public class AvatarConverter extends GsonConverter<Avatar> {
    public AvatarConverter() {
        super(Avatar.class);
    }
}
