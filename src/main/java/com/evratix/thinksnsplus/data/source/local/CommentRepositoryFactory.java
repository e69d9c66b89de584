/*
 * Adds no fields or methods; its injectable constructor passes the Application up to
 * CommentLocalSource, which keeps it in mContext.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that DynamicDetailComponent, DynamicDetailPresenter_MembersInjector, FindSomeOneNearbyListComponent and others use.
 */
public class CommentRepositoryFactory extends CommentLocalSource {

    @Inject
    public CommentRepositoryFactory(Application application) {
        super(application);
    }
}
