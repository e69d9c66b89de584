/*
 * Drives the circle detail screen: loads a circle with its modules, joins or leaves it, and adds
 * or renames a module, reporting each result to the view. Every request reads the circle id from
 * the view. After a join or leave it posts the circle bean on the "event_update_circle_info" tag,
 * which circleInfoChange also listens on, so each subscribed instance showing that circle redraws,
 * this one included.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleDetailModuleBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleDetailPresenter extends AppBasePresenter<CircleDetailContractV2.View> implements
        CircleDetailContractV2.Presenter {

    /**
     * Set by field injection after construction, so it is not usable inside the constructor.
     */
    @Inject
    BaseCircleRepository circleRepository;

    @Inject
    public CircleDetailPresenter(CircleDetailContractV2.View rootView) {
        super(rootView);
    }

    @Override
    public void getCircleDetail() {
        // zip emits once both requests have emitted, pairing them into one map; if either fails,
        // the whole load fails and the view shows the empty view instead of partial data.
        addSubscription(Observable.zip(circleRepository.getCircleDetailBean(mRootView.getCircleId()),
                circleRepository.getCircleDetailModule(mRootView.getCircleId()), (circleBean, circleModules) -> {
                    // The keys "circle" and "category" must match the lookups and casts in
                    // onSuccess below.
                    Map<String, Object> circleInfoMap = new HashMap<>();
                    circleInfoMap.put("circle", circleBean);
                    circleInfoMap.put("category", circleModules);
                    return circleInfoMap;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Map<String, Object>>() {
                    @Override
                    protected void onSuccess(Map<String, Object> circleInfoMap) {
                        CircleListBean circleListBean = (CircleListBean) circleInfoMap.get("circle");
                        // Unchecked cast: it relies on getCircleDetailModule emitting a list of
                        // CircleDetailModuleBean, since the map holds it as Object.
                        List<CircleDetailModuleBean> list = (List<CircleDetailModuleBean>) circleInfoMap.get("category");
                        mRootView.showCircleData(circleListBean);
                        mRootView.setCircleModule(list);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showEmptyView(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showEmptyView(throwable.getMessage());
                    }
                }));

    }

    /**
     * 刷新圈子信息
     */
    private void refreshCircleInfo() {
        // Fetches only the circle bean, shows it, then posts the view's current bean on the shared
        // tag so other listeners update.
        circleRepository.getCircleDetailBean(mRootView.getCircleId())
                .subscribe(new BaseSubscriber<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean s) {
                        mRootView.showCircleData(s);
                        EventBus.getDefault().post(mRootView.getCurrentCircleDetailBean(),
                                "event_update_circle_info");
                    }
                });
    }

    /**
     * @param should 是否已加入（true 时退出，false 时加入）
     */
    @Override
    public void dealCircleJoinState(boolean should) {
        addSubscription(circleRepository.dealCircleJoinState(should, mRootView.getCircleId())
                .subscribe(new BaseSubscriber<BaseJsonV2<String>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<String> baseJsonV2) {
                        // In the leave branch (should true) has_followed becomes false and
                        // followers_count falls by one, e.g. 10 to 9; only the join branch reloads
                        // the circle from the server.
                        if (!should) {
                            // 设置请求中
                            mRootView.getCurrentCircleDetailBean().setHas_applied(true);
                            // has_followed is set (to true, as should is false) only when
                            // join_permission is not "afterAudit"; for those circles only
                            // has_applied is set.
                            if (!"afterAudit".equals(mRootView.getCurrentCircleDetailBean().getJoin_permission())) {
                                mRootView.getCurrentCircleDetailBean().setHas_followed(!should);
                            }
                            // 需要刷新圈子信息
                            refreshCircleInfo();
                        } else {
                            // 是否关注与圈子中
                            mRootView.getCurrentCircleDetailBean().setHas_followed(!should);
                            // 设置一下圈子人数
                            mRootView.getCurrentCircleDetailBean().setFollowers_count(mRootView.getCurrentCircleDetailBean().getFollowers_count() + (should ? -1 : 1));
                        }
                        // Runs for both branches: the view redraws its follow state, the edited
                        // bean goes out on the shared tag, and the first server message, if
                        // present, is shown.
                        mRootView.updateFollowState();
                        EventBus.getDefault().post(mRootView.getCurrentCircleDetailBean(),
                                "event_update_circle_info");
                        if(baseJsonV2 != null && baseJsonV2.getMessage() != null)
                            mRootView.showSnackSuccessMessage(String.valueOf(baseJsonV2.getMessage().get(0)));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void editCircleModule(CircleDetailModuleBean module, @NotNull String content) {
        // Equivalent to id > 0: a positive id means the module exists and is renamed, while 0 or a
        // negative id means a new module is added.
        boolean isUpdate = module.getId() > 0 ? module.getId() != 0 : false;
        // Renaming to the same title skips the request and reports success with a null bean, so
        // the view's success callback must accept null.
        if (isUpdate && module.getTitle().equals(content)) {
            mRootView.addCircelModuleSuccess(isUpdate, null);
            return;
        }
        Observable<BaseJsonV2<Long>> editObservable = isUpdate ? circleRepository.updateCircleModule(mRootView.getCircleId(), module.getId(), content) :
                circleRepository.addCircleModule(mRootView.getCircleId(), content);
        addSubscription(editObservable.subscribe(new BaseSubscriber<BaseJsonV2<Long>>() {
            @Override
            protected void onSuccess(BaseJsonV2<Long> baseJson) {
                // The bean is rebuilt from the response id and the new title, tied to this circle
                // and the current user; a rename also takes its id from the response.
                CircleDetailModuleBean category = new CircleDetailModuleBean(baseJson.getId(), content);
                category.setTopic_id(mRootView.getCircleId());
                category.setUser_id(AppApplication.getMyUserId());
                mRootView.addCircelModuleSuccess(isUpdate, category);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showSnackErrorMessage(throwable.getMessage());
            }
        }));

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and ignores updates for other circles, so only a screen showing the
     * same id redraws.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_update_circle_info")
    private void circleInfoChange(CircleListBean circleListBean) {
        if (mRootView.getCircleId() == circleListBean.getId()) {
            mRootView.showCircleData(circleListBean);
        }
    }
}
