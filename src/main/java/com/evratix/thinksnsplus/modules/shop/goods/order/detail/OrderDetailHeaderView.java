/*
 * Builds and fills the header of the order detail screen. The constructor inflates the layout,
 * looks up each field view and wires throttled clicks. bindData later copies one GoodsOrderBean
 * into those views and keeps it for the click handlers. Taps on the order user's name or avatar
 * open that user's personal center, and a tap on the goods block opens the goods detail screen.
 * isShopkeeper compares the order's shopkeeper id with the signed-in user's id, and that result
 * helps decide whether the waitSalerSendView notice shows.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.ShopUtils;

import java.util.concurrent.TimeUnit;

public class OrderDetailHeaderView {
    private Context context;

    private View headerView;
    private TextView addressView;
    private TextView addressNameView;

    private UserAvatarView avatarView;
    private TextView userNameView;

    private RelativeLayout goodsInfoLayout;
    private FilterImageView goodsImageView;
    private TextView goodsNameView;
    private TextView goodsOptionView;
    private TextView quantityView;
    private TextView totalPriceView;

    private RelativeLayout orderInfoLayout;
    private TextView orderNumView;
    private TextView orderTimeView;
    private TextView orderMarkView;
    private TextView orderMarkTitleView;
    private TextView waitSalerSendView;

    private GoodsOrderBean orderBean;

    /**
     * Returns the view inflated in the constructor, the same instance on every call.
     */
    View getHeaderView() {
        return headerView;
    }

    OrderDetailHeaderView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root gets no layout params from a container; the
        // next line sets full width and content height explicitly.
        headerView = layoutInflater.inflate(R.layout.view_order_detail_header, null);
        headerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        addressView = (TextView) headerView.findViewById(R.id.tv_address);
        addressNameView = (TextView) headerView.findViewById(R.id.tv_address_name);

        avatarView = (UserAvatarView) headerView.findViewById(R.id.iv_headpic);
        userNameView = (TextView) headerView.findViewById(R.id.tv_name);

        goodsInfoLayout = (RelativeLayout) headerView.findViewById(R.id.rl_goods_info);
        goodsImageView = (FilterImageView) headerView.findViewById(R.id.iv_goods_pic);
        goodsNameView = (TextView) headerView.findViewById(R.id.tv_goods_name);
        goodsOptionView = (TextView) headerView.findViewById(R.id.tv_goods_option);
        quantityView = (TextView) headerView.findViewById(R.id.txt_order_count);
        totalPriceView = (TextView) headerView.findViewById(R.id.txt_total_price);

        orderInfoLayout = (RelativeLayout) headerView.findViewById(R.id.ll_order_info);
        orderNumView = (TextView) headerView.findViewById(R.id.txt_order_num);
        orderTimeView = (TextView) headerView.findViewById(R.id.txt_order_time);
        orderMarkView = (TextView) headerView.findViewById(R.id.txt_order_mark);
        waitSalerSendView = (TextView) headerView.findViewById(R.id.txt_wait_saler_send);
        orderMarkTitleView = (TextView) headerView.findViewById(R.id.txt_order_mark_title);

        bindClicks();
    }

    /**
     * Each stream passes only the first click in any one-second window, so a quick double tap
     * opens one screen. The handlers read orderBean when the click arrives, so they use whatever
     * order bindData last stored.
     */
    private void bindClicks() {
        RxView.clicks(userNameView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> openUserProfile(context, orderBean.getUser()));

        RxView.clicks(avatarView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> openUserProfile(context, orderBean.getUser()));

        RxView.clicks(goodsInfoLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> openGoodsDetail(context, orderBean.getCommodity()));
    }

    private void openUserProfile(Context context, UserInfoBean userInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean);
    }

    private void openGoodsDetail(Context context, GoodsBean goodsBean) {
        GoodsDetailActivity.Companion.start(context, goodsBean);
    }

    /**
     * Stores the order first so the click handlers see it, then fills every view. Calling it again
     * replaces all the text and visibility set before.
     */
    public void bindData(GoodsOrderBean orderBean) {
        this.orderBean = orderBean;

        // Joins province, city, county and detail with no separator, turning each null part into
        // an empty string. For example, province A, a null city, county C and detail D give ACD.
        String address = (orderBean.getAddress().getProvince() == null ? "" : orderBean.getAddress().getProvince())
                + (orderBean.getAddress().getCity() == null ? "" : orderBean.getAddress().getCity())
                + (orderBean.getAddress().getCounty() == null ? "" : orderBean.getAddress().getCounty())
                + (orderBean.getAddress().getDetail() == null ? "" : orderBean.getAddress().getDetail());
        addressView.setText(address);

        String name = orderBean.getAddress().getName() + " " + orderBean.getAddress().getPhone();
        addressNameView.setText(name);

        userNameView.setText(orderBean.getUser().getName());
        ImageUtils.loadCircleUserHeadPicWithBorder(orderBean.getUser(), avatarView);

        // A commodity without photos, or with a null image chain, only logs the exception and
        // leaves the image unloaded. An empty photo list throws
        // IndexOutOfBoundsException, which this catch also covers.
        try {
            ImageUtils.loadImageDefault(goodsImageView, orderBean.getCommodity().getPhotos().get(0).getImage().getUrl());
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        goodsNameView.setText(orderBean.getCommodity().getTitle());

        // A quantity of 3 shows as x 3.
        quantityView.setText("x " + orderBean.getQuantity());

        // The option line takes no space when the order has no commodity option and shows its text
        // otherwise.
        if (orderBean.getCommodity_option() == null) {
            goodsOptionView.setVisibility(View.GONE);
        } else {
            goodsOptionView.setVisibility(View.VISIBLE);
            goodsOptionView.setText(orderBean.getCommodity_option());
        }

        // Shows both the total amount and the total score, labelled with the currency name from
        // DynamicRepository and drawn with the two color resources.
        totalPriceView.setText(ShopUtils.convertDisplayPriceWithColorForOrder(context
                , orderBean.getTotal_amount(), orderBean.getTotal_score()
                , DynamicRepository.getCurrencyName(context)
                , R.color.colorW3, R.color.important_for_content));

        // Both the order number and the order time convert created_at from UTC to a local
        // timestamp first. The number fills the format string with that time as digits plus the
        // order id.
        orderNumView.setText(String.format(context.getString(R.string.order_number_format),
                TimeUtils.getStandardTimeWithNum(TimeUtils.
                        utc2LocalLong(orderBean.getCreated_at())), orderBean.getId()));
        orderTimeView.setText(
                TimeUtils.getStandardTimeWithYeay(TimeUtils.utc2LocalLong(orderBean.getCreated_at())));

        // A null remark hides both the remark title and its text; any non-null remark shows both.
        if (orderBean.getUser_remark() != null) {
            orderMarkTitleView.setVisibility(View.VISIBLE);
            orderMarkView.setVisibility(View.VISIBLE);
            orderMarkView.setText(orderBean.getUser_remark());
        } else {
            orderMarkTitleView.setVisibility(View.GONE);
            orderMarkView.setVisibility(View.GONE);
        }

        // The notice is hidden when the viewer is the order's shopkeeper or when the express count
        // is nonzero. It shows only when another user views an order whose count is 0.
        if (isShopkeeper(orderBean) || this.orderBean.getExpresses_count() != 0) {
            waitSalerSendView.setVisibility(View.GONE);
        } else {
            waitSalerSendView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the order's shopkeeper id equals AppApplication.getMyUserId(), false otherwise.
     */
    public Boolean isShopkeeper(GoodsOrderBean order) {
        return (order.getShopkeeper_id() == AppApplication.getMyUserId()) ? true : false;
    }
}
