/*
 * Backs the publishing form with the category list from the shop repository and with the
 * coin-to-fen conversion.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.SendGoodsLocalSource;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import javax.inject.Inject;

/**
 * Publishing or editing goods: the categories to choose from, and the coins' worth.
 */
@FragmentScoped
public class SendGoodsPresenter extends AppBasePresenter<SendGoodsContract.View> implements SendGoodsContract.Presenter {

    GoodsRepository goodsRepository;
    SendGoodsLocalSource localSource;

    @Inject
    public SendGoodsPresenter(SendGoodsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getGoodsCategory() {
        // The repository is cast to ShopRepository, so this call needs that implementation; the
        // fetched list goes to the view.
        subscribeShowingError(((ShopRepository) goodsRepository).getGoodsCategories(),
                mRootView::updateGoodsCategories);
    }

    @Override
    public int currency2Fen(int score) {
        // Widens to long, converts with the long overload and narrows back; a fen value above
        // Integer.MAX_VALUE keeps only its low 32 bits.
        return (int) currency2Fen((long) score);
    }
}
