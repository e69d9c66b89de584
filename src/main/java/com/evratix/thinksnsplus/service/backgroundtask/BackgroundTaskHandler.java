/*
 * Runs requests that must not depend on the screen that started them. A task either goes to the
 * server as a plain POST, PUT or DELETE to its path, or it names a job of the app's own: fetching
 * the boot adverts, fetching the chat login and logging in, or publishing a dynamic. Work is
 * subscribed on Schedulers.io(). Results reach the rest of the app by being written to local
 * storage and posted on EventBus, not by being returned to the caller. The handler's collaborators
 * are set by BackgroundTaskFactory from the app component when the handler is constructed.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;

import com.evratix.baseproject.em.manager.eventbus.TSEMConnectionEvent;
import com.evratix.baseproject.em.manager.eventbus.TSEMessageEvent;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalPhotoSource;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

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

    /** A dynamic's sending state: 3 sent, 1 failed. */
    static final int SEND_STATE_SENT = 3;
    static final int SEND_STATE_FAILED = 1;
    /**
     * The EventBus tag for a publish result. Success and failure both use it, and subscribers tell
     * them apart by the posted dynamic's state.
     */
    static final String EVENT_SEND_DYNAMIC_RESULT = "event_send_dynamic_result";

    /**
     * Package-private and left unset by this class, so that BackgroundTaskFactory, in the same
     * package, can assign them during the constructor.
     */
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

    /**
     * Injection happens here, so every field is set before any task can be added. Construction is
     * limited to this package, which is how BackgroundTaskManager gets its one handler.
     */
    BackgroundTaskHandler() {
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        // Publishing a dynamic skips request entirely. Its params go to sendDynamic as they are,
        // so they must be non-null and hold its keys.
        if (task.getMethodType() == BackgroundTaskRequestMethodConfig.SEND_DYNAMIC_V2) {
            sendDynamic(task.getParams());
            return;
        }
        Observable<?> request = request(task);
        // Method types that request does not handle come back as null. Such a task is logged and
        // dropped, and is never retried.
        if (request == null) {
            LogUtils.e("background task not run: " + task.getMethodType());
            return;
        }
        // Success is only logged. Anything else that happens with the result is done inside the
        // task's own observable, as in getBootAdverts and getImInfo.
        request.subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                LogUtils.d("background task done: " + task.getMethodType() + " " + task.getPath());
            }
        });
    }

    private Observable<?> request(BackgroundRequestTaskBean task) {
        // A task without params gets an empty map, so POST and PUT never receive null. DELETE
        // sends no params at all.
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
            case GET_IM_INFO:
                return getImInfo();
            default:
                // SEND_DYNAMIC_V2 never gets here because addBackgroundRequestTask returns before
                // calling request, so it also ends up in this null branch.
                return null;
        }
    }

    /**
     * Fetches the boot advert space with its adverts and keeps it for the launch screen.
     */
    private Observable<AllAdverListBean> getBootAdverts() {
        // Turns the list of spaces into single spaces and keeps only those named by
        // ADVERT_SPACE_BOOT. For each kept space it fetches that space's adverts by id, attaches
        // them, saves the space and emits it. If no space matches, nothing is saved and the stream
        // completes empty. If two spaces match, each is fetched and saved in turn.
        return mCommonClient.getAllAdvertSpaces()
                .flatMap(spaces -> Observable.from(spaces))
                .filter(space -> ADVERT_SPACE_BOOT.equals(space.getSpace()))
                .flatMap(new Func1<AllAdverListBean, Observable<AllAdverListBean>>() {
                    @Override
                    public Observable<AllAdverListBean> call(AllAdverListBean space) {
                        return mCommonClient.getAdverts(space.getId()).map(adverts -> {
                            // The adverts are attached before saving, so the kept space carries
                            // them when the launch screen reads it.
                            space.setMRealAdvertListBeen(adverts);
                            mAdvertRepository.saveAllAdvert(space);
                            return space;
                        });
                    }
                });
    }

    /**
     * Fetches the logged-in user's chat login, keeps it on the kept account and logs the user into
     * the chat with it.
     */
    private Observable<JsonObject> getImInfo() {
        // doOnNext passes the answer on unchanged. It only adds side effects for the logged-in
        // user.
        return AppApplication.getAppComponent().serviceManager().getEasemobClient().getImPassword()
                .doOnNext(answer -> {
                    AuthBean authBean = AppApplication.getmCurrentLoginAuth();
                    // With no one logged in, or no user on the kept account, the password is
                    // neither kept nor used, but the request still counts as done.
                    if (authBean != null && authBean.getUser() != null) {
                        // If the answer has no "im_pwd_hash" member, Gson's get returns null and
                        // getAsString throws. The error then goes to the subscriber, and nothing
                        // is saved and no login happens.
                        authBean.getUser().setIm_pwd_hash(answer.get("im_pwd_hash").getAsString());
                        AppApplication.getInstance().getAuthRepository().saveAuthBean(authBean);
                        loginIm(String.valueOf(authBean.getUser().getUser_id()), answer.get("im_pwd_hash").getAsString());
                    }
                });
    }

    /**
     * Logs the user into the chat; the screens are told (TSEMConnectionEvent) when the chat is
     * connected or could not connect, and of the chat's command messages (TSEMessageEvent).
     */
    private static void loginIm(String userId, String password) {
        EMClient.getInstance().login(userId, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The command listener is added before the connected event is posted, so command
                // messages can already be passed on when screens learn that the chat is up.
                EMClient.getInstance().chatManager().addMessageListener(COMMAND_MESSAGES);
                EventBus.getDefault().post(new TSEMConnectionEvent(TSEMConnectionEvent.TYPE_CONNECTED));
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("chat login failed: " + code + " " + error);
                // A failed login only logs and posts the disconnected event. Nothing retries it.
                EventBus.getDefault().post(new TSEMConnectionEvent(TSEMConnectionEvent.TYPE_DISCONNECTED));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Passes each command message of the chat on to the screens.
     */
    private static final EMMessageListener COMMAND_MESSAGES = new EMMessageListener() {
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Posts one event per message, in the order the chat gives them. An empty list posts
            // nothing.
            for (EMMessage message : messages) {
                EventBus.getDefault().post(new TSEMessageEvent(message));
            }
        }
    };

    /**
     * Publishes the dynamic that params hold ("sendDynamicDataBean", with its mark under "params":
     * the key its detail was kept under), and posts the detail, sent or failed with the reason, on
     * "event_send_dynamic_result".
     */
    private void sendDynamic(HashMap<String, Object> params) {
        // Both casts run on the caller's thread before anything is sent. A missing mark fails on
        // unboxing with a NullPointerException, and a value of another type fails with a
        // ClassCastException.
        long feedMark = (Long) params.get("params");
        SendDynamicDataBeanV2 sendData = (SendDynamicDataBeanV2) params.get("sendDynamicDataBean");
        DynamicDetailBeanDao dao = AppApplication.getInstance().getDaoSession().getDynamicDetailBeanDao();
        // defer holds back looking up the client and building the request until subscription, so
        // both happen on the io thread.
        Observable.defer(() -> AppApplication.getAppComponent().serviceManager().getDynamicClient().sendDynamicV2(sendData))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseJsonV2<Object>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<Object> answer) {
                        // The kept detail is read back here and not carried from the caller, so
                        // the server answer applies to whatever is stored under the mark at this
                        // moment.
                        DynamicDetailBean dynamic = keptDynamic(dao, feedMark);
                        // the kept detail moves from its mark to the id the server gave it
                        dao.deleteByKey(feedMark);
                        // Deleting by the mark before inserting under the server id leaves one
                        // row, not two. For example, mark 12 and server id 480 leave row 480 only.
                        // If the two are equal, the row is deleted and then written back.
                        dynamic.setId(answer.getId());
                        dynamic.setState(SEND_STATE_SENT);
                        dao.insertOrReplace(dynamic);
                        EventBus.getDefault().post(dynamic, EVENT_SEND_DYNAMIC_RESULT);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        failed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        failed(mContext.getString(R.string.widget_send_failed));
                    }

                    // On failure the detail stays under its mark, so a later retry can find it
                    // again. onFailure records the server's message and onException records a
                    // fixed string resource.
                    private void failed(String message) {
                        DynamicDetailBean dynamic = keptDynamic(dao, feedMark);
                        dynamic.setState(SEND_STATE_FAILED);
                        dynamic.setSendFailMessage(message);
                        dao.insertOrReplace(dynamic);
                        EventBus.getDefault().post(dynamic, EVENT_SEND_DYNAMIC_RESULT);
                    }
                });
    }

    /**
     * Always returns a bean keyed by the mark. When nothing is kept under it, the bean is new and
     * carries only that id, so the posted event still names the mark.
     */
    private static DynamicDetailBean keptDynamic(DynamicDetailBeanDao dao, long feedMark) {
        DynamicDetailBean dynamic = dao.load(feedMark);
        if (dynamic == null) {
            dynamic = new DynamicDetailBean();
            dynamic.setId(feedMark);
        }
        return dynamic;
    }
}
