/*
 * Edits one chapter and sends it through the knowledge repository, using PublishChapterPresenter
 * only for picture uploads and for release on destroy. The presenter is built and injected in
 * onCreate, and mPresenter is assigned only through setPresenter. Uploads are tracked by a task
 * id. getPhotoSuccess records which field asked for the picture, onUploading inserts the picture
 * tag when the upload reaches 100, and onFailed forgets the task. Saving goes through
 * CreateKownledgeActivity.save, which closes the page only on success.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.markdown_editor.MarkdownContract;
import com.evratix.thinksnsplus.modules.markdown_editor.MarkdownPresenterMembersInjector;

import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Writing a chapter of a knowledge item (a new one when no chapter is handed in): its title, its
 * free content and the content for buyers. Saving sends it to the server; the chapter list shows
 * the chapter (with the item's detail for a new one, the chapter's page for an edited one) and the
 * page closes. A picture added from the photo picker is uploaded and put into the content field
 * that has the focus (the free one by default), at its cursor, as the chapter's page shows it.
 */
public class PublishChapterActivity extends AppCompatActivity implements MarkdownContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Set through setPresenter; getPhotoSuccess and onDestroy use it.
     */
    private MarkdownContract.Presenter mPresenter;
    private PhotoSelectorImpl mPhotoSelector;
    /**
     * The content field of each picture being uploaded, by its task id.
     */
    private final Map<Long, EditText> mUploading = new HashMap<>();
    /**
     * These are the two fields a picture can go into. getPhotoSuccess reads their focus after
     * onCreate, so they are kept as fields.
     */
    private EditText mFreeContent;
    private EditText mPaidContent;

    /**
     * kownledgeId goes in as a Serializable and chapterBean as a Parcelable; a null chapterBean
     * opens the page for a new chapter.
     */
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
        // Read back as a Serializable to match how start stored it; a missing extra gives null.
        Long kownledgeId = (Long) getIntent().getSerializableExtra("bundle_kownledge_id");
        ChapterBean chapterBean = getIntent().getParcelableExtra("bundle_chapter_data");
        EditText title = findViewById(R.id.et_chapter_title);
        // Each content field is kept both as a local for the lambdas below and as a field for the
        // photo callbacks.
        EditText freeContent = mFreeContent = findViewById(R.id.et_chapter_free_content);
        EditText paidContent = mPaidContent = findViewById(R.id.et_chapter_paid_content);
        AppComponent app = AppApplication.AppComponentHolder.getAppComponent();
        // The presenter's dependencies are wired by hand from the app component, and injectMembers
        // fills the new PublishChapterPresenter. No reference to it is kept here.
        MarkdownPresenterMembersInjector.<MarkdownContract.View>create(app::Application,
                DynamicRepositoryFactory.create(ApplicationRepositoryFactory.create(app::Application), app::serviceManager),
                ChatDataSourceFactory.create(app::serviceManager)).injectMembers(new PublishChapterPresenter(this));
        // The picker reports back to this activity through getPhotoSuccess and getPhotoFailure.
        mPhotoSelector = new PhotoSelectorImpl(this, this, PhotoSelectorImpl.SHAPE_NONE);
        // Asks for one picture at a time, which is why getPhotoSuccess reads only the first entry.
        findViewById(R.id.bt_chapter_picture).setOnClickListener(v -> mPhotoSelector.getPhotoListFromSelector(1, null));
        // An existing chapter fills the fields; a new chapter starts with them empty.
        if (chapterBean != null) {
            title.setText(chapterBean.getTitle());
            freeContent.setText(chapterBean.getFree_content());
            paidContent.setText(chapterBean.getPaid_content());
        }
        findViewById(R.id.bt_chapter_save).setOnClickListener(v -> {
            // The title is required after trimming; either content field may be empty.
            if (TextUtils.isEmpty(title.getText().toString().trim())) {
                ToastUtils.showToast(this, getString(R.string.kown_edit_title_empty));
                return;
            }
            SendChapterBean sendChapterBean = new SendChapterBean();
            sendChapterBean.setKnowledge_id(kownledgeId);
            sendChapterBean.setTitle(title.getText().toString().trim());
            // Content is sent untrimmed, so leading and trailing whitespace in the text is kept.
            sendChapterBean.setFree_content(freeContent.getText().toString());
            sendChapterBean.setPaid_content(paidContent.getText().toString());
            KownledgeRepository kownledgeRepository = new KownledgeRepository(AppApplication.getAppComponent().serviceManager());
            // A null chapterBean means a new chapter and addChapter; otherwise updateChapter
            // addresses the chapter by its id as a string.
            Observable<ChapterBean> send = chapterBean == null ? kownledgeRepository.addChapter(sendChapterBean)
                    : kownledgeRepository.updateChapter(chapterBean.getId().toString(), sendChapterBean);
            // On success, the chapter list first receives the saved chapter. Then a new chapter
            // refreshes the item's detail and an edited one refreshes the chapter's page, and save
            // closes the activity.
            CreateKownledgeActivity.save(this, send, data -> {
                EventBus.getDefault().post(data, "event_update_chapter_list");
                EventBus.getDefault().post("", chapterBean == null ? "event_update_kownledge_detail" : "event_update_chapter_detail");
            });
        });
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // nanoTime serves as the task id that links the upload callbacks back to the field chosen
        // here.
        long taskId = System.nanoTime();
        // The paid field is chosen only when it holds the focus; otherwise the free field is
        // chosen, including when neither field has focus.
        mUploading.put(taskId, mPaidContent.hasFocus() ? mPaidContent : mFreeContent);
        mPresenter.uploadPic(photoList.get(0).getImgUrl(), taskId);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A picture stored on the server goes into its content field as the picture's address.
     */
    @Override
    public void onUploading(long taskId, String filePath, int progress, int imageId) {
        // Only a finished upload (progress 100) takes the field out of the map. Earlier progress
        // reports, or a task already removed, leave content null and insert nothing.
        EditText content = progress == 100 ? mUploading.remove(taskId) : null;
        if (content != null) {
            // getSelectionEnd is -1 when the field has no selection, so max clamps the position to
            // 0 and the tag goes at the start. A cursor at 12 inserts at 12.
            content.getText().insert(Math.max(content.getSelectionEnd(), 0),
                    "<img src=\"" + ApiConfig.APP_DOMAIN + "api/v2/files/" + imageId + "\">");
        }
    }

    @Override
    public void onFailed(String filePath, long taskId) {
        // A failed upload only drops its task from the map; the text is left unchanged.
        mUploading.remove(taskId);
    }

    @Override
    public void setPresenter(MarkdownContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Loading and dismiss messages are ignored on this page.
     */
    @Override
    public void showSnackLoadingMessage(String message) {
    }

    @Override
    public void dismissSnackBar() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
