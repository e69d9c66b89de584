package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * Writing a chapter of a knowledge item (a new one when no chapter is handed in): its title, its
 * free content and the content for buyers. Saving sends it to the server; the chapter list shows
 * the chapter (with the item's detail for a new one, the chapter's page for an edited one) and the
 * page closes.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_chapter);
        Long kownledgeId = (Long) getIntent().getSerializableExtra("bundle_kownledge_id");
        ChapterBean chapterBean = getIntent().getParcelableExtra("bundle_chapter_data");
        EditText title = findViewById(R.id.et_chapter_title);
        EditText freeContent = findViewById(R.id.et_chapter_free_content);
        EditText paidContent = findViewById(R.id.et_chapter_paid_content);
        if (chapterBean != null) {
            title.setText(chapterBean.getTitle());
            freeContent.setText(chapterBean.getFree_content());
            paidContent.setText(chapterBean.getPaid_content());
        }
        findViewById(R.id.bt_chapter_save).setOnClickListener(v -> {
            if (TextUtils.isEmpty(title.getText().toString().trim())) {
                ToastUtils.showToast(this, getString(R.string.kown_edit_title_empty));
                return;
            }
            SendChapterBean sendChapterBean = new SendChapterBean();
            sendChapterBean.setKnowledge_id(kownledgeId);
            sendChapterBean.setTitle(title.getText().toString().trim());
            sendChapterBean.setFree_content(freeContent.getText().toString());
            sendChapterBean.setPaid_content(paidContent.getText().toString());
            KownledgeRepository kownledgeRepository = new KownledgeRepository(AppApplication.getAppComponent().serviceManager());
            Observable<ChapterBean> send = chapterBean == null ? kownledgeRepository.addChapter(sendChapterBean)
                    : kownledgeRepository.updateChapter(chapterBean.getId().toString(), sendChapterBean);
            CreateKownledgeActivity.save(this, send, data -> {
                EventBus.getDefault().post(data, "event_update_chapter_list");
                EventBus.getDefault().post("", chapterBean == null ? "event_update_kownledge_detail" : "event_update_chapter_detail");
            });
        });
    }
}
