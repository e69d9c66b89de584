/*
 * Creates a Q&A topic, or updates an existing one, in two steps: it uploads the image through
 * uploadRepository, then sends the title, description and resulting image node to mRepository. A
 * null bean selects creation, and a non-null bean selects an update addressed by that bean's id.
 * Each branch disables view input up front, shows a loading snackbar on subscribe and restores
 * input when the chain terminates. It reports success, server failure or thrown errors through
 * snackbars.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.request.QATopicCreatRequestBean;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class CreateQATopicPresenter extends AppBasePresenter<CreateQATopicContract.View>
    implements CreateQATopicContract.Presenter {

    /**
     * Used only for the image upload step; createOrEditTopic dereferences it, so member injection
     * must have set it first.
     */
    @Inject
    ChatDataSource uploadRepository;

    @Inject
    public CreateQATopicPresenter(CreateQATopicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void createOrEditTopic(final String title, final String description, String imagePath, final QATopicListBean bean) {
        // Input is disabled synchronously before either chain is built; only the doAfterTerminate
        // step of the chosen chain turns it back on.
        mView.enableInput(false);
        // Final so the flatMap callback can add the image node to it before the create or update
        // call.
        final QATopicCreatRequestBean request = new QATopicCreatRequestBean(title, description);
        // A null bean means create. For an update, TextUtils.equals counts two nulls as equal, so
        // a bean without images and a null imagePath also skip passing the new path.
        if (bean == null) {
            // doOnSubscribe shows the loading text when the chain starts, and doAfterTerminate
            // restores input after onCompleted or onError alike.
            addSubscribe(uploadRepository
                .doUpLoadImageTaskWithCompress(mContext, imagePath, "public", null)
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object s) {
                        // In this create branch the node becomes the images value even when it is
                        // empty.
                        UploadTaskResult uploadTaskResult = (UploadTaskResult) s;
                        request.setImages(uploadTaskResult.getNode());
                        return mRepository.creatQATopic(request);
                    }
                })
                .doOnSubscribe(() -> mView.showSnackLoadingMessage(mContext.getString(R.string.create_circle_doing)))
                .doAfterTerminate(() -> mView.enableInput(true))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object creatCircleBean) {
                        mView.showSnackSuccessMessage(mContext.getString(R.string.create_qa_topic_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));                    }
                }));

        } else {
            // An unchanged image is not uploaded again
            addSubscribe(uploadRepository
                .doUpLoadImageTaskWithCompress(mContext,TextUtils.equals(bean.getImages(), imagePath)?"":imagePath, "public", null)
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object s) {
                        UploadTaskResult uploadTaskResult = (UploadTaskResult) s;
                        // Only a non-empty node replaces images, so an edit with no new upload
                        // keeps whatever images value the request's constructor set.
                        if (!TextUtils.isEmpty(uploadTaskResult.getNode())) {
                            request.setImages(uploadTaskResult.getNode());
                        }

                        return mRepository.updateQATopic(bean.getId(), request);
                    }
                })
                .doOnSubscribe(() -> mView.showSnackLoadingMessage(mContext.getString(R.string.modify_circle_doing)))
                .doAfterTerminate(() -> mView.enableInput(true))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object creatCircleBean) {
                        // The view's current topic is patched in place with the new title and
                        // description; its image is not updated here.
                        mView.getCurrenQATopic().setTitle(title);
                        mView.getCurrenQATopic().setDescription(description);
                        mView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        // A thrown error, unlike a server failure code, shows the generic network
                        // error text rather than a server message.
                        mView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));                    }
                }));


        }
    }
}
