/*
 * Loads the circle categories once, then builds a tabbed pager: the first page is the recommended
 * circles (cid -1), then one page per category, each a CircleListFragment that reports follow
 * changes back here. Every reported change updates the picked map and is posted on the EventBus
 * under the update tag, so every page can show it. At registration Done sends all picked ids in
 * one follow request and goes home only when it succeeds; with nothing picked it goes home at
 * once.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.register.selectcircle.circles.CircleListFragment;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The circles by category, to follow: a tab of the recommended circles, then a tab for each
 * category that the server has. As the circles tab of the home page (page type 1) a circle's
 * button follows or unfollows it at once; at registration (page type 0) a tap picks a circle, and
 * Done follows the circles picked and opens the home page. A change in one tab shows in the others.
 */
public class SelectCircleFragment extends TSFragment implements SelectCallBack {

    /**
     * 0 when picking circles at registration, 1 as the circles tab of the home page.
     */
    public static final String BUNDLE_PAGE_TYPE = "bundle_page_type";
    /**
     * The tag under which a changed circle is told to the tabs.
     */
    public static final String EVENT_SELECT_CIRCLE_UPDATE_INFO = "event_select_circle_update_info";
    /**
     * The cid of the tab of recommended circles.
     */
    public static final long CID_RECOMMEND = -1;

    private ViewPager mVpCircles;
    private TabLayout mTlCategories;
    /**
     * Built in initView and used by both the category load and the Done request.
     */
    private BaseCircleRepository mCircleRepository;
    /**
     * The circles picked at registration, by id.
     */
    private final Map<Long, CircleListBean> mPickedCircles = new LinkedHashMap<>();

    /**
     * The bundle becomes the arguments, which getPageType reads.
     */
    public static SelectCircleFragment newInstance(Bundle bundle) {
        SelectCircleFragment fragment = new SelectCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getPageType() {
        // Missing arguments and a missing key both give 0, the registration mode.
        return getArguments() == null ? 0 : getArguments().getInt(BUNDLE_PAGE_TYPE);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_select_circle;
    }

    @Override
    protected boolean showToolbar() {
        // Only at registration is the toolbar shown, and with it the Done title.
        return getPageType() == 0;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.select_circle_title);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.select_circle_done);
    }

    /**
     * Follows the circles picked, then opens the home page.
     */
    @Override
    protected void setRightClick() {
        // Nothing picked skips the request and goes straight home.
        if (mPickedCircles.isEmpty()) {
            goHome();
            return;
        }
        // Ids are joined with commas in the order first picked, since the map keeps insertion
        // order; e.g. picking 5, then 2, sends "5,2".
        mCircleRepository.followCircles(TextUtils.join(",", mPickedCircles.keySet()))
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseJsonV2>() {
                    @Override
                    protected void onSuccess(BaseJsonV2 data) {
                        goHome();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // On failure the user stays on this page with the picks intact, so Done
                        // can be tried again.
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        showSnackErrorMessage(throwable.getMessage());
                    }
                });
    }

    private void goHome() {
        startActivity(new Intent(mActivity, HomeActivity.class));
        // Finishing the host activity keeps Back on the home page from returning to this step.
        mActivity.finish();
    }

    @Override
    protected void initView(View rootView) {
        mVpCircles = rootView.findViewById(R.id.vp_select_circle);
        mTlCategories = rootView.findViewById(R.id.tl_select_circle);
        mCircleRepository = new BaseCircleRepository(AppApplication.getAppComponent().serviceManager());
    }

    @Override
    protected void initData() {
        mCircleRepository.getCircleCategories()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<CircleCategoryBean>>() {
                    @Override
                    protected void onSuccess(List<CircleCategoryBean> data) {
                        // The tabs appear only after the categories arrive; on failure only an
                        // error is shown and the pager has no pages.
                        showCategories(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        showSnackErrorMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * A tab of the recommended circles, then one for each category.
     */
    private void showCategories(List<CircleCategoryBean> categories) {
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // The recommended tab always comes first, so page 0 is cid -1 and category i is page i +
        // 1.
        titles.add(getString(R.string.select_circle_recommend));
        pages.add(newPage(CID_RECOMMEND));
        for (CircleCategoryBean category : categories) {
            titles.add(category.getName());
            pages.add(newPage(category.getId()));
        }
        TSViewPagerAdapter adapter = new TSViewPagerAdapter(getChildFragmentManager());
        adapter.bindData(pages, titles.toArray(new String[0]));
        mVpCircles.setAdapter(adapter);
        // Keeps every page created rather than only the neighbours of the current one, so
        // switching tabs does not rebuild them.
        mVpCircles.setOffscreenPageLimit(pages.size());
        // Tab titles come from the adapter, in the same order as the pages.
        mTlCategories.setupWithViewPager(mVpCircles);
    }

    private CircleListFragment newPage(long cid) {
        Bundle bundle = new Bundle();
        bundle.putLong(CircleListFragment.BUNDLE_CID, cid);
        CircleListFragment page = CircleListFragment.Companion.initFragment(bundle);
        // Each page reports follow changes back through SelectCallBack to this fragment.
        page.setSelectCallBack(this);
        return page;
    }

    @Override
    public void recommondCallBack(CircleListBean circle) {
        // Marks the change as coming from the recommended tab.
        changed(circle, true);
    }

    @Override
    public void normalCallBack(CircleListBean circle) {
        // Marks the change as coming from a category's tab.
        changed(circle, false);
    }

    /**
     * Keeps a circle picked or not, and tells the tabs of its change.
     */
    private void changed(CircleListBean circle, boolean fromRecommend) {
        // The circle already holds its new follow state when reported, so following adds it to the
        // picks and unfollowing drops it; keying by id makes a repeated report harmless.
        if (circle.getIsFollowTopic()) {
            mPickedCircles.put(circle.getId(), circle);
        } else {
            mPickedCircles.remove(circle.getId());
        }
        // Tagged with its source before posting, so receivers can tell whether the change came
        // from the recommended tab or a category.
        circle.setFromRecomond(fromRecommend);
        // Posts the same circle object under EVENT_SELECT_CIRCLE_UPDATE_INFO, whatever the page
        // type.
        EventBus.getDefault().post(circle, EVENT_SELECT_CIRCLE_UPDATE_INFO);
    }
}
