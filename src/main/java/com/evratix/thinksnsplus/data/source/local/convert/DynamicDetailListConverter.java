/*
 * Uses an anonymous TypeToken to keep the element type of List<DynamicDetailBean> past erasure, so
 * the stored JSON array is rebuilt as DynamicDetailBean objects.
 */
package com.evratix.thinksnsplus.data.source.local.convert;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of dynamics as JSON text.
 */
public class DynamicDetailListConverter extends GsonConverter<List<DynamicDetailBean>> {
    public DynamicDetailListConverter() {
        super(new TypeToken<List<DynamicDetailBean>>() {
        }.getType());
    }
}
