/*
 * Loads the user's experience entries of the kind given by the view's getType() from the
 * repository and passes them to the view as one list. There is no paging, so maxId is ignored and
 * isLoadMore is only passed back to the view. Cache loading reports null, and nothing is stored
 * locally.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.ExperienceMine
import javax.inject.Inject

@FragmentScoped
class EduListPresenter @Inject constructor(rootView: EduListContract.View)
    : AppBasePresenter<EduListContract.View>(rootView), EduListContract.Presenter {


    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // The request is handed to the base presenter's addSubscrebe. The whole result arrives in
        // one onSuccess call, so isLoadMore only tells the view how to place it.
        addSubscrebe(repository.getMineExperience(mRootView.getType())
                .subscribe(object : BaseSubscriber<List<ExperienceMine>>() {
                    override fun onSuccess(data: List<ExperienceMine>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A failure status carries no Throwable, so the view gets null here, while
                        // onException below forwards the caught error.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                        mRootView.onResponseError(e, isLoadMore)
                    }
                }))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No cache is kept, so the view is always told there is no cached data and only
        // requestNetData fills the list.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<ExperienceMine>, isLoadMore: Boolean): Boolean {

        // Reports that nothing was written, since fetched entries are not saved.
        return false
    }

}
