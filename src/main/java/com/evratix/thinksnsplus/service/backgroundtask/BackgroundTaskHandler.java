package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;

import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalPhotoSource;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs the background tasks one after another, off the main thread: a plain request to the task's
 * path, or one of the app's own jobs.
 */
public class BackgroundTaskHandler {

    /** The boot advert space, shown by the launch screen. */
    static final String ADVERT_SPACE_BOOT = "boot";

    Application mContext;
    CommonClient mCommonClient;
    LocalPhotoSource mLocalPhotoSource;
    DynamicRepository mDynamicRepository;
    BaseDynamicRepository mBaseDynamicRepository;
    ChatDataSource mChatDataSource;
    DynamicDataSource mDynamicDataSource;
    AdvertRepository mAdvertRepository;
    AccountSourceFactory mAccountSourceFactory;
    BaseMessageRepository mBaseMessageRepository;

    BackgroundTaskHandler() {
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        Observable<?> request = request(task);
        if (request == null) {
            LogUtils.e("background task not run: " + task.getMethodType());
            return;
        }
        request.subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                LogUtils.d("background task done: " + task.getMethodType() + " " + task.getPath());
            }
        });
    }

    private Observable<?> request(BackgroundRequestTaskBean task) {
        HashMap<String, Object> params = task.getParams() == null ? new HashMap<String, Object>() : task.getParams();
        switch (task.getMethodType()) {
            case POST_V2:
                return mCommonClient.handleBackGroundTaskPostV2(task.getPath(), params);
            case PUT:
                return mCommonClient.handleBackGroundTaskPut(task.getPath(), params);
            case DELETE_V2:
                return mCommonClient.handleBackGroundTaskDelete(task.getPath());
            case GET_ADVERT_INFO:
                return getBootAdverts();
            default:
                return null;
        }
    }

    /**
     * Fetches the boot advert space with its adverts and keeps it for the launch screen.
     */
    private Observable<AllAdverListBean> getBootAdverts() {
        return mCommonClient.getAllAdvertSpaces()
                .flatMap(spaces -> Observable.from(spaces))
                .filter(space -> ADVERT_SPACE_BOOT.equals(space.getSpace()))
                .flatMap(new Func1<AllAdverListBean, Observable<AllAdverListBean>>() {
                    @Override
                    public Observable<AllAdverListBean> call(AllAdverListBean space) {
                        return mCommonClient.getAdverts(space.getId()).map(adverts -> {
                            space.setMRealAdvertListBeen(adverts);
                            mAdvertRepository.saveAllAdvert(space);
                            return space;
                        });
                    }
                });
    }
}
