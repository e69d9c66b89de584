/*
 * Wraps the wallet client's server calls so that each one returns its Observable passed through
 * UserInfoRepository.onMain, without subscribing to it. The client is taken from the
 * ServiceManager once, at construction. The users repository is set afterwards by field injection,
 * so it is still null inside the constructor and only usable once injection has run.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The wallet on the server: bills, withdrawals and the coin tasks. The wallet screens name it
 * also BillRepository, BnRepository and IntegrationRepository. Calls answer on the main thread.
 */
public class WalletRepository {
    /**
     * Shared by every call below; the ServiceManager itself is not kept, only this client.
     */
    protected final WalletClient mWalletClient;

    /**
     * The users repository, which holds the logged-in account.
     */
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public WalletRepository(ServiceManager serviceManager) {
        mWalletClient = serviceManager.getWalletClient();
    }

    /**
     * The bills after the id after, of one type or (null) all.
     */
    public Observable<List<RechargeSuccessBean>> getBillList(int after, Integer billType) {
        return UserInfoRepository.onMain(mWalletClient.getBillList(after, billType));
    }

    /**
     * Asks to withdraw money (in fen) to the account.
     */
    public Observable<WithdrawResultBean> withdraw(double money, String account, String captcha) {
        return UserInfoRepository.onMain(mWalletClient.withdraw(money, account, captcha));
    }

    /**
     * after goes to the client unchanged, as in getBillList.
     */
    public Observable<List<WithdrawalsListBean>> getWithdrawListDetail(int after) {
        return UserInfoRepository.onMain(mWalletClient.getWithdrawListDetail(after));
    }

    /**
     * Takes no arguments; the task list comes back as a List of CydatraTaskBean, passed through
     * onMain like the others.
     */
    public Observable<List<CydatraTaskBean>> getTaskList() {
        return UserInfoRepository.onMain(mWalletClient.getTaskList());
    }

    /**
     * amount, type and account go to the client unchanged, and the reply is left untyped as
     * Object.
     */
    public Observable<Object> withdrawIntegration(long amount, String type, String account) {
        return UserInfoRepository.onMain(mWalletClient.withdrawIntegration(amount, type, account));
    }

    /**
     * amount and type go to the client unchanged; the reply is a BaseJsonV2 holding a String.
     */
    public Observable<BaseJsonV2<String>> rechargeIntegration(long amount, String type) {
        return UserInfoRepository.onMain(mWalletClient.rechargeIntegration(amount, type));
    }

    /**
     * Same shape as rechargeIntegration: amount and type pass through, and the reply wraps a
     * String.
     */
    public Observable<BaseJsonV2<String>> recharge(long amount, String type) {
        return UserInfoRepository.onMain(mWalletClient.recharge(amount, type));
    }

    /**
     * target is forwarded along with amount and type; the reply's BaseJsonV2 carries a
     * GoodsOrderBean.PayData.
     */
    public Observable<BaseJsonV2<GoodsOrderBean.PayData>> rechargeByWeChat(String target, long amount, String type) {
        return UserInfoRepository.onMain(mWalletClient.rechargeByWeChat(target, amount, type));
    }
}
