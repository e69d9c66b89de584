/*
 * Adds to IBasePresenter two read-only lookups that pages reach through their presenter, whether
 * or not a user is logged in.
 */
package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * A presenter that also answers, for visitors and users alike, the server's launch configuration
 * and the name of the coin.
 */
public interface IBaseTouristPresenter extends IBasePresenter {

    SystemConfigBean getSystemConfigBean();

    String getGoldName();
}
