/*
 * Stores tag categories through the greenDAO TagCategoryBeanDao of the AppApplication's DaoSession
 * and, on read, swaps each tag for the copy held by mUserTagDao. That field is filled by members
 * injection after the constructor returns, so getMultiDataFromCache needs injection to have run
 * first; clearTable and saveMultiData use the DAO alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.TagCategoryBeanDao;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the tag categories, with their tags, in the app's database. A category's tags are read *
 * back as the injected UserTagDao holds them, so a tag chosen since the category was stored shows
 * * as chosen.
 */
public class TagCategoryCache {
    protected final Application mContext;

    @Inject
    UserTagDao mUserTagDao;

    private final TagCategoryBeanDao mDao;

    @Inject
    public TagCategoryCache(Application application) {
        mContext = application;
        // Throws ClassCastException unless the Application is an AppApplication.
        mDao = ((AppApplication) application).getDaoSession().getTagCategoryBeanDao();
    }

    public void clearTable() {
        mDao.deleteAll();
    }

    public void saveMultiData(List<TagCategoryBean> categories) {
        // One transaction: a category whose key is already stored replaces that row, and the
        // others are inserted.
        mDao.insertOrReplaceInTx(categories);
    }

    public List<TagCategoryBean> getMultiDataFromCache() {
        List<TagCategoryBean> categories = mDao.loadAll();
        for (TagCategoryBean category : categories) {
            List<UserTagBean> tags = category.getTags();
            if (tags == null) {
                continue;
            }
            for (int i = 0; i < tags.size(); i++) {
                // Example: for tags with ids 3 and 7, where the store holds only 7, tag 3 stays as
                // loaded and the stored 7 replaces index 1; a category with a null tag list is
                // skipped.
                UserTagBean kept = mUserTagDao.getSingleDataFromCache(tags.get(i).getId());
                if (kept != null) {
                    tags.set(i, kept);
                }
            }
        }
        return categories;
    }
}
