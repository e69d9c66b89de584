/*
 * View is what the form fragment implements. The fragment calls getCircleDetail for a circle that
 * exists and getCircleCategories when the category row is tapped. It takes the results through
 * showCircleInfo and showCircleCategories.
 */
package com.evratix.thinksnsplus.modules.circle.create.v2;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCicleBean;

import java.util.List;

/**
 * MVP contract of the circle form: creating a circle, and (the circle info screen) showing a
 * circle, saving its owner's changes and leaving it.
 */
public interface CreateCircleContractV2 {

    interface View extends IBaseView<Presenter> {

        /**
         * The circle as the server holds it now.
         */
        void showCircleInfo(CircleListBean circle);

        void showCircleCategories(List<CircleCategoryBean> categories);

        /**
         * @param circleId the new circle's id
         */
        void createCircleSuccess(long circleId);

        void updateCircleSuccess(String message);

        void exitCircleSuccess(String message);
    }

    interface Presenter extends IBasePresenter {

        void getCircleDetail(CircleListBean circle);

        void getCircleCategories();

        /**
         * @param headPath the local path of the circle's new picture, or null to keep it
         */
        void createCircle(CreateCicleBean circle, String headPath);

        /**
         * circle is the one being edited; changes holds every field read from the form, not only
         * the edited ones; headPath is as for createCircle.
         */
        void updateCircle(CircleListBean circle, CreateCicleBean changes, String headPath);

        /**
         * @param button disabled while the request runs
         */
        void exitCircle(android.view.View button, CircleListBean circle);

        /**
         * The name of the site's coins.
         */
        String getGoldName();
    }
}
