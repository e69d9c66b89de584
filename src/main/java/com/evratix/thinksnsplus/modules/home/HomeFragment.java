/*
 * Builds the home shell. initView fills a four-page pager whose order must match the PAGE_*
 * constants, and every page change goes through onPageSelected to restyle the tabs, whether it
 * comes from a tab click or a push message. initData loads the system config and handles a push
 * message on the first start. onResume refreshes the unread badges each time the shell comes back.
 * The presenter reports the counts through the two setters, and the post button asks it for the
 * tourist check first.
 */
package com.evratix.thinksnsplus.modules.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.JpushMessageBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.evratix.thinksnsplus.modules.home.dynamic.HomeDynamicListFragment;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.evratix.thinksnsplus.modules.home.mine2.MineV2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home shell: a pager of the home, find, message and mine pages switched by the bottom tabs,
 * and the centre post button. The message and mine tabs carry unread dots.
 */
public class HomeFragment extends TSFragment<HomeContract.Presenter> implements HomeContract.View,
        DynamicFragment.OnCommentClickListener {

    /**
     * Pager indexes; they must follow the order in which initView adds the pages.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_FIND = 1;
    public static final int PAGE_MESSAGE = 2;
    public static final int PAGE_MINE = 3;

    /**
     * The push type that opens the message tab.
     */
    public static final String JPUSH_TYPE_TALK_FRIEND = "notification:talk_friend";

    /**
     * Tab icons and labels, paired by index in changeNavigationButton.
     */
    ImageView mIvHome;
    TextView mTvHome;
    ImageView mIvFind;
    TextView mTvFind;
    ImageView mIvMessage;
    BadgeView mVMessageTip;
    TextView mTvMessage;
    ImageView mIvMine;
    BadgeView mVMineTip;
    TextView mTvMine;
    NoPullViewPager mVpHome;
    LinearLayout mLlBottomContainer;
    ImageView mIvPost;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        List<Fragment> fragments = new ArrayList<>();
        // The home feed gets this fragment as its comment listener, so it can hide the bottom tabs
        // through onButtonMenuShow.
        fragments.add(HomeDynamicListFragment.createWithType("new", this));
        fragments.add(FindFragment.newInstance());
        fragments.add(TalkContainerFragment.Companion.newInstance());
        fragments.add(MineV2Fragment.newInstance());
        TSViewPagerAdapter adapter = new TSViewPagerAdapter(getChildFragmentManager());
        adapter.bindData(fragments);
        // With four pages the limit is 3, so every page stays alive and switching tabs does not
        // recreate one.
        mVpHome.setOffscreenPageLimit(fragments.size() - 1);
        mVpHome.setAdapter(adapter);
        mVpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeNavigationButton(position);
            }
        });
        // Page 0 is styled by hand because setting the adapter does not fire onPageSelected for
        // the first page.
        changeNavigationButton(PAGE_HOME);
    }

    @Override
    protected void initData() {
        mPresenter.getSystemConfig();
        // On the first start the push message comes from the launch intent; later ones arrive
        // through HomeActivity.onNewIntent.
        showJpushMessage(mActivity.getIntent().getParcelableExtra(HomeActivity.BUNDLE_JPUSH_MESSAGE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded, so a resume without an injected presenter is ignored; otherwise the counts
        // refresh on every return to the shell.
        if (mPresenter != null) {
            mPresenter.getUnreadCounts();
        }
    }

    /**
     * A pushed message opens the page it is about: a friend's talk opens the message tab.
     */
    public void showJpushMessage(JpushMessageBean jpushMessage) {
        if (jpushMessage != null && JPUSH_TYPE_TALK_FRIEND.equals(jpushMessage.getType())) {
            // false jumps straight to the tab without a scroll animation, as the tab clicks do.
            mVpHome.setCurrentItem(PAGE_MESSAGE, false);
        }
    }

    /**
     * Handles the bottom bar: the four tab containers and the post button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                mVpHome.setCurrentItem(PAGE_HOME, false);
                break;
            case R.id.ll_find:
                mVpHome.setCurrentItem(PAGE_FIND, false);
                break;
            case R.id.ll_message:
                mVpHome.setCurrentItem(PAGE_MESSAGE, false);
                break;
            case R.id.ll_mine:
                mVpHome.setCurrentItem(PAGE_MINE, false);
                break;
            case R.id.fl_post:
                // A tourist gets the presenter's login prompt instead of the type picker.
                if (!mPresenter.handleTouristControl()) {
                    SelectDynamicTypeActivity.start(mActivity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new story (a dynamic of the feed, with text and pictures) to write.
     */
    public static SendDynamicDataBean newStory() {
        // Only the owner and the type are set; the content is left for the caller.
        SendDynamicDataBean story = new SendDynamicDataBean();
        story.setDynamicBelong("feed");
        story.setDynamicType(1);
        return story;
    }

    /**
     * Marks the tab of the page shown as selected and the others as not.
     */
    private void changeNavigationButton(int position) {
        // Both views of a tab get the selected state, and the label also gets its colour
        // explicitly. For position 2, only the message pair is selected and its label takes the
        // theme colour, while the other labels take the normal tab colour.
        int selected = getColor(R.color.themeColor);
        int normal = getColor(R.color.home_tab_normal);
        // Rows follow the PAGE_* order, so row i belongs to pager page i.
        View[][] tabs = {{mIvHome, mTvHome}, {mIvFind, mTvFind}, {mIvMessage, mTvMessage}, {mIvMine, mTvMine}};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i][0].setSelected(i == position);
            tabs[i][1].setSelected(i == position);
            ((TextView) tabs[i][1]).setTextColor(i == position ? selected : normal);
        }
    }

    /**
     * The home list asks to show or hide the bottom tabs, e.g. while its comment input is open.
     */
    @Override
    public void onButtonMenuShow(boolean isShow) {
        // GONE also frees the space the bar took.
        mLlBottomContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public int getCurrentPage() {
        // One of the PAGE_* values.
        return mVpHome.getCurrentItem();
    }

    @Override
    public void setMessageTipCount(int count) {
        // Both setters pass the count straight to the badge; HomePresenter calls them after each
        // successful count request.
        mVMessageTip.setBadgeCount(count);
    }

    @Override
    public void setMineTipCount(int count) {
        mVMineTip.setBadgeCount(count);
    }
}
