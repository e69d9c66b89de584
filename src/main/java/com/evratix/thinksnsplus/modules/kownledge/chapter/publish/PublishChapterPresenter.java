/*
 * Reuses the markdown editor's presenter unchanged for the chapter page, which calls its uploadPic
 * and onDestroy; the view is passed straight to the parent.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import com.evratix.thinksnsplus.modules.markdown_editor.MarkdownContract;
import com.evratix.thinksnsplus.modules.markdown_editor.MarkdownPresenter;

/**
 * The chapter editor's presenter: uploads the pictures that the author adds to a chapter.
 */
public class PublishChapterPresenter extends MarkdownPresenter<MarkdownContract.View> {

    public PublishChapterPresenter(MarkdownContract.View rootView) {
        super(rootView);
    }
}
