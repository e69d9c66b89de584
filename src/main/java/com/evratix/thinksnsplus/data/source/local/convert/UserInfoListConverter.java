/*
 * Supplies GsonConverter with List<UserInfoBean> through a TypeToken subclass, so each JSON array
 * element is read back as a UserInfoBean.
 */
package com.evratix.thinksnsplus.data.source.local.convert;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of users as JSON text.
 */
public class UserInfoListConverter extends GsonConverter<List<UserInfoBean>> {
    public UserInfoListConverter() {
        super(new TypeToken<List<UserInfoBean>>() {
        }.getType());
    }
}
