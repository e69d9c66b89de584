/*
 * Runs a goods detail's server calls and reports each outcome to the view. It loads the goods,
 * follows or unfollows the seller, collects or uncollects the goods, deletes them, and tops them
 * or cancels topping. Collecting, following and commenting stop at handleTouristControl first.
 * Topping reloads the goods quietly afterwards, so the view always reflects the server's state.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

/**
 * Loads the goods and runs its actions on the server.
 */
public class GoodsDetailContainerPresenter extends AppBasePresenter<GoodsDetailContanerContract.View>
        implements GoodsDetailContanerContract.Presenter {

    /**
     * Filled after construction by the members injector, so it is still null inside the
     * constructor.
     */
    GoodsRepository goodsRepository;

    public GoodsDetailContainerPresenter(GoodsDetailContanerContract.View rootView) {
        super(rootView);
    }

    /**
     * Every shop call goes through this cast, so the injected repository must be a ShopRepository.
     */
    private ShopRepository shop() {
        return (ShopRepository) goodsRepository;
    }

    @Override
    public void updateCurrentGoods(GoodsBean goods, boolean initTabs, boolean showLoading) {
        // Quiet reloads, such as the one after topping, pass false and show no loading mark; each
        // outcome below hides it either way.
        if (showLoading) {
            mRootView.showLeftTopLoading();
        }
        // The id is sent as text, for example id 42 becomes "42".
        addSubscribe(shop().getGoodsById(String.valueOf(goods.getId())).subscribe(new BaseSubscriber<GoodsBean>() {
            @Override
            protected void onSuccess(GoodsBean data) {
                mRootView.hideLeftTopLoading();
                // The view is updated even for deleted goods, and is then told of the deletion.
                mRootView.updateCurrentGoods(data, initTabs);
                // A non-empty deleted_at means the server still returns the goods but marks them
                // deleted.
                if (!TextUtils.isEmpty(data.getDeleted_at())) {
                    mRootView.goodsHasBeDeleted();
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.hideLeftTopLoading();
                // A 404 means the goods are gone; any other failure code only shows the server's
                // message.
                if (code == 404) {
                    mRootView.goodsHasBeDeleted();
                } else {
                    mRootView.showSnackErrorMessage(message);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.hideLeftTopLoading();
                handleError(throwable);
            }
        }));
    }

    @Override
    public void handleUserFollowState(UserInfoBean user) {
        // Returns early when handleTouristControl returns true, so no follow request is sent.
        if (handleTouristControl()) {
            return;
        }
        // updateFollowState is called only on success; errors are shown through
        // subscribeShowingError.
        subscribeShowingError(userInfoRepository.handleUserFollow(user), followed -> mRootView.updateFollowState());
    }

    @Override
    public void checkCanComment(GoodsBean goods) {
        if (handleTouristControl()) {
            return;
        }
        mRootView.goSendComment();
    }

    @Override
    public void doCollect(GoodsBean goods) {
        if (handleTouristControl()) {
            return;
        }
        // The action is the opposite of the current state: goods that are liked get uncollected,
        // the others get collected.
        boolean collect = !goods.isLiked();
        String id = String.valueOf(goods.getId());
        // The view gets the new state, for example true after collecting goods that were not
        // liked.
        subscribeShowingError(collect ? shop().collectGoods(id) : shop().uncollectGoods(id), done -> mRootView.updateCollection(collect));
    }

    @Override
    public void deleteGoods(GoodsBean goods, boolean isManager) {
        // One delete call whatever isManager is; success shows the delete-success message.
        subscribeShowingError(shop().deleteGoodsById(String.valueOf(goods.getId())),
                done -> mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success)));
    }

    @Override
    public void topAllOrCancel(boolean isTopped, GoodsBean goods) {
        // "top" tops the goods across all goods; topClassifyOrCancel uses "category-top" instead.
        top(isTopped, goods, "top");
    }

    @Override
    public void topClassifyOrCancel(boolean isTopped, GoodsBean goods) {
        top(isTopped, goods, "category-top");
    }

    private void top(boolean isTopped, GoodsBean goods, String kind) {
        String id = String.valueOf(goods.getId());
        // isTopped is the current state, so true sends cancelTopGoods. On success the goods reload
        // with no tab rebuild and no loading mark, so the view shows the new top state.
        subscribeShowingError(isTopped ? shop().cancelTopGoods(id, kind) : shop().topGoods(id, kind),
                done -> updateCurrentGoods(goods, false, false));
    }
}
