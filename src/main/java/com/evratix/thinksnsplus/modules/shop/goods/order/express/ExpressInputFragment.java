/*
 * Reads the express and the order from the arguments and pre-fills the form when an existing
 * express is being edited. The company comes back from the company list page as an EventBus event.
 * On done, it adds an express when none was passed and updates the passed one otherwise. It then
 * posts the saved express and closes. The company, number and remark are read only at that moment,
 * so earlier edits need no saving.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.company.CompanyListActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

/**
 * The express form: the company (chosen from the express companies), the number and a remark;
 * done sends it to the server, and the order's page shows its expresses again.
 */
public class ExpressInputFragment extends TSFragment<IBasePresenter> {

    /**
     * Argument keys; ExpressInputActivity puts its extras under these same names, so the two must
     * stay equal.
     */
    static final String BUNDLE_EXPRESS = "bundle_express";
    static final String BUNDLE_ORDER = "bundle_order";

    private ExpressInfoBean mExpress;
    private GoodsOrderBean mOrder;
    /**
     * Set only by chooseCompany, either from the edited express or from the company list's event.
     * It stays null until a company is chosen.
     */
    private ExpressCompany mCompany;
    private TextView mTvCompany;
    private EditText mEtNumber;
    private EditText mEtRemark;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_express_input;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.input_express_info);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.determine);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        mExpress = getArguments().getParcelable(BUNDLE_EXPRESS);
        mOrder = getArguments().getParcelable(BUNDLE_ORDER);
        mTvCompany = rootView.findViewById(R.id.tv_express_company);
        mEtNumber = rootView.findViewById(R.id.et_express_number);
        mEtRemark = rootView.findViewById(R.id.et_express_remark);
        // The company page answers through the EventBus tag handled by chooseCompany, not through
        // an activity result.
        mTvCompany.setOnClickListener(v -> startActivity(new Intent(mActivity, CompanyListActivity.class)));
        // Only the company and number are pre-filled; the remark field starts empty even when
        // editing.
        if (mExpress != null) {
            chooseCompany(mExpress.getCompany());
            mEtNumber.setText(mExpress.getNumber());
        }
    }

    /**
     * Called by EventBus for every ExpressCompany posted with this tag, since useEventBus returns
     * true, and also called directly from initView. company must not be null, because its name is
     * read at once.
     */
    @Subscriber(tag = "event_get_choose_company")
    public void chooseCompany(ExpressCompany company) {
        mCompany = company;
        mTvCompany.setText(company.getName());
    }

    @Override
    protected void setRightClick() {
        ShopRepository shop = new ShopRepository(AppApplication.getAppComponent().serviceManager());
        // Both texts are trimmed, so "  AB12 " becomes "AB12". There is no emptiness check here,
        // so an empty number goes into the request as it is.
        String number = mEtNumber.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        // If no company was chosen, the company id is sent as null.
        Long companyId = mCompany == null ? null : mCompany.getId();
        Observable<ExpressInfoBean> send;
        // mExpress decides the request. Null adds a new express tied to mOrder's id, which needs
        // mOrder to be set. Otherwise the existing express is updated by its own id.
        if (mExpress == null) {
            SendExpressBean express = new SendExpressBean();
            express.setOrder_id(mOrder.getId());
            express.setCompany_id(companyId);
            express.setNumber(number);
            express.setRemark(remark);
            send = shop.addExpress(express);
        } else {
            send = shop.updExpress(mExpress.getId(), companyId, number, remark);
        }
        send.subscribe(new BaseSubscriber<ExpressInfoBean>() {
            @Override
            protected void onSuccess(ExpressInfoBean data) {
                // The express as the server returned it goes out under this tag before the page
                // closes. On failure the page stays open with the entered values.
                EventBus.getDefault().post(data, "event_update_goods_order_express");
                mActivity.finish();
            }

            @Override
            protected void onFailure(String message, int code) {
                // Failures reported by the server show the server's message; onException covers
                // all other errors with a fixed network message.
                showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                showSnackErrorMessage(getString(R.string.err_net_not_work));
            }
        });
    }
}
