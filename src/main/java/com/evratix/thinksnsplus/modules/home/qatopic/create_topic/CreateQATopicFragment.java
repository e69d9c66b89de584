/*
 * Fills the form from the topic in the arguments, if any, and lets the user pick one square
 * picture through PhotoSelectorImpl, whose result arrives in getPhotoSuccess. The toolbar's right
 * button hands the trimmed title and description, the picture value and the topic to the
 * presenter. enableInput lets the presenter lock the form during the request, and a success
 * message closes the screen once it times out.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.trycatch.mysnackbar.Prompt;

import java.util.List;

/**
 * The topic form: title, description and picture; the toolbar's right button sends it. A topic
 * given under {@link #BUNDLE_QA_TOPIC} is changed, else one is created; the screen closes once it
 * has been sent.
 */
public class CreateQATopicFragment extends TSFragment<CreateQATopicContract.Presenter>
        implements CreateQATopicContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Key of the topic extra; absent or null means a new topic.
     */
    public static final String BUNDLE_QA_TOPIC = "bundle_qa_topic";

    private EditText mEtTitle;
    private EditText mEtDescription;
    private ImageView mIvCover;

    /**
     * Read once in onCreate; null in create mode, and it decides the toolbar title and whether the
     * form is prefilled.
     */
    private QATopicListBean mTopic;
    /**
     * The picture: the topic's own, or the local path of the one chosen.
     */
    private String mImagePath;
    private PhotoSelectorImpl mPhotoSelector;

    public static CreateQATopicFragment newInstance(Bundle bundle) {
        CreateQATopicFragment fragment = new CreateQATopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the activity was started with no extras, which also means create
        // mode.
        mTopic = getArguments() == null ? null : (QATopicListBean) getArguments().getParcelable(BUNDLE_QA_TOPIC);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_create_qa_topic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(mTopic == null ? R.string.qa_topic_create : R.string.qa_topic_edit);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.qa_topic_submit);
    }

    @Override
    protected void initView(View rootView) {
        mEtTitle = rootView.findViewById(R.id.et_qa_topic_title);
        mEtDescription = rootView.findViewById(R.id.et_qa_topic_des);
        mIvCover = rootView.findViewById(R.id.iv_qa_topic_cover);
        // Square crop; this fragment is both the host and the listener for the result.
        mPhotoSelector = new PhotoSelectorImpl(this, this, PhotoSelectorImpl.SHAPE_SQUARE);
        mIvCover.setOnClickListener(v -> mPhotoSelector.getPhotoListFromSelector(1, null));
        if (mTopic != null) {
            mEtTitle.setText(mTopic.getTitle());
            mEtDescription.setText(mTopic.getDescription());
            // In edit mode the topic's own image value stands as the picture, so sending without
            // choosing a new one keeps it.
            mImagePath = mTopic.getImages();
            ImageUtils.loadImageDefault(mIvCover, mImagePath);
        }
    }

    @Override
    protected void setRightClick() {
        // Trimmed, so a title of only spaces arrives as empty; mImagePath is null when creating
        // without a picture.
        mPresenter.createOrEditTopic(mEtTitle.getText().toString().trim(), mEtDescription.getText().toString().trim(), mImagePath, mTopic);
    }

    @Override
    public void enableInput(boolean enable) {
        // The right button is locked too, so the form cannot be sent again while a request runs;
        // the cover picker stays clickable.
        mToolbarRight.setEnabled(enable);
        mEtTitle.setEnabled(enable);
        mEtDescription.setEnabled(enable);
    }

    @Override
    public QATopicListBean getCurrenQATopic() {
        return mTopic;
    }

    @Override
    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
        // Only a success closes the screen, and only when its message times out; errors leave the
        // form open to try again.
        if (prompt == Prompt.SUCCESS) {
            mActivity.finish();
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first picture returned is used; its path replaces any earlier value, including
        // the topic's own image.
        mImagePath = photoList.get(0).getImgUrl();
        ImageUtils.loadImageDefault(mIvCover, mImagePath);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector's result comes back to this fragment, so it must be forwarded here for
        // getPhotoSuccess or getPhotoFailure to fire.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }
}
