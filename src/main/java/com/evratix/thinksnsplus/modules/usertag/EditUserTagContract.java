/*
 * Divides the tag page between view and presenter: the presenter loads the tags and sends each add
 * or delete, then answers through the view's update and success callbacks, which carry the
 * positions the view passed in.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.List;

/**
 * The tags by category and the user's chosen ones; adding or removing one.
 */
public interface EditUserTagContract {

    interface View extends IBaseView<Presenter> {

        TagFrom getCurrentFrom();

        /**
         * The tags chosen when the page was opened.
         */
        List<UserTagBean> getChoosedTags();

        void updateMineTagsFromNet(List<UserTagBean> mineTags);

        void updateTagsFromNet(List<TagCategoryBean> categories);

        void addTagSuccess(int categoryPosition, int tagPosition);

        void deleteTagSuccess(int position);
    }

    interface Presenter extends IBasePresenter {

        void getAllTags();

        /**
         * Keeps the tag's chosen state.
         */
        void handleCategoryTagsClick(UserTagBean data);

        /**
         * The view passes its own positions here and looks them up again in addTagSuccess.
         */
        void addTags(Long data, int categoryPosition, int tagPosition);

        /**
         * position is the tag's index in the chosen list, the entry that deleteTagSuccess removes.
         */
        void deleteTag(Long data, int position);
    }
}
