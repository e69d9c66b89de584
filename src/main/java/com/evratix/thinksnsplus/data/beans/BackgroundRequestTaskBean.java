/*
 * Describes one background job: methodType says what to do, and user_id says whose job it is.
 * BackgroundRequestTaskBeanDao saves it with methodType stored by name through MethodTypeConverter
 * and params flattened to a single text value by ParamsConverter.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A job for the background task manager: what to do, for which user, and for a plain request its
 * path and parameters.
 */
public class BackgroundRequestTaskBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private long user_id;
    private BackgroundTaskRequestMethodConfig methodType;
    private String path;
    private HashMap<String, Object> params;

    public BackgroundRequestTaskBean() {
    }

    /**
     * Full constructor, which the DAO uses to rebuild a row with its arguments in column order.
     */
    public BackgroundRequestTaskBean(Long id, long user_id, BackgroundTaskRequestMethodConfig methodType, String path,
            HashMap<String, Object> params) {
        this.id = id;
        this.user_id = user_id;
        this.methodType = methodType;
        this.path = path;
        this.params = params;
    }

    /**
     * For a job that needs only its kind: id stays null so the database assigns one on insert, and
     * user_id stays 0 until setUser_id is called.
     */
    public BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    /**
     * Same as above, with parameters; path stays null.
     */
    public BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig methodType, HashMap<String, Object> params) {
        this.methodType = methodType;
        this.params = params;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public BackgroundTaskRequestMethodConfig getMethodType() {
        return methodType;
    }

    public void setMethodType(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * Stores the method by its constant's name.
     */
    public static class MethodTypeConverter implements PropertyConverter<BackgroundTaskRequestMethodConfig, String> {
        @Override
        public BackgroundTaskRequestMethodConfig convertToEntityProperty(String databaseValue) {
            // valueOf throws IllegalArgumentException for a stored name that matches no current
            // constant, so such a row fails to load.
            return databaseValue == null ? null : BackgroundTaskRequestMethodConfig.valueOf(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(BackgroundTaskRequestMethodConfig entityProperty) {
            // name() is the declared identifier, independent of constant order, so reordering the
            // enum keeps stored rows readable.
            return entityProperty == null ? null : entityProperty.name();
        }
    }

    /**
     * HashMap<String, Object> is captured as the full generic type through the anonymous TypeToken
     * subclass; the converter turns the map into one string for the PARAMS column and back.
     */
    public static class ParamsConverter extends GsonConverter<HashMap<String, Object>> {
        public ParamsConverter() {
            super(new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
    }
}
