/*
 * Backs the school search screen by calling getOrAddSchool in either "search" or "create" mode,
 * observing on the main thread and routing results to the view. Both calls share one subscription
 * slot, so a new search cancels any search or creation still pending, and the reverse. Cache and
 * local-storage hooks do nothing.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.ExperienceMine.EducationalBean
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@FragmentScoped
class SchoolSearchPresenter
@Inject
internal constructor(rootView: SchoolListContract.View) : AppBasePresenter<SchoolListContract.View>(rootView), SchoolListContract.Presenter {

    @Inject
    internal lateinit var userInfoRepository: UserInfoRepository
    // Holds the single in-flight request shared by searching and creating.
    private var searchSubscription: Subscription? = null
    override fun requestNetData(max_id: Long?, isLoadMore: Boolean) {
        // Cancels the older request so a late reply for "ab" cannot overwrite the list already
        // shown for "abc".
        if (searchSubscription != null && !searchSubscription!!.isUnsubscribed) {
            searchSubscription!!.unsubscribe()
        }
        searchSubscription = userInfoRepository
                .getOrAddSchool(if (mRootView.getSearchKeyWords().isEmpty()) null else mRootView.getSearchKeyWords(), "search")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<List<EducationalBean>>() {
                    override fun onSuccess(data: List<EducationalBean>) {
                        // isLoadMore is passed through unchanged; the fragment always passes
                        // false.
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showMessage(message)
                        // The failure message is shown first, then the error state is reported
                        // with a null throwable.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        addSubscription(searchSubscription)
    }

    override fun createSchool() {
        if (searchSubscription != null && !searchSubscription!!.isUnsubscribed) {
            searchSubscription!!.unsubscribe()
        }

        searchSubscription = userInfoRepository
                .getOrAddSchool(mRootView.getSearchKeyWords(), "create")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<List<EducationalBean>>() {
                    override fun onSuccess(data: List<EducationalBean>) {
                        mRootView.createSchoolStatus(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        // Failure is reported as an empty list, which the view treats as a failed
                        // creation.
                        mRootView.createSchoolStatus(arrayListOf())
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.createSchoolStatus(arrayListOf())
                    }
                })
        addSubscription(searchSubscription)
    }

    override fun requestCacheData(max_id: Long?, isLoadMore: Boolean) {
        // There is no cache, so null is reported on every call.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }


    override fun insertOrUpdateData(data: MutableList<EducationalBean>, isLoadMore: Boolean): Boolean {
        // Returns false without storing anything.
        return false
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

}
