/*
 * Pairs the editor view with a presenter that uploads pictures by file path and task id and saves
 * drafts. The view hears progress and failure with that same path and task id, so it can match
 * each callback to the picture it inserted.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.BaseDraftBean;

/**
 * A markdown editor: the pictures it inserts are uploaded one by one, each under the task id the
 * editor gave it.
 */
public interface MarkdownContract {

    interface View extends IBaseView<Presenter> {
        /**
         * @param progress the percentage sent so far; 100 once the server holds the picture
         * @param imageId  the stored picture's id at 100, else -1
         */
        void onUploading(long taskId, String filePath, int progress, int imageId);

        /**
         * Takes the path and task id in the reverse order from onUploading.
         */
        void onFailed(String filePath, long taskId);
    }

    interface Presenter extends IBasePresenter {
        void uploadPic(String filePath, long taskId);

        void saveDraft(BaseDraftBean draftBean);
    }
}
