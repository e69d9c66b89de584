/*
 * A process-wide singleton that answers permission questions by checking whether the logged-in
 * user's ability list holds a given ability name. Each check reads the current login afresh, so it
 * reflects logins and logouts without any refresh step. It also reads the goods price policy and
 * minimum score from app resources, and sends the request that disables a user, reporting the
 * result to a TaskListener on the main thread.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the logged-in user may do beyond a plain user, by the abilities the server gave their
 * account, and the shop's rules for publishing goods.
 */
public final class TSUerPerMissonUtil {

    /**
     * Ability names as the server lists them for a user; a check matches the whole string exactly.
     */
    static final String ABILITY_KNOWLEDGE_MANAGE = "knowledge-manage";
    static final String ABILITY_KNOWLEDGE_PUBLISH = "knowledge-publish";
    static final String ABILITY_GOODS_MANAGE = "goods-manage";
    static final String ABILITY_GOODS_PUBLISH = "goods-publish";
    static final String ABILITY_USER_DISABLE = "user-disable";
    static final String ABILITY_FEED_DELETE = "feed-delete";
    static final String ABILITY_FEED_CLASSIFY = "feed-classify";

    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    private TSUerPerMissonUtil() {
    }

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    private static boolean can(String ability) {
        AuthBean authBean = AppApplication.getmCurrentLoginAuth();
        List<String> abilities = authBean == null || authBean.getUser() == null ? null : authBean.getUser().getAbilities();
        // A missing login, a missing user or a missing list all give false.
        return abilities != null && abilities.contains(ability);
    }

    public boolean hasKownMAdmin() {
        return can(ABILITY_KNOWLEDGE_MANAGE);
    }

    public boolean canPublishKnowledge() {
        return can(ABILITY_KNOWLEDGE_PUBLISH);
    }

    public boolean hasShopAdmin() {
        return can(ABILITY_GOODS_MANAGE);
    }

    public boolean canSendGoods() {
        return can(ABILITY_GOODS_PUBLISH);
    }

    public boolean canDisableUser() {
        return can(ABILITY_USER_DISABLE);
    }

    public boolean canDeleteFeed() {
        return can(ABILITY_FEED_DELETE);
    }

    public boolean canPushToCategory() {
        return can(ABILITY_FEED_CLASSIFY);
    }

    /**
     * How goods are priced: "price" (money), "score" (coins) or "both".
     */
    public String getGoodsPricePolicy() {
        // The policy comes from a string resource, so it is fixed per build and not sent by the
        // server.
        return AppApplication.getInstance().getString(R.string.goods_price_policy);
    }

    /**
     * The least a good of this price may ask, under the "both" policy.
     */
    public float getPublishGoodsMinScore(int price) {
        // For example, price 200 with a percent resource of 10 gives 200 * 10 = 2000, then 2000 /
        // 100 = 20.0. The multiplication is int arithmetic done before the float division.
        return price * AppApplication.getInstance().getResources().getInteger(R.integer.goods_min_score_percent) / 100f;
    }

    /**
     * Disables the user's account on the server, and tells the listener on the main thread.
     */
    public void diableUser(Context context, Long userId, TaskListener listener) {
        // The request runs on the io scheduler and the listener is called on the main thread. The
        // listener must not be null, since every outcome calls it.
        AppApplication.getAppComponent().serviceManager().getCommonClient()
                .handleBackGroundTaskPut(String.format("api/v2/users/%d/disable", userId), new HashMap<String, Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        listener.onFailure(message, code);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any exception, such as a network error, is reported as a failure with
                        // code 0 and the generic "request failed" text.
                        listener.onFailure(context.getString(R.string.widget_request_failed), 0);
                    }
                });
    }

    /**
     * Receives the outcome of diableUser. onSuccess gets the raw response body.
     */
    public abstract static class TaskListener {
        public abstract void onSuccess(Object data);

        public abstract void onFailure(String message, int code);
    }
}
