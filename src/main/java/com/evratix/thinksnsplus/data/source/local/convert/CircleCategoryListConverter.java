/*
 * Passes the full generic type List<CircleCategoryBean> to GsonConverter through an anonymous
 * TypeToken subclass, so Gson reads the elements back as CircleCategoryBean rather than as maps.
 */
package com.evratix.thinksnsplus.data.source.local.convert;

import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of circle categories as JSON text.
 */
public class CircleCategoryListConverter extends GsonConverter<List<CircleCategoryBean>> {
    public CircleCategoryListConverter() {
        super(new TypeToken<List<CircleCategoryBean>>() {
        }.getType());
    }
}
