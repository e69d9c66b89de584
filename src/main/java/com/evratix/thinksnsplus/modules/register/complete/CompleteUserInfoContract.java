package com.evratix.thinksnsplus.modules.register.complete;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean;

import java.util.List;

/**
 * @Describe CompleteUserInfoContract
 */
public interface CompleteUserInfoContract {
    /**
     * Implemented by CompleteUserInfoFragment.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * check name for current
         *
         * @param bean
         * @param name
         */
        void checkNameSuccess(ThridInfoBean bean, String name);

        /**
         * tips for error
         *
         * @param tips
         */
        void showErrorTips(String tips);

        /**
         * login success
         */
        void loginSuccess();

        /**
         * Returns the auth passed in at launch, or the one last stored by registerSuccess; may be
         * null.
         */
        AuthBean getCurrentUserAuthBean();

        /**
         * 注册成功
         */
        void registerSuccess(AuthBean authBean);

        /**
         * 设置正在请求
         */
        void setLogining();

        /**
         * 取消注册请求,或者请求失败
         */
        void abortLogining();

        /**
         * 为下拉列表设置地址数据
         *
         * @param addressList :地址列表数据
         */
        void setAreaInfo(List<BaseAddressBean> addressList);
    }

    /**
     * The fragment submits only when checkUsername returns false, so returning true blocks the
     * form.
     */
    interface Presenter extends IBaseTouristPresenter {
        /**
         * check name for current
         *
         * @param bean
         * @param name
         */
        void checkName(ThridInfoBean bean, String name);

        /**
         * check name for registe
         *
         * @param name
         * @return
         */
        boolean checkUsername(String name);

        /**
         * 发起方式 三方注册请求
         * @param bean :三方注册参数
         * @param code
         */
        void thridRegister(ThridInfoBean bean, String code);

        /**
         * 获取当地地址，给下拉菜单创建数据
         */
        void getLocalArea();

        /**
         * 发起方式 设置个人信息
         */
        void changUserInfo(UpdateUserInfoTaskParams userInfoBean);
    }
}
