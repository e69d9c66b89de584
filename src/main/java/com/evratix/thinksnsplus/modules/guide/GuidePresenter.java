/*
 * Drives the guide screen: it decides where to go after launch based on login state, and it reads
 * boot adverts and the startup config. The view comes through the constructor, while
 * localDataSource and the base-class members are filled in afterwards by
 * GuidePresenter_MembersInjector. None of these methods should therefore be called before
 * injection finishes.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.text.TextUtils;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertLocalSource;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.List;

import javax.inject.Inject;

public class GuidePresenter extends AppBasePresenter<GuideContract.View> implements GuideContract.Presenter {

    @Inject
    AllAdvertLocalSource localDataSource;

    @Inject
    public GuidePresenter(GuideContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initConfig() {

    }

    @Override
    public void checkLogin() {
        // A user who is not logged in goes straight to HomeActivity. A logged-in user with an
        // empty phone gets BindPhoneActivity, followed by startActivity(null) on the view. Every
        // other logged-in case, including a missing location or avatar, also ends at HomeActivity.
        if (getRepositoryHolder().getAuthRepository().isLogin()) {
            // a logged-in user without a phone number has to bind one first
            if (getRepositoryHolder().getAuthRepository().getAuthBean().getUser() != null
                    && TextUtils.isEmpty(getRepositoryHolder().getAuthRepository().getAuthBean().getUser().getPhone())) {
                BindPhoneActivity.start(mRootView.getCurrentActivity());
                mRootView.startActivity(null);
            } else if ((getRepositoryHolder().getAuthRepository().getAuthBean().getUser() != null
                    && TextUtils.isEmpty(getRepositoryHolder().getAuthRepository().getAuthBean().getUser().getLocation()))
                    || (getRepositoryHolder().getAuthRepository().getAuthBean().getUser() != null
                    && getRepositoryHolder().getAuthRepository().getAuthBean().getUser().getAvatar() == null)) {
                mRootView.startActivity(HomeActivity.class);
            } else {
                mRootView.startActivity(HomeActivity.class);
            }
        } else {
            mRootView.startActivity(HomeActivity.class);
        }
    }

    @Override
    @Deprecated
    public void getLaunchAdverts() {
        // The task is queued only for a known user (id > 0); BackgroundTaskManager runs it later,
        // so nothing comes back from this call.
        if (AppApplication.getMyUserId() > 0) {
            BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
            backgroundRequestTaskBean.setUser_id(AppApplication.getMyUserId());
            backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.GET_ADVERT_INFO);
            BackgroundTaskManager.getInstance(mContext).addTask(backgroundRequestTaskBean);
        }
    }

    @Override
    public List<RealAdvertListBean> getBootAdvert() {
        // The stored list is returned only when it holds at least one advert. A missing bean, a
        // null list, an empty list or any exception while reading all give null, so callers must
        // handle null rather than an empty list.
        AllAdverListBean allAdverListBean = localDataSource.getAllAdvert();
        if (allAdverListBean != null) {
            try {
                if (allAdverListBean.getMRealAdvertListBeen() != null&&!allAdverListBean.getMRealAdvertListBeen().isEmpty()) {
                    return allAdverListBean.getMRealAdvertListBeen();
                }

            } catch (Exception e) {
                return null;
            }

        }
        return null;
    }

    @Override
    public SystemConfigBean getAdvert() {
        // systemRepository is not declared here, so this call relies on the base presenter having
        // set it.
        return systemRepository.getBootstrappersInfoFromLocal();
    }
}
