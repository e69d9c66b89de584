package com.evratix.thinksnsplus.data.source.local.convert;

/**
 * The Avatar converter under the name some DAOs import; it stores the Avatar as JSON text like
 * {@link com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter}.
 */
public class AvatarConverter extends com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter {
}
