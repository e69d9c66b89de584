/*
 * Shows an image message in a bubble sized from the image's own proportions. The constructor
 * derives a maximum bubble size from the screen width. onSetUpView picks the local file for sent
 * messages whose file still exists, or else the remote URL, and reads the source size. It maps
 * that size to bubble dimensions and a scale type, loads the image, and opens a one-image gallery
 * on tap. onViewUpdate runs the setup again when the message reaches SUCCESS.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.model.GlideUrl;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.DrawableProvider;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatRowPicture extends ChatBaseRow {

    private AppCompatImageView pictureView;

    /**
     * Used when the width is unknown (0) and also as the smallest width: narrower images are
     * scaled up to it.
     */
    private static final int defaultWidth = 200;
    private static final int defaultHeight = 200;

    private int screenWidth;
    private int maxWidth;
    private int maxHeight;

    public ChatRowPicture(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean toUserBean) {
        super(context, message, position, adapter, toUserBean);
        // On a 1080 px wide screen, maxWidth = 4 * 1080 / 15 = 288 and maxHeight = 16 * 288 / 9 =
        // 512.
        screenWidth = DeviceUtils.getScreenWidth(context);
        maxWidth = 4 * screenWidth / 15;
        maxHeight = 16 * maxWidth / 9;
    }

    @Override
    protected void onInflateView() {
        // The layout is fixed at inflation from the message direction, so send and receive rows
        // cannot share one inflated view.
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ?
                R.layout.item_chat_list_send_picture : R.layout.item_chat_list_receive_picture, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();

        pictureView = (AppCompatImageView) findViewById(R.id.iv_chat_content);
    }

    @Override
    protected void onSetUpView() {
        super.onSetUpView();

        try {
            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
            // 判断发送的图片是否存在
            boolean isSend = message.direct() == EMMessage.Direct.SEND && !TextUtils.isEmpty(imgBody.getLocalUrl()) && FileUtils.isFileExists(imgBody.getLocalUrl());

            // 获取用于显示的图片uri
            String showUri = isSend ? imgBody.getLocalUrl() : imgBody.getRemoteUrl();
            // 获取图片的宽高
            int imgWidth;
            int imgHeight;
            // A sent image with its file on disk is measured from the file header; otherwise the
            // body's reported size is used, and a width of 0 from either source falls back to 200
            // x 200.
            if (isSend) {
                BitmapFactory.Options bitmapOptions = DrawableProvider.getPicsWHByFile(imgBody.getLocalUrl());
                if (bitmapOptions.outWidth == 0) {
                    imgWidth = defaultWidth;
                    imgHeight = defaultHeight;
                } else {
                    imgWidth = bitmapOptions.outWidth;
                    imgHeight = bitmapOptions.outHeight;
                }
            } else  {
                if (imgBody.getWidth() == 0) {
                    imgWidth = defaultWidth;
                    imgHeight = defaultHeight;
                } else {
                    imgWidth = imgBody.getWidth();
                    imgHeight = imgBody.getHeight();
                }
            }
            // Keeps the aspect ratio while widening; e.g. 100 x 300 becomes 200 x 600. A zero
            // width was already replaced above.
            if (imgWidth < defaultWidth) {
                imgHeight = defaultWidth * imgHeight / imgWidth;
                imgWidth = defaultWidth;
            }

            int width;
            int height;
            // Images that ImageUtils.isLongImage reports as long get a fixed 2:1 or 1:2 box
            // cropped from the centre.
            if (ImageUtils.isLongImage(imgHeight, imgWidth)) {
                // Wide case: with maxWidth 288 the box is 288 x 144, and an image only 100 high
                // shrinks the box to 288 x 100.
                if (imgWidth > imgHeight) {
                    width = maxWidth;
                    height = width / 2;
                    if (imgHeight < height) {
                        height = imgHeight;
                    }
                } else {
                    // Tall case: the width is the smaller of the image width and maxWidth, and the
                    // height is double it.
                    if (imgWidth > maxWidth) {
                        width = maxWidth;
                    } else {
                        width = imgWidth;
                    }
                    height = width * 2;
                }
                pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // 宽图
                if (imgWidth > imgHeight) {
                    // A 1000 x 150 image with maxWidth 288 scales to 288 x 43, which the 50 px
                    // floor raises to 288 x 50.
                    if (imgWidth > maxWidth) {
                        width = maxWidth;
                        height = width * imgHeight / imgWidth;
                        if (height < 50) {
                            height = 50;
                        }
                    } else {
                        width = imgWidth;
                        height = imgHeight;
                    }
                    pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    // 一般图片
                    if (imgHeight > maxHeight) {
                        if (imgWidth > maxWidth) {
                            width = maxWidth;
                            height = maxWidth * imgHeight / imgWidth;
                        } else {
                            width = imgWidth;
                            height = imgHeight;
                        }
                        if (height > maxWidth * 2) {
                            height = maxWidth * 2;
                            pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    } else {
                        if (imgWidth > maxWidth) {
                            width = maxWidth;
                            height = width * imgHeight / imgWidth;
                        } else {
                            width = imgWidth;
                            height = imgHeight;
                        }
                        pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            }
            // The cast requires the picture view's parent in both layouts to be a RelativeLayout.
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) pictureView.getLayoutParams();
            imgParams.width = width;
            imgParams.height = height;
            pictureView.setLayoutParams(imgParams);
            ImageUtils.loadImageDefault(pictureView, showUri);
            // Effectively final copies for the click lambda; they carry the size after widening,
            // not the bubble size.
            int finalImgWidth = imgWidth;
            int finalImgHeight = imgHeight;
            // throttleFirst drops taps within one second of the first, so rapid taps open the
            // gallery once. The gallery gets the shown URI, the size and the view's on-screen rect
            // for its opening animation.
            RxView.clicks(pictureView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                List<ImageBean> list = new ArrayList<>();
                ArrayList<AnimationRectBean> mAnimationRectBeanList = new ArrayList<>();
                ImageBean imageBean = new ImageBean();
                imageBean.setListCacheUrl(new GlideUrl(showUri));
                imageBean.setImgUrl(showUri);
                imageBean.setStorage_id(0);
                imageBean.setWidth(finalImgWidth);
                imageBean.setHeight(finalImgHeight);
                list.add(imageBean);
                mAnimationRectBeanList.add(AnimationRectBean.buildFromImageView(pictureView));
                GalleryActivity.startToGallery(getContext(), 0, list, mAnimationRectBeanList, true);
                try {
                    // Tells the chat fragment not to jump to the newest message on return; a
                    // failed cast or lookup is only printed.
                    if (ActivityHandler.getInstance().currentActivity() instanceof ChatActivity) {
                        ((ChatBaseFragment) ((TSActivity) ActivityHandler.
                                getInstance().currentActivity()).getContanierFragment()).setNeedRefreshToLast(false);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        super.onViewUpdate(msg);
        // SUCCESS rebuilds the whole row so a finished transfer shows its final size and source;
        // FAIL and INPROGRESS change nothing.
        switch (msg.status()) {
            case SUCCESS:
                onSetUpView();
                break;
            case FAIL:
                break;
            case INPROGRESS:
                break;
        }
    }


}
