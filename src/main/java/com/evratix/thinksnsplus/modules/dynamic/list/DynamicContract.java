/*
 * Sets out what passes between a dynamic list screen and its presenter. The view supplies what to
 * list (type, user, circle, resource, choose type) and shows results and prompts. The presenter
 * loads pages through the list base interfaces and answers the share sheet. Defaults returning
 * null let a screen override only the ids its list type needs.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * A list of dynamics and the actions of its share sheet (forward, letter, collect, report,
 * delete, stick top, blacklist, ...).
 */
public interface DynamicContract {

    /**
     * P ties a view to the presenter type it is paired with.
     */
    interface View<P extends Presenter> extends ITSListView<DynamicDetailBean, P> {

        /**
         * The kind of dynamics listed, e.g. "new" for the newest, "users" for a user's.
         */
        String getDynamicType();

        /**
         * Shows a warning-style message, beside the success and error ones the presenters also
         * call.
         */
        void showSnackWarningMessage(String message);

        /**
         * Shows or hides the bottom menu of the page holding the list.
         */
        void showBottomView(boolean show);

        /**
         * Asks before deleting the dynamic.
         */
        void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean);

        /**
         * Opens the category picker for the dynamic.
         */
        void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean);

        /**
         * Hides the comment input of the list, where it has one.
         */
        void closeInputView();

        /**
         * Shows the dynamic at position of the list, just sent (isForward: a forward of another).
         */
        void showNewDynamic(int position, boolean isForward);

        /**
         * The word the dynamics are searched by; null for no search.
         */
        String getKeyWord();

        /**
         * The goods or knowledge item whose reviews are listed; null for none.
         */
        default Long getResourceId() {
            // Null here makes the presenter call getDynamicListByType with no item.
            return null;
        }

        /**
         * The time the recommended dynamics are listed from; null for a list of no recommendations.
         */
        String getRecommendedAt();

        /**
         * The user whose dynamics are listed (e.g. of type "collections"); null: the logged-in user.
         */
        default Long getUserId() {
            return null;
        }

        /**
         * The screen the dynamics are narrowed to ("feed", "need", "topic"); null: all of them.
         */
        default String getChooseType() {
            // Passed as the filter of the "collections" and "users" lists.
            return null;
        }

        /**
         * The circle (or organization) whose dynamics are listed, for a list of type
         * "circle_module_..."; null for the other lists.
         */
        default Long getCircleId() {
            // The presenter also reads it as the topic of the qa_topic_ lists; DynamicFragment
            // answers it from getQATopicId.
            return null;
        }

        /**
         * Shows the circle (or organization) the list belongs to, as the server has it.
         */
        default void showCircleInfo(CircleListBean circle) {
        }
    }

    /**
     * Extends OnShareCallbackListener so the share policy can report share results straight to the
     * presenter.
     */
    interface Presenter extends ITSListPresenter<DynamicDetailBean>, OnShareCallbackListener {

        /**
         * Catches a paper plane: opens a random dynamic of type "plane".
         */
        void getPlaneDynamic();

        /**
         * Shows the share sheet of the dynamic with the actions the user may take on it.
         */
        void shareDynamic(DynamicDetailBean dynamicBean);

        /**
         * The list drops the dynamic at once; DynamicFragment calls this only after its delete
         * prompt is confirmed.
         */
        void deleteDynamic(DynamicDetailBean dynamicBean);

        /**
         * Collects the dynamic, or takes it out of the collection.
         */
        void handleCollect(DynamicDetailBean dynamicBean);

        /**
         * Likes the dynamic, or takes the like back.
         */
        void handleLike(DynamicDetailBean dynamicBean);

        /**
         * Leaves the circle when isFollow, joins it otherwise.
         */
        void cancelOrFollowCircle(Long circleId, boolean isFollow);
    }
}
