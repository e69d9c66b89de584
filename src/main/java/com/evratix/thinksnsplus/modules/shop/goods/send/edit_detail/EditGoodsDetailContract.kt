/*
 * MVP contract for the goods detail editing screen. The view receives goods data through
 * updateGoodsBean. The presenter publishes goods from the send data together with two separate
 * image lists.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean

import java.util.ArrayList

interface EditGoodsDetailContract {
    interface View : IBaseView<Presenter> {
        fun updateGoodsBean(data: GoodsBean)
    }

    interface Presenter : IBaseTouristPresenter {
        fun publishGoods(sendGoodsDataBean: SendGoodsDataBean, seletedGoodsImages: ArrayList<ImageBean>, selectedPhotos: ArrayList<ImageBean>)
    }
}
