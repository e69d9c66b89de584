/*
 * Works on the DAO session the app builds at start under Robolectric. After each write it clears
 * the session's cache, so the reads come from the database and not from objects already held in
 * memory.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.base.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The database that the app opens at start: keyed rows are replaced, and object columns come back whole.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private final DaoSession session = AppApplication.getInstance().getDaoSession();

    @Test
    public void insertOrReplaceKeepsOneRowPerKey() {
        UserInfoBeanDao dao = session.getUserInfoBeanDao();
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(3L);
        user.setName("first");
        // The same key, 3, is written twice: the second write replaces the first row instead of
        // adding one.
        dao.insertOrReplace(user);
        user.setName("second");
        dao.insertOrReplace(user);
        // Drops the session's cached entities so that the count and the query read stored rows.
        session.clear();

        assertEquals(1, dao.count());
        assertEquals("second", dao.queryBuilder().where(UserInfoBeanDao.Properties.User_id.eq(3L)).unique().getName());
    }

    @Test
    public void aListColumnIsStoredAndReadBack() {
        RealAdvertListBean advert = new RealAdvertListBean();
        advert.setId(9L);
        advert.setTitle("boot");
        // The advert list is stored in a column of the row; clearing the session below forces it
        // to be rebuilt from what was stored.
        session.getAllAdverListBeanDao().insertOrReplace(new AllAdverListBean(1L, "boot", "launch", Collections.singletonList(advert)));
        session.clear();

        AllAdverListBean read = session.getAllAdverListBeanDao().load(1L);
        assertEquals("boot", read.getMRealAdvertListBeen().get(0).getTitle());
    }
}
