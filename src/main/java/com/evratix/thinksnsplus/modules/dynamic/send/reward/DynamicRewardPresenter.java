/*
 * Publishes a dynamic in the background and reacts to the result. publishDynamic saves the view's
 * detail bean and the send data locally, then queues a SEND_DYNAMIC_V2 task with
 * BackgroundTaskManager. The outcome arrives later as an EventBus event tagged
 * "event_send_dynamic_result". sendDynamicResult handles it by updating the local copy, notifying
 * the view and forwarding the bean to the list. sendData carries state between these two calls.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailDataSource;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.HashMap;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DynamicRewardPresenter extends AppBasePresenter<DynamicRewardContract.View>
        implements DynamicRewardContract.Presenter {

    /**
     * Taken from the data component when the presenter is constructed, not injected.
     */
    private DynamicDetailDataSource dataSource = AppApplication.getDataComponent().getLocalSources().getDynamicDetailDataSource();
    /**
     * Holds the last data passed to publishDynamic; the result handler reads it to decide whether
     * to forward to the list.
     */
    private SendDynamicDataBeanV2 sendData;

    @Inject
    DynamicDataSource localSource;

    @Inject
    public DynamicRewardPresenter(DynamicRewardContract.View rootView) {
        super(rootView);
    }

    @Override
    public void publishDynamic(SendDynamicDataBeanV2 sendDataBean) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.sending));
        // Depends on getDynamic returning a detail bean, which only launches through
        // startWithDetail supply.
        dataSource.insertOrReplace(mRootView.getDynamic());
        sendData = sendDataBean;
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
        backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.SEND_DYNAMIC_V2);
        HashMap<String, Object> params = new HashMap<>();
        // The feed mark must be a numeric string; Long.parseLong throws otherwise, before anything
        // is saved to localSource or queued.
        params.put("params", Long.parseLong(sendDataBean.getFeed_mark()));
        params.put("sendDynamicDataBean", sendDataBean);
        localSource.insertOrReplace(sendDataBean);
        backgroundRequestTaskBean.setParams(params);
        BackgroundTaskManager.getInstance(mContext)
                .addTask(backgroundRequestTaskBean);
    }

    /**
     * Receives results posted under this tag while the presenter is registered, which useEventBus
     * turns on.
     */
    @Subscriber(tag = "event_send_dynamic_result")
    public void sendDynamicResult(DynamicDetailBean sendDynamicDataBeanV2) {
        // state 3: sent successfully
        if (sendDynamicDataBeanV2.getState() == 3) {
            //发送成功，更新数据
            dataSource.insertOrReplace(sendDynamicDataBeanV2);
            // Only a "help" row table updates the user's currency, by the bean's reward amount.
            if ("help".equals(sendDynamicDataBeanV2.getRow_table())) {
                updateUserCurrency(sendDynamicDataBeanV2.getReward());
            }
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.publish_success));
            mRootView.sendSuccess(sendDynamicDataBeanV2);
            // The list is skipped only when the last published data has plane 1; with no publish
            // on record, sendData is null and the bean is forwarded after handleData runs.
            if (sendData == null || sendData.getPlane() != 1) {
                sendDynamicDataBeanV2.handleData();
                EventBus.getDefault().post(sendDynamicDataBeanV2, "event_send_dynamic_to_List");
            }
        } else {
            mRootView.showSnackErrorMessage(sendDynamicDataBeanV2.getSendFailMessage());
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
