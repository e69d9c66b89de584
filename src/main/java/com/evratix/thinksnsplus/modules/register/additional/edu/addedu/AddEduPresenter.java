/*
 * Connects the fragment's view interface to UserInfoRepository for three requests: listing
 * experience types, saving an entry and deleting one. Each method subscribes to a repository
 * observable, reports the outcome to the view as a list, null, true or false, and passes the
 * subscription to addSubscrebe. Failure messages, codes and exceptions are dropped, so the view
 * only learns whether the call succeeded.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ExperienceType;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

@FragmentScoped
public class AddEduPresenter extends AppBasePresenter<AddEduContract.View> implements AddEduContract.Presenter{


    /**
     * Field-injected after construction. It is therefore null inside the constructor and usable
     * only once the members injector has run on the new instance.
     */
    @Inject
    UserInfoRepository experienceRepository;

    @Inject
    public AddEduPresenter(AddEduContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getExperienceTypes() {
        // Types are requested for the view's current kind. Both a failure response and an
        // exception deliver null, which the view shows as an error.
        Subscription subscription = experienceRepository.getExperienceType(mRootView.getType())
                .subscribe(new BaseSubscriber<List<ExperienceType>>() {
                    @Override
                    protected void onSuccess(List<ExperienceType> data) {
                        mRootView.setExperienceTypes(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setExperienceTypes(null);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setExperienceTypes(null);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * 保存经历
     *
     * @param type              经历类型
     * @param time              经历时间
     * @param eduCationalID     学校  id
     * @param experienceContent 经历内容
     * @param oldExperienceId   编辑的经历 id，新增时为 null
     */
    @Override
    public void saveExperience(int type, String time, Integer eduCationalID, String experienceContent, Integer oldExperienceId) {
        // The view's kind is passed to the repository ahead of the caller's arguments. Success
        // maps to saveStatus(true), and failures and exceptions map to saveStatus(false).
        Subscription subscription = experienceRepository.
                addOrEditExperience(mRootView.getType(), type, time, eduCationalID, experienceContent, oldExperienceId)
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    protected void onSuccess(Void data) {
                        mRootView.saveStatus(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.saveStatus(false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.saveStatus(false);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void delExprerience(int experienceId) {
        // Follows the same pattern as saving: the repository result maps to delStatus(true) on
        // success and delStatus(false) on failure or exception.
        Subscription subscription = experienceRepository.delExperience(experienceId)
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    protected void onSuccess(Void data) {
                        mRootView.delStatus(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.delStatus(false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.delStatus(false);
                    }
                });
        addSubscrebe(subscription);
    }
}
