package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

/**
 * Writing a chapter of a knowledge item (a new one when no chapter is handed in). No file holds
 * the chapter editor's screen (its fragment, layout or presenter), so the page stays empty.
 */
public class PublishChapterActivity extends AppCompatActivity {

    public static void start(Context context, Long kownledgeId, ChapterBean chapterBean) {
        Intent intent = new Intent(context, PublishChapterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_kownledge_id", kownledgeId);
        bundle.putParcelable("bundle_chapter_data", chapterBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
