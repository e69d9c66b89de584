/*
 * greenDAO calls these two methods to move a property between its entity type and a String column;
 * the Type given at construction drives both directions.
 */
package com.evratix.thinksnsplus.data.source.local.converter;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;

/**
 * Stores a structured property as its JSON text in one TEXT column, and reads it back.
 */
public class GsonConverter<T> implements PropertyConverter<T, String> {
    /**
     * One static Gson serves all converters; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    private final Type mType;

    public GsonConverter(Type type) {
        mType = type;
    }

    @Override
    public T convertToEntityProperty(String databaseValue) {
        // Null maps to null in both directions, so an absent property stays a NULL column.
        return databaseValue == null ? null : GSON.<T>fromJson(databaseValue, mType);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, mType);
    }
}
