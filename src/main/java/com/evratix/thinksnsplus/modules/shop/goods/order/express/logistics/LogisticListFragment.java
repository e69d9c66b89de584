/*
 * Shows the passed express at once, then asks the presenter for the server's copy in initData.
 * Every copy goes through getDataSuccesss, which replaces both the header text and the records.
 * Only the order's shopkeeper gets the delete title. A success prompt posts the express and closes
 * the page.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.trycatch.mysnackbar.Prompt;

import org.simple.eventbus.EventBus;

/**
 * An express's company, number and tracking records, fetched from the server; the order's
 * shopkeeper may delete the express.
 */
public class LogisticListFragment extends TSListFragment<LogisticListContract.Presenter, ExpressDetailBean>
        implements LogisticListContract.View {

    static final String BUNDLE_EXPRESS = "bundle_express";
    static final String BUNDLE_ORDER = "bundle_order";

    /**
     * Filled by the members injector during the inject call in initView.
     */
    LogisticListPresenter mLogisticListPresenter;
    private ExpressInfoBean mExpressInfo;
    private GoodsOrderBean mOrder;
    private TextView mTvExpress;

    static LogisticListFragment newInstance(Bundle bundle) {
        LogisticListFragment fragment = new LogisticListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new LogisticListAdapter(getContext(), R.layout.item_express_detail, mListDatas);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.shopb_logistics);
    }

    @Override
    protected String setRightTitle() {
        // The title is "delete" only when the order's shopkeeper id equals
        // AppApplication.getMyUserId(); anyone else gets an empty title.
        return mOrder.getShopkeeper_id() == AppApplication.getMyUserId() ? getString(R.string.delete) : "";
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // All records come inside one express, so there is no next page to load.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be present, because initView, initData, setRightTitle and setRightClick
        // dereference them without checks.
        mExpressInfo = getArguments().getParcelable(BUNDLE_EXPRESS);
        mOrder = getArguments().getParcelable(BUNDLE_ORDER);
    }

    @Override
    protected void initView(View rootView) {
        // Fills mLogisticListPresenter before the base list view is set up.
        LogisticListPresenterComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new LogisticListPresenterModule(this))
                .build()
                .inject(this);
        super.initView(rootView);
        // The header is added after super.initView. It must exist before getDataSuccesss runs,
        // because that method writes into it.
        mTvExpress = new TextView(getContext());
        mHeaderAndFooterWrapper.addHeaderView(mTvExpress);
        // Shows the passed express right away, before the server's copy arrives.
        getDataSuccesss(mExpressInfo);
    }

    @Override
    protected void initData() {
        mPresenter.getSingleExpressInfo(mExpressInfo.getId());
    }

    @Override
    public ExpressInfoBean getExpressInfo() {
        return mExpressInfo;
    }

    @Override
    public void getDataSuccesss(ExpressInfoBean expressInfo) {
        mExpressInfo = expressInfo;
        // For example, a company named "AB" with number "123" gives "AB  123", with two spaces
        // between them. getCompany() must not return null.
        mTvExpress.setText(expressInfo.getCompany().getName() + "  " + expressInfo.getNumber());
        mListDatas.clear();
        // Records are replaced, not merged. When infos is null the list simply stays empty.
        if (expressInfo.getInfos() != null) {
            mListDatas.addAll(expressInfo.getInfos());
        }
        refreshData();
    }

    @Override
    protected void setRightClick() {
        // Deletes by the id of the express shown now, which getDataSuccesss may already have
        // replaced with the server's copy.
        mPresenter.delExpressInfo(mExpressInfo.getId());
    }

    /**
     * Once the express is deleted, the order shows its expresses again without it.
     */
    @Override
    protected void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        super.snackViewDismissWhenTimeOut(prompt, message);
        // Any success prompt on this page leads here, not only the delete's. The event carries
        // mExpressInfo as it was last shown.
        if (prompt == Prompt.SUCCESS) {
            EventBus.getDefault().post(mExpressInfo, "event_update_goods_order_express");
            mActivity.finish();
        }
    }
}
