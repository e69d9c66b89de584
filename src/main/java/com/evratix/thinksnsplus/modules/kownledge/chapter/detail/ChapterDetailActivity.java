/*
 * Opens the chapter screen. start packs the chapter into the intent extras, and getFragment builds
 * the fragment, through its Kotlin companion, from those same extras. componentInject builds the
 * Dagger component around that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

/**
 * Reading a chapter, handed in the extras under ChapterDetailFragment.BUNDLE_CHAPTER_DATA.
 */
public class ChapterDetailActivity extends TSActivity<ChapterDetailPresenter, ChapterDetailFragment> {

    public static void start(Context context, ChapterBean chapterBean) {
        Intent intent = new Intent(context, ChapterDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ChapterDetailFragment.BUNDLE_CHAPTER_DATA, chapterBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected ChapterDetailFragment getFragment() {
        // The whole extras bundle becomes the fragment's arguments, so the chapter stays under the
        // key that start used.
        return ChapterDetailFragment.Companion.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already be set here, because it is the view handed to the
        // module.
        DaggerChapterDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chapterDetailModule(new ChapterDetailModule(mContanierFragment))
                .build().inject(this);
    }
}
