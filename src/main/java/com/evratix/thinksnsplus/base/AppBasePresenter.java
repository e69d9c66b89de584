/*
 * The constructor ties the presenter to the application: it reads the application instance, uses
 * it as the context, and takes its user repository, so AppApplication.onCreate must already have
 * run. The repository arrives later through setRepository, which writes one object into five
 * aliases. The network helpers all go through BaseSubscriber: request and subscribeShowingError
 * show a snack, subscribeOrTell and subscribeOrElse hand the failure back, and requestList drives
 * an ITSListView. The coin helpers read and change the account kept by AppApplication, and
 * checkWalletBalance gates a payment inside an Observable chain.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoCache;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.evratix.thinksnsplus.utils.Cn2Spell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app's presenter base: the repository that BaseInjector sets, and the application that
 * holds the logged-in account. Several names stand for the same things: systemRepository,
 * dynamicRepository, mRepository, qaTopicRepository, mDynamicClient and getRepository() for the repository;
 * rootView for mRootView; context, getApplication() and getMApplication() for mContext.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * All five aliases stay null until setRepository runs; getRepository and getSystemConfigBean
     * depend on it.
     */
    protected BaseDynamicRepository systemRepository;
    protected BaseDynamicRepository dynamicRepository;
    protected BaseDynamicRepository mRepository;
    protected BaseDynamicRepository qaTopicRepository;
    protected BaseDynamicRepository mDynamicClient;

    protected V rootView;
    protected Application context;
    /**
     * Despite its name, holds the application, not a repository.
     */
    protected AppApplication mDataRepository;
    /**
     * Read once at construction, so it is null if the application's injection had not yet run.
     */
    protected UserInfoRepository userInfoRepository;

    /**
     * Runs a request on the IO scheduler and hands its result to the main thread.
     */
    @SuppressWarnings("rawtypes")
    protected final Observable.Transformer transformer = new Observable.Transformer<Object, Object>() {
        @Override
        public Observable<Object> call(Observable<Object> observable) {
            // Subscription work runs on the IO pool and results arrive on the main thread; apply
            // it with compose().
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    public AppBasePresenter(V rootView) {
        super(rootView);
        this.rootView = rootView;
        mDataRepository = AppApplication.getInstance();
        context = mDataRepository;
        userInfoRepository = mDataRepository.getUserInfoRepository();
    }

    /**
     * Package-private, so it is called from this package after construction; a subclass's
     * constructor never sees the repository.
     */
    void setRepository(BaseDynamicRepository repository) {
        systemRepository = repository;
        dynamicRepository = repository;
        mRepository = repository;
        qaTopicRepository = repository;
        mDynamicClient = repository;
    }

    protected BaseDynamicRepository getRepository() {
        return systemRepository;
    }

    protected AppApplication getRepositoryHolder() {
        // Looked up fresh on each call; it is the same application that mDataRepository holds.
        return AppApplication.getInstance();
    }

    protected Application getApplication() {
        return mContext;
    }

    protected Application getMApplication() {
        return mContext;
    }

    /**
     * Static so that a subclass may hold its own userInfoRepository property.
     */
    protected static UserInfoRepository getUserInfoRepository() {
        return AppApplication.getInstance().getUserInfoRepository();
    }

    protected AccountRemoteSource getAccountRemoteSource() {
        // A new source per call, over the application context.
        return new AccountRemoteSource(mContext);
    }

    protected UserInfoCache getUserInfoCache() {
        return new UserInfoCache(mContext);
    }

    protected UserInfoClient getUserService() {
        return AppApplication.getAppComponent().serviceManager().getUserInfoClient();
    }

    /**
     * The site configuration last fetched, or null before the first fetch.
     */
    public SystemConfigBean getSystemConfigBean() {
        // Reads through systemRepository, so setRepository must have run first.
        return systemRepository.getBootstrappersInfoFromLocal();
    }

    public String getGoldName() {
        return DynamicRepository.getGoldName(mContext);
    }

    /**
     * The coins' worth in fen.
     */
    public long currency2Fen(long currency) {
        // Multiplies by the gold_fen_ratio integer resource, e.g. a ratio of 10 turns 25 coins
        // into 250 fen; the long product is not checked for overflow.
        return currency * mContext.getResources().getInteger(R.integer.gold_fen_ratio);
    }

    public long currency2Fen(double currency) {
        // Rounded to the nearest fen: with a ratio of 10, 1.25 coins give 12.5, which rounds to
        // 13.
        return Math.round(currency * mContext.getResources().getInteger(R.integer.gold_fen_ratio));
    }

    protected boolean isTourist() {
        return getRepositoryHolder().getAuthRepository().isTourist();
    }

    /**
     * True when the user is a tourist and has been told to log in first, on the login screen: the
     * action stops there.
     */
    public boolean handleTouristControl() {
        // Shows the message and opens the login screen before returning, so a caller only has to
        // return when this is true.
        if (isTourist()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.widget_login_first));
            LoginActivity.start(mContext);
            return true;
        }
        return false;
    }

    /**
     * Takes a reward paid by the logged-in user off the coins kept for them.
     */
    protected void updateUserCurrency(long reward) {
        // E.g. a reward of 50 becomes a change of -50; the negated long is cut to int, so only
        // rewards within int range keep their value.
        AppApplication.updateCurrentUserScore((int) -reward);
    }

    protected void sendReward(long reward) {
        // Only adjusts the kept account's coins, through updateUserCurrency.
        updateUserCurrency(reward);
    }

    /**
     * Emits once when the logged-in user has the coins to pay amount; otherwise tells the user
     * and fails with an error that isBalanceCheckError recognises.
     */
    protected Observable<Object> checkWalletBalance(long amount) {
        // Deferred, so the balance is read at subscription time rather than when the chain is
        // built, and again on each resubscription.
        return Observable.defer(() -> {
            AuthBean authBean = AppApplication.getmCurrentLoginAuth();
            // A missing account, user or currency counts as 0, so a tourist passes only when
            // amount is 0 or less.
            long sum = authBean == null || authBean.getUser() == null || authBean.getUser().getCurrency() == null
                    ? 0 : authBean.getUser().getCurrency().getSum();
            // Equal is enough: a sum of 100 pays 100 but not 101.
            if (sum < amount) {
                // The user is told here already; isBalanceCheckError lets the caller's error path
                // recognise this case.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.widget_balance_not_enough, getGoldName()));
                return Observable.error(new BalanceCheckException());
            }
            // Emits the balance that was read, boxed as Object.
            return Observable.just((Object) sum);
        });
    }

    protected boolean isBalanceCheckError(Throwable throwable) {
        return throwable instanceof BalanceCheckException;
    }

    /**
     * The app asks for no pay password: a payment goes out on the user's confirmation alone.
     */
    protected boolean usePayPassword() {
        return false;
    }

    /**
     * Shows an error that has no message from the server.
     */
    protected void handleError(Throwable throwable) {
        // The throwable is not inspected; every case shows the network message.
        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
    }

    /**
     * Takes the row at position out of a list view's data and redraws the list.
     */
    protected void removeItem(int position) {
        // Any other kind of view is left as it is.
        if (mRootView instanceof ITSListView) {
            ITSListView<?, ?> listView = (ITSListView<?, ?>) mRootView;
            // position must be a valid index into the view's data, or the removal throws.
            listView.getListDatas().remove(position);
            listView.refreshData();
        }
    }

    /**
     * Hands the request to the background task service, which sends it even if the screen closes.
     */
    protected void addBackgroundTask(BackgroundTaskRequestMethodConfig method, String path) {
        // Sent with an empty parameter map, so only the method and the path vary.
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(method, new HashMap<>());
        task.setPath(path);
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(task);
    }

    public void addToBlackList(UserInfoBean userInfoBean) {
        // The user's id ends the path, e.g. user 42 gives api/v2/user/black/42; the bean's blacked
        // flag changes only after the server succeeds.
        request(commonClient().handleBackGroundTaskPostV2("api/v2/user/black/" + userInfoBean.getUser_id(), new HashMap<>()),
                R.string.add_black_list_success, () -> userInfoBean.setBlacked(true));
    }

    public void removeBlackLIst(UserInfoBean userInfoBean) {
        // Same path through the delete call; the flag is cleared only on success.
        request(commonClient().handleBackGroundTaskDelete("api/v2/user/black/" + userInfoBean.getUser_id()),
                R.string.remove_black_list_success, () -> userInfoBean.setBlacked(false));
    }

    protected CommonClient commonClient() {
        // Looked up from the graph on each call.
        return AppApplication.getAppComponent().serviceManager().getCommonClient();
    }

    /**
     * Runs the request; on success runs done, redraws a list view and shows the message.
     */
    protected void request(Observable<?> call, int successRes, Action0 done) {
        // Unlike the subscribe helpers below, this one adds the schedulers itself, so callers pass
        // a bare request.
        subscribeShowingError(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), data -> {
            // done runs before the refresh, so the list redraws with the changed bean.
            done.call();
            if (mRootView instanceof ITSListView) {
                ((ITSListView<?, ?>) mRootView).refreshData();
            }
            mRootView.showSnackSuccessMessage(mContext.getString(successRes));
        });
    }

    /**
     * Subscribes to the request as it is and hands its result to done; a failure that the server
     * explains shows its message, any other the network error.
     */
    protected <T> void subscribeShowingError(Observable<T> call, Action1<T> done) {
        subscribeShowingError(call, done, false);
    }

    /**
     * As subscribeShowingError, but any other failure shows its own message.
     */
    protected <T> void subscribeShowingMessage(Observable<T> call, Action1<T> done) {
        subscribeShowingError(call, done, true);
    }

    /**
     * Shared by the two public forms; the flag chooses what an unexplained failure shows.
     */
    private <T> void subscribeShowingError(Observable<T> call, Action1<T> done, boolean exceptionMessage) {
        addSubscribe(call.subscribe(new BaseSubscriber<T>() {
            @Override
            protected void onSuccess(T data) {
                done.call(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                if (exceptionMessage) {
                    // The throwable's own message, which may be null.
                    mRootView.showSnackErrorMessage(throwable.getMessage());
                } else {
                    handleError(throwable);
                }
            }
        }));
    }

    /**
     * Subscribes to the request as it is: hands its result to done, or the failure's message (the
     * server's, or that the network is not available) to failed, e.g. a form's error tip.
     */
    protected <T> void subscribeOrTell(Observable<T> call, Action1<T> done, Action1<String> failed) {
        addSubscribe(call.subscribe(new BaseSubscriber<T>() {
            @Override
            protected void onSuccess(T data) {
                done.call(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                // The server's message reaches failed unchanged, and the code is dropped.
                failed.call(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // Every exception is reported as the network message, whatever its cause.
                failed.call(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    /**
     * Subscribes to the request as it is: hands its result to done, or runs failed on any failure.
     */
    protected <T> void subscribeOrElse(Observable<T> call, Action1<T> done, Action0 failed) {
        addSubscribe(call.subscribe(new BaseSubscriber<T>() {
            @Override
            protected void onSuccess(T data) {
                done.call(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                // Both kinds of failure lead to the same action, with no detail passed on.
                failed.call();
            }

            @Override
            protected void onException(Throwable throwable) {
                failed.call();
            }
        }));
    }

    /**
     * Loads a page of a list view: hands the rows to the view, and a failure to its onResponseError.
     */
    protected <T> void requestList(Observable<? extends List<T>> call, boolean isLoadMore) {
        requestList(call, isLoadMore, false);
    }

    /**
     * As requestList, but a failure that the server explains only shows its message.
     */
    protected <T> void requestListShowingFailure(Observable<? extends List<T>> call, boolean isLoadMore) {
        requestList(call, isLoadMore, true);
    }

    @SuppressWarnings("unchecked")
    private <T> void requestList(Observable<? extends List<T>> call, boolean isLoadMore, boolean failureAsMessage) {
        // An unchecked cast: a presenter whose view is not an ITSListView fails with
        // ClassCastException as soon as it calls this.
        ITSListView<T, ?> listView = (ITSListView<T, ?>) mRootView;
        addSubscribe(call.subscribe(new BaseSubscriber<List<T>>() {
            @Override
            protected void onSuccess(List<T> data) {
                // isLoadMore is passed through, so the view knows which load this page answers.
                listView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                if (failureAsMessage) {
                    listView.showMessage(message);
                } else {
                    // The server's message is wrapped in a Throwable, so the view handles it like
                    // any other failure.
                    listView.onResponseError(new Throwable(message), isLoadMore);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                // Exceptions always go to onResponseError, whichever public form was used.
                listView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    /**
     * The users but the logged-in one, each with its initial and unselected, sorted by initial
     * then name.
     */
    protected static List<UserInfoBean> byInitial(List<UserInfoBean> data) {
        List<UserInfoBean> users = new ArrayList<>();
        for (UserInfoBean user : data) {
            // The logged-in id is fetched for each user; a tourist gives 0, so only a user with id
            // 0 is then dropped.
            if (user.getUser_id() != AppApplication.getMyUserId()) {
                // The beans passed in are changed themselves, so the caller's list also sees the
                // new initials and cleared selection.
                user.setInitial(Cn2Spell.getPinYinFirstLetter(user.getName()));
                user.setIsSelected(0);
                users.add(user);
            }
        }
        // Names are compared only within one initial, e.g. B/Bob, A/Zoe, B/Ann sort as A/Zoe,
        // B/Ann, B/Bob; a null initial or name throws NullPointerException.
        Collections.sort(users, (a, b) -> a.getInitial().equals(b.getInitial())
                ? a.getName().compareTo(b.getName()) : a.getInitial().compareTo(b.getInitial()));
        return users;
    }

    /**
     * Private, so only this class creates it, and isBalanceCheckError accepts only errors from
     * checkWalletBalance.
     */
    private static class BalanceCheckException extends RuntimeException {
    }
}
