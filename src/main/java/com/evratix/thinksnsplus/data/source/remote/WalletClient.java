/*
 * Declares the Retrofit endpoints for money: the wallet's bills and withdrawals, the coin tasks
 * and coin withdrawals, and the recharge orders that a payment SDK then pays. Every method returns
 * an Observable that sends its request only when subscribed. Because of this, a retry or a second
 * subscription repeats a withdrawal or creates another order. rechargeByWeChat covers both
 * recharge paths and picks one through its target path segment.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Wallet calls: bills, withdrawals and the coin tasks. A null query argument is left out of the
 * request.
 */
public interface WalletClient {

    /**
     * 账单: the wallet's orders after the id after, of one type or (null) all.
     */
    @GET("api/v2/wallet/orders")
    Observable<List<RechargeSuccessBean>> getBillList(@Query("after") int after, @Query("type") Integer type);

    /**
     * 提现: money in fen to the account, confirmed with the captcha sent to the user.
     */
    @FormUrlEncoded
    @POST("api/v2/wallet/cashes")
    Observable<WithdrawResultBean> withdraw(
            @Field("value") double money,
            @Field("account") String account,
            @Field("verifiable_code") String captcha);

    /**
     * The withdrawal records after the id after, paged the same way as getBillList; after is an
     * int, so it is always sent.
     */
    @GET("api/v2/wallet/cashes")
    Observable<List<WithdrawalsListBean>> getWithdrawListDetail(@Query("after") int after);

    /**
     * 任务: the tasks that earn coins.
     */
    @GET("api/v2/currency/tasks")
    Observable<List<CydatraTaskBean>> getTaskList();

    /**
     * 积分提现: coins to an Alipay or WeChat account.
     */
    @FormUrlEncoded
    @POST("api/v2/currency/cash")
    Observable<Object> withdrawIntegration(@Field("amount") long amount, @Field("type") String type, @Field("account") String account);

    /**
     * 积分充值: creates an unpaid order to buy coins for amount (in fen) through the channel type;
     * its data is the order string that the payment SDK is given.
     */
    @FormUrlEncoded
    @POST("api/v2/currency/recharge")
    Observable<BaseJsonV2<String>> rechargeIntegration(@Field("amount") long amount, @Field("type") String type);

    /**
     * 钱包充值: as rechargeIntegration, for the wallet's balance.
     */
    @FormUrlEncoded
    @POST("api/v2/wallet/recharge")
    Observable<BaseJsonV2<String>> recharge(@Field("amount") long amount, @Field("type") String type);

    /**
     * As rechargeIntegration (target "currency") or recharge ("wallet"), through WeChat Pay: the
     * data is what WeChat is started with.
     */
    @FormUrlEncoded
    @POST("api/v2/{target}/recharge")
    Observable<BaseJsonV2<GoodsOrderBean.PayData>> rechargeByWeChat(@Path("target") String target, @Field("amount") long amount, @Field("type") String type);
}
