/*
 * Component that injects the detail activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

/**
 * Injects the goods detail editor's presenter.
 */
public interface EditGoodsDetailPresenterComponent {
    void inject(EditGoodsDetailActivity activity);
}
