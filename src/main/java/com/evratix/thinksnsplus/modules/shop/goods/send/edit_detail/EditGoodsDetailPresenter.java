/*
 * Chains the uploads in order: goods photos first, then detail images, then the create or update
 * call. Each step adds the new stored images after the ones already on the server. On any failure,
 * data gets back the lists it had before the publish. On success, the view gets the returned
 * goods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.text.TextUtils;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Publishes the goods: uploads the photos and detail images picked on the device (those with a
 * local path), adds them to the goods' images on the server, then creates the goods, or updates
 * them when they have an id.
 */
@FragmentScoped
public class EditGoodsDetailPresenter extends AppBasePresenter<EditGoodsDetailContract.View>
        implements EditGoodsDetailContract.Presenter {

    /**
     * The repository is used as a ShopRepository; the chat source is used to upload files.
     */
    GoodsRepository mGoodsRepository;
    ChatDataSource mChatDataSource;

    @Inject
    public EditGoodsDetailPresenter(EditGoodsDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void publishGoods(SendGoodsDataBean data, ArrayList<ImageBean> seletedGoodsImages,
                             ArrayList<ImageBean> selectedPhotos) {
        ShopRepository shop = (ShopRepository) mGoodsRepository;
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.shopb_publishing));
        // Taken before the chain runs, so the rollback in doOnError can restore exactly these
        // lists.
        final List<GoodsBean.Photo> oldPhotos = data.getNetPhotos();
        final List<ImageBean> oldContentImages = data.getNetContentImages();
        Observable<GoodsBean> publish = upload(seletedGoodsImages)
                .flatMap(photos -> {
                    // Copies rather than appends, so oldPhotos stays intact for the rollback. With
                    // 2 server photos and 3 picked files, the result is the 2 old photos followed
                    // by the 3 new ones.
                    List<GoodsBean.Photo> netPhotos = oldPhotos == null ? new ArrayList<>() : new ArrayList<>(oldPhotos);
                    for (ImageBean image : photos) {
                        GoodsBean.Photo photo = new GoodsBean.Photo();
                        photo.setImage(image);
                        netPhotos.add(photo);
                    }
                    data.setNetPhotos(netPhotos);
                    // The detail images are only uploaded after every goods photo has finished.
                    return upload(selectedPhotos);
                })
                .flatMap(images -> {
                    List<ImageBean> contentImages = oldContentImages == null ? new ArrayList<>() : new ArrayList<>(oldContentImages);
                    contentImages.addAll(images);
                    data.setNetContentImages(contentImages);
                    // A null goods id creates the goods; any id updates them with the same data.
                    return data.getGoodsId() == null ? shop.createGoods(data) : shop.updateGoods(data);
                })
                .doOnError(e -> {
                    // Restoring the lists means a retry does not list an earlier run's uploads as
                    // server images and then upload the same files again.
                    data.setNetPhotos(oldPhotos);
                    data.setNetContentImages(oldContentImages);
                });
        // Nothing uploads until this subscription.
        subscribeShowingError(publish, goods -> {
            // The view gets the goods the server returned, not the local data.
            mRootView.updateGoodsBean(goods);
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.shopb_publish_success));
        });
    }

    /**
     * Uploads the images that have a local path; emits them as stored files.
     */
    private Observable<List<ImageBean>> upload(List<ImageBean> images) {
        // A list with no local paths emits an empty list, so the chain still goes on to
        // publishing. An upload failure fails the whole publish.
        return Observable.from(images)
                .filter(image -> !TextUtils.isEmpty(image.getImgUrl()))
                .concatMap(image -> mChatDataSource.uploadFile(image.getImgUrl(), null, true,
                        (int) image.getWidth(), (int) image.getHeight(), null)
                        .map(id -> {
                            // The new bean carries only the returned storage id, the MIME type and
                            // the size, and no local path.
                            ImageBean stored = new ImageBean();
                            stored.setStorage_id(id);
                            stored.setImgMimeType(image.getImgMimeType());
                            stored.setWidth(image.getWidth());
                            stored.setHeight(image.getHeight());
                            return stored;
                        }))
                .toList();
    }
}
