/*
 * Checks that saving an account object fetched earlier doesn't undo changes that other callers
 * saved in between. Two copies are fetched first, then each caller changes one field and saves.
 * The last save comes from a copy fetched before the others, yet the current login must still hold
 * both the name and the hash.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The kept account, which the screens and the background tasks each change and save.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    @Test
    public void aSaveOfTheAccountGotBeforeAnotherSaveKeepsTheOthersChange() {
        DataRepository accounts = AppApplication.getInstance().getAuthRepository();
        AuthBean kept = new AuthBean();
        kept.setAccess_token("t7");
        kept.setUser(new UserInfoBean());
        // The starting account, with a token and an empty user, that all the later reads get.
        accounts.saveAuthBean(kept);
        // two chat logins get the account; the first keeps its password
        AuthBean firstTask = accounts.getAuthBean();
        AuthBean secondTask = accounts.getAuthBean();
        firstTask.getUser().setIm_pwd_hash("hash");
        accounts.saveAuthBean(firstTask);
        // the mine tab keeps the user's name
        AuthBean screen = accounts.getAuthBean();
        screen.getUser().setName("Ann");
        accounts.saveAuthBean(screen);
        // a request reads it for its token, then the second chat login keeps the account it got
        accounts.getAuthBean();
        accounts.saveAuthBean(secondTask);

        // secondTask was saved last and was fetched before either change, yet both changes are
        // expected to survive.
        assertEquals("Ann", AppApplication.getmCurrentLoginAuth().getUser().getName());
        assertEquals("hash", AppApplication.getmCurrentLoginAuth().getUser().getIm_pwd_hash());
    }
}
