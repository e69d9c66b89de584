/*
 * Presenter for the dynamic list that acts on Share actions for the dynamicDetailBean held by its
 * base class, and can open a random plane dynamic. For each Share value, onStart either builds a
 * Letter for forwarding or private messaging, opens the report screen, or delegates to base
 * methods for collecting, pinning, blacklisting, downloading, disabling a user and masking.
 * getPlaneDynamic requests one random page of plane-type dynamics and opens the detail screen on
 * its first item. A flag keeps only one such request in flight at a time.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.share.Share;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.a.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.a.AdvertRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class DynamicPresenter extends BaseDynamicPresenter<DynamicContract.View<DynamicContract.Presenter>, DynamicContract.Presenter> {
    /**
     * All five dependencies go straight to BaseDynamicPresenter; the component builds this through
     * a DoubleCheck provider, so one instance serves each component.
     */
    @Inject
    public DynamicPresenter(DynamicContract.View rootView
            , AdvertRepository advertRepository
            , DynamicDataSource dynamicRepository
            , BaseCircleRepository circleRepository
            , ReportRepositoryProvider reportRepositoryProvider) {
        super(rootView, advertRepository, dynamicRepository, circleRepository, reportRepositoryProvider);
    }

    /**
     * True while a plane request is pending; every callback of that request clears it, so a failed
     * or empty load does not block later taps.
     */
    private boolean isLoadingPlane;
    /**
     * Created on the first plane request with fixed seed 14, so each new presenter draws the same
     * sequence of page numbers.
     */
    private Random random;

    /**
     * Custom share targets are handled by the base class with the current dynamic, a null third
     * argument and this presenter.
     */
    @Override
    public void onCustomCallBack(Share share) {
        handleCustomShare(share, dynamicDetailBean,null,DynamicPresenter.this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Share share) {
        // The base class runs first; every branch below reads dynamicDetailBean, so nothing more
        // happens when it is null.
        super.onStart(share);
        if (dynamicDetailBean != null) {
            boolean hasVideo; //是否存在视频
            boolean hasImages; //是否存在图片
            String dynamicType = "";
            String content = "";

            // Computed once before the switch; DOWNLOAD relies on this value, while LETTER
            // recomputes it.
            hasVideo = dynamicDetailBean.getVideo() != null;

            switch (share) {
                // Later checks override earlier ones: a dynamic with both images and a video ends
                // as dynamic_video, and one with neither keeps its friendly text as content.
                case FORWARD:
                    //转发到动态
                    hasImages = dynamicDetailBean.getImages() != null && !dynamicDetailBean.getImages().isEmpty();

                    if (!hasImages && !hasVideo) {//有文字
                        dynamicType = "dynamic_word";
                        content = dynamicDetailBean.getFriendlyContent();
                    }
                    if (hasImages) { //有图片
                        dynamicType = "dynamic_image";
                        content = "查看图片";
                    }
                    if (hasVideo) {//有视频
                        dynamicType = "dynamic_video";
                        content = "查看视频";
                    }
                    // The letter carries the author name, the preview content and the feeds tag,
                    // and the dynamic id is set as a string.
                    Letter forwardLetter = new Letter(dynamicDetailBean.getUserInfoBean().getName(), content, "feeds");
                    forwardLetter.setId("" + dynamicDetailBean.getId());
                    forwardLetter.setDynamic_type(dynamicType);
                    // The new post is marked as belonging to feed with type 1 and is started from
                    // the fragment's activity, so rootView must be a BaseFragment here.
                    SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
                    sendDynamicDataBean.setDynamicBelong("feed");
                    sendDynamicDataBean.setDynamicType(1);
                    SendDynamicActivity.start(((BaseFragment) rootView).getActivity(), sendDynamicDataBean, forwardLetter);
                    break;
                // Deletion is blocked for need or help rows whose order state lies strictly
                // between 0 and 5: state 3 shows the warning and returns, while state 0 or 5 goes
                // on to the delete confirmation popup.
                case DELETE:
                    //悬赏和帮帮的订单进行中时不能删除
                    if (("need".equals(dynamicDetailBean.getRow_table()) ||
                            "help".equals(dynamicDetailBean.getRow_table())) &&
                            dynamicDetailBean.getNeed_order_state() > 0 &&
                            dynamicDetailBean.getNeed_order_state() < 5) {
                        rootView.showSnackWarningMessage(context.getString(R.string.snack_need_dynamic_not_be_delete));
                        return;
                    }
                    rootView.showDeleteTipPopupWindow(dynamicDetailBean);
                    break;
                case REPORT:
                    // When handleTouristControl returns true, the report is abandoned before any
                    // screen opens.
                    if (handleTouristControl() || dynamicDetailBean == null) {
                        return;
                    }
                    hasImages = dynamicDetailBean.getImages() != null && !dynamicDetailBean.getImages().isEmpty();
                    String imgUrl = "";
                    if (hasImages) {
                        imgUrl = dynamicDetailBean.getImages().get(0).getUrl();
                    }
                    // A video cover overrides the first image, so a dynamic with both reports the
                    // cover as its preview.
                    if (dynamicDetailBean.getVideo() != null) {
                        imgUrl = dynamicDetailBean.getVideo().getCover().getUrl();
                    }
                    ReportResourceBean reportResourceBean = new ReportResourceBean(dynamicDetailBean.getUserInfoBean(), String.valueOf(dynamicDetailBean.getId()), "", imgUrl, dynamicDetailBean.getFeed_content(), ReportType.DYNAMIC);
                    // The description stays visible unless the dynamic has a paid node that is not
                    // yet paid.
                    reportResourceBean.setDesCanlook(dynamicDetailBean.getPaid_node() == null || dynamicDetailBean.getPaid_node().isPaid());
                    ReportActivity.start(((BaseFragment) rootView).getActivity(), reportResourceBean);
                    rootView.showBottomView(true);
                    break;
                // Same type and content selection as FORWARD, but the letter is tagged dynamic and
                // goes to the friend chooser instead of the post screen.
                case LETTER:
                    //发送消息
                    hasImages = dynamicDetailBean.getImages() != null && !dynamicDetailBean.getImages().isEmpty();
                    hasVideo = dynamicDetailBean.getVideo() != null;

                    if (!hasImages && !hasVideo) {//有文字
                        dynamicType = "dynamic_word";
                        content = dynamicDetailBean.getFriendlyContent();
                    }
                    if (hasImages) { //有图片
                        dynamicType = "dynamic_image";
                        content = "查看图片";
                    }
                    if (hasVideo) {//有视频
                        dynamicType = "dynamic_video";
                        content = "查看视频";
                    }
                    Letter letter = new Letter(dynamicDetailBean.getUserInfoBean().getName(), content, "dynamic");
                    letter.setId("" + dynamicDetailBean.getId());
                    letter.setDynamic_type(dynamicType);
                    ChooseFriendActivity.start(((BaseFragment) rootView).getActivity(), letter);
                    break;
                case COLLECT:
                    // Tourists are filtered here too; otherwise the dynamic is handed to
                    // handleCollect.
                    if (handleTouristControl()) {
                        return;
                    }
                    handleCollect(dynamicDetailBean);

                    rootView.showBottomView(true);
                    break;
                case STICKTOP:
                    // The current pin flag chooses between cancel and pin; this case passes 1, and
                    // EXCELLENT uses the same pattern with 2.
                    if (dynamicDetailBean.isHasTopTopicFeed()) {
                        dynamicPinnedCancel(dynamicDetailBean.getId(), 1);
                    } else {
                        dynamicPinned(dynamicDetailBean.getId(), 1);
                    }
                    break;
                case EXCELLENT:
                    if (dynamicDetailBean.isHasDigestFeed()) {
                        dynamicPinnedCancel(dynamicDetailBean.getId(), 2);
                    } else {
                        dynamicPinned(dynamicDetailBean.getId(), 2);
                    }
                    break;
                case BLACKLIST:
                    // The author's blacked flag decides the direction, so the same action adds the
                    // author to the blacklist or removes them.
                    if (dynamicDetailBean.getUserInfoBean().getBlacked()) {
                        removeBlackLIst(dynamicDetailBean.getUserInfoBean());
                    } else {
                        addToBlackList(dynamicDetailBean.getUserInfoBean());
                    }
                    break;
                case DOWNLOAD:
                    // Uses hasVideo from before the switch; a dynamic without a video is ignored.
                    if (hasVideo) { // 存储视频
                        downloadFile(dynamicDetailBean.getVideo().getResource().getUrl());
                    }
                    break;
                case CLASSIFY:
                    rootView.initPutCategoryPopWindwow(dynamicDetailBean);
                    break;
                case DISABLEUSER:
                    // The result only drives a snack message: success shows the add-to-blacklist
                    // text, and failure shows the returned error.
                    TSUerPerMissonUtil.getInstance().diableUser(context, dynamicDetailBean.getUser_id(),
                            new TSUerPerMissonUtil.TaskListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    rootView.showSnackSuccessMessage(context.getString(R.string.add_black_list_success));
                                }

                                @Override
                                public void onFailure(String error, int errorCode) {
                                    rootView.showSnackErrorMessage(error);
                                }
                            });
                    break;
                case TAKE_MASK:
                    // Only mask state 0 sends a request, tagged feed with the author id, the
                    // dynamic id and 0; any other state does nothing.
                    if (dynamicDetailBean.getMask_state() == 0) {
                        applyTakeMask("feed", dynamicDetailBean.getUser_id(), dynamicDetailBean.getId(), 0);
                    }
                    break;
            }
        }
    }



    /**
     * 随机获取一页飞机类型的动态，并打开第一条的详情
     */
    @Override
    public void getPlaneDynamic() {
        // Returns at once while a request is pending, so repeated taps cannot start overlapping
        // plane loads.
        if (isLoadingPlane) {
            return;
        }
        isLoadingPlane = true;
        if (random == null) {
            random = new Random(14);
        }
        // nextInt(14) + 1 gives a page from 1 to 14, so a draw of 0 asks for page 1; the last
        // observeOn sets where the subscriber runs, so the callbacks below run on the Android main
        // thread.
        addSubscription(dynamicRepository.getDynamicListByType("plane", random.nextInt(14) + 1, 0L)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<DynamicDetailBean>>() {

                    @Override
                    protected void onFailure(String message, int code) {
                        isLoadingPlane = false;
                        rootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        isLoadingPlane = false;
                        // Opens the detail screen at the first item's id and passes the whole page
                        // along; a null or empty page only shows the no-plane tip.
                        if (data != null && !data.isEmpty()) {
                            DynamicDetailBean test = data.get(0);
                            DynamicDetailActivity.start(context, test.getId(), data);
                        } else {
                            rootView.showSnackErrorMessage(context.getString(R.string.tip_no_plane_dynamic));
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Exceptions clear the flag just as failures do, so neither path leaves
                        // later plane requests blocked.
                        isLoadingPlane = false;
                        rootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }

}
