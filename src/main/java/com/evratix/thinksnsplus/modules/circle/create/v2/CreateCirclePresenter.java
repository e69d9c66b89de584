/*
 * Each request is an Rx chain registered with addSubscription, and its result is handed to the
 * view. Create and save share one path. uploadHead first uploads an optional picture and writes
 * its node into the bean as the logo, then the repository call runs, and SaveSubscriber reports
 * failures. After a save, loadCircle fetches the circle again, which refreshes the screen and
 * posts the fresh bean. Leaving a circle instead edits the caller's bean in place before posting
 * it.
 */
package com.evratix.thinksnsplus.modules.circle.create.v2;

import android.view.View;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCicleBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * Creates a circle, and for the circle info screen loads a circle, saves its owner's changes and
 * leaves it. A load, a change or an exit is shared through the "event_update_circle_info" event
 * tag, which the circle detail listens to.
 */
public class CreateCirclePresenter extends AppBasePresenter<CreateCircleContractV2.View>
        implements CreateCircleContractV2.Presenter {

    /**
     * Source of circle details, categories, create, update and join or leave calls.
     */
    private final BaseCircleRepository mCircleRepository;
    /**
     * Used only by uploadHead, for the head picture.
     */
    private final ChatDataSource mUploadSource;

    public CreateCirclePresenter(CreateCircleContractV2.View rootView, BaseCircleRepository circleRepository,
                                 ChatDataSource uploadSource) {
        super(rootView);
        mCircleRepository = circleRepository;
        mUploadSource = uploadSource;
    }

    @Override
    public void getCircleDetail(CircleListBean circle) {
        // Only the id of the passed circle is used; everything else is fetched anew.
        loadCircle(circle.getId());
    }

    /**
     * Shows the circle as loaded and tells the circle detail of it (its members may have changed
     * here).
     */
    private void loadCircle(long circleId) {
        subscribeShowingMessage(mCircleRepository.getCircleDetailBean(circleId), circle -> {
            mRootView.showCircleInfo(circle);
            // The loaded bean is posted, so listeners on that tag receive the server's current
            // state rather than the screen's copy.
            EventBus.getDefault().post(circle, "event_update_circle_info");
        });
    }

    @Override
    public void getCircleCategories() {
        subscribeShowingMessage(mCircleRepository.getCircleCategories(),
                categories -> mRootView.showCircleCategories(categories));
    }

    @Override
    public void createCircle(CreateCicleBean circle, String headPath) {
        // flatMap starts createCircle only after uploadHead emits the bean with its logo set. A
        // failed upload therefore creates no circle, and SaveSubscriber shows the error.
        addSubscription(uploadHead(circle, headPath)
                .flatMap(withLogo -> mCircleRepository.createCircle(withLogo))
                .subscribe(new SaveSubscriber() {
                    @Override
                    protected void onSuccess(CreateCircleResultBean result) {
                        // The view receives only the new circle's id from the result.
                        mRootView.createCircleSuccess(result.getId());
                    }
                }));
    }

    @Override
    public void updateCircle(CircleListBean circle, CreateCicleBean changes, String headPath) {
        // The changes bean, plus a logo when headPath is given, is sent under the existing
        // circle's id.
        addSubscription(uploadHead(changes, headPath)
                .flatMap(withLogo -> mCircleRepository.updateCircle(circle.getId(), withLogo))
                .subscribe(new SaveSubscriber() {
                    @Override
                    protected void onSuccess(CreateCircleResultBean result) {
                        mRootView.updateCircleSuccess(firstMessage(result.getMessage()));
                        // Reloading after the save refreshes this screen and, through loadCircle's
                        // event post, the circle detail too.
                        loadCircle(circle.getId());
                    }
                }));
    }

    /**
     * The circle with the node of its uploaded picture as logo; as it is when there is none.
     */
    private Observable<CreateCicleBean> uploadHead(CreateCicleBean circle, String headPath) {
        // With no new picture the bean passes through untouched, so its logo stays whatever the
        // caller set.
        if (headPath == null) {
            return Observable.just(circle);
        }
        return mUploadSource.doUpLoadImageTaskWithCompress(mContext, headPath, "public", null)
                .map(result -> {
                    // The bean is changed in place, so the caller's object also carries the
                    // uploaded node afterwards.
                    circle.setLogo(result.getNode());
                    return circle;
                });
    }

    @Override
    public void exitCircle(View button, CircleListBean circle) {
        // The button stays disabled for the whole request so repeated taps send no second leave.
        // Only the failure paths enable it again.
        button.setEnabled(false);
        addSubscription(mCircleRepository.dealCircleJoinState(true, circle.getId())
                .subscribe(new BaseSubscriber<BaseJsonV2<String>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<String> answer) {
                        // The passed circle is updated locally instead of being reloaded: the
                        // joined flag is cleared and the count drops by one, for example 12
                        // becomes 11. That same object is then posted.
                        circle.setHas_followed(false);
                        circle.setFollowers_count(circle.getFollowers_count() - 1);
                        EventBus.getDefault().post(circle, "event_update_circle_info");
                        mRootView.exitCircleSuccess(firstMessage(answer.getMessage()));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Re-enabled so the user can try again after the error.
                        button.setEnabled(true);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        button.setEnabled(true);
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }

    private static String firstMessage(List<String> messages) {
        // A null or empty list gives null; otherwise only the first entry is kept, for example
        // ["Saved", "x"] gives "Saved".
        return messages == null || messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * Shows why a create or a save failed.
     */
    private abstract class SaveSubscriber extends BaseSubscriber<CreateCircleResultBean> {
        /**
         * Subclasses supply only onSuccess; both failure kinds end in the same snackbar.
         */
        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            // The exception's own message is passed as it is, even when it is null.
            mRootView.showSnackErrorMessage(throwable.getMessage());
        }
    }
}
