/*
 * Shows one topic's header above a child list of that topic's dynamics, switchable between "new"
 * and "hot". onCreate reads the topic bean from the arguments, and every onResume asks the
 * presenter to load it. The presenter answers with showTopic, which fills the header and installs
 * the child list only on its first call. After that, showDynamics replaces the child whenever a
 * tab or refresh is tapped. mListType carries the chosen tab across reloads, and mTopic is
 * replaced by each topic the presenter returns.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicPresenter;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.evratix.thinksnsplus.modules.home.qatopic.create_topic.CreateQATopicActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * A topic: its picture, title, description, sender and the number of users who joined it, over its
 * dynamics, the newest or the most liked first (the tabs). Discuss opens the post-type picker; the
 * sender's more button, shown to the topic's own user, edits the topic.
 */
public class QATopicDetailContainerFragment extends TSFragment<QATopicDetailContanerContract.Presenter>
        implements QATopicDetailContanerContract.View {

    /**
     * The key under which the bundle given to newInstance must carry the QATopicListBean that
     * onCreate reads.
     */
    public static final String BUNDLE_QA_TOPIC_DATA = "bundle_qa_topic_data";

    View mFlDeleted;
    View mShadowView;
    View mLlTabContaner;
    UserAvatarView mIvQaTopicSenderAvatar;
    TextView mTvQaTopicSenderName;
    ImageView mIvQaTopicSenderMore;
    ImageView mIvTopicBg;
    TextView mTvLargeTitle;
    TextView mTvQaDes;
    TextView mTvContentDiscuss;
    TextView mTvQaJoinNum;
    TextView mTvTabNew;
    TextView mTvTabHot;
    ImageView mIvRefresh;
    TextView mTvToolbarCenter;
    ImageView mTvToolbarLeft;
    TextView mTvDiscuss;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    View mVToolbarLine;
    View mRlQaDetailCoanter;

    /**
     * Starts as the argument bean and is then replaced by each loaded topic, so the edit button
     * and the child list use the latest copy.
     */
    private QATopicListBean mTopic;
    /**
     * The tab in force, "new" or "hot". It starts at "new" and is kept so that refresh and the
     * first load reuse the last chosen tab.
     */
    private String mListType = "new";

    public static QATopicDetailContainerFragment newInstance(Bundle bundle) {
        QATopicDetailContainerFragment fragment = new QATopicDetailContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be non-null, so create the fragment through newInstance.
        // getParcelable returns null when BUNDLE_QA_TOPIC_DATA is absent.
        mTopic = getArguments().getParcelable(BUNDLE_QA_TOPIC_DATA);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_qa_topic_detail_container;
    }

    @Override
    protected boolean showToolbar() {
        // The layout's own back button and centre title, wired in initView and showTopic, serve as
        // the toolbar.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mTvTabNew.setOnClickListener(v -> showDynamics("new"));
        mTvTabHot.setOnClickListener(v -> showDynamics("hot"));
        // Refresh rebuilds the child list for the current tab rather than asking the existing one
        // to reload.
        mIvRefresh.setOnClickListener(v -> showDynamics(mListType));
        mTvDiscuss.setOnClickListener(v -> SelectDynamicTypeActivity.start(mActivity));
        // Edit passes mTopic, which showTopic keeps set to the last loaded copy.
        mIvQaTopicSenderMore.setOnClickListener(v -> CreateQATopicActivity.startEditTopic(mActivity, mTopic));
    }

    /**
     * Loads the topic on coming in, and again on coming back (from editing it, say).
     */
    @Override
    public void onResume() {
        super.onResume();
        // The bean may carry only a title and no id; the presenter then looks the topic up by
        // title.
        mPresenter.getTopic(mTopic);
    }

    @Override
    public void showTopic(QATopicListBean topic) {
        // This is checked before anything else. The child list is added only while the container
        // is still empty, so the reload on each resume refreshes the header without resetting the
        // chosen tab or the list.
        boolean first = getChildFragmentManager().findFragmentById(R.id.fl_cotainer) == null;
        mTopic = topic;
        mTvToolbarCenter.setText(topic.getTitle());
        mTvLargeTitle.setText(topic.getTitle());
        mTvQaDes.setText(topic.getDescription());
        mTvQaJoinNum.setText(getString(R.string.qa_topic_join_num_format, topic.getJoin_count()));
        ImageUtils.loadImageDefault(mIvTopicBg, topic.getImages());
        if (topic.getUser() != null) {
            mTvQaTopicSenderName.setText(topic.getUser().getName());
            ImageUtils.loadUserHead(topic.getUser(), mIvQaTopicSenderAvatar, false);
            // Long.valueOf boxes the signed-in id so that equals compares it with the sender's id
            // object. On a match the edit button shows; on no match, or a null sender id, it is
            // gone.
            mIvQaTopicSenderMore.setVisibility(Long.valueOf(AppApplication.getMyUserId()).equals(topic.getUser().getUser_id()) ? View.VISIBLE : View.GONE);
        }
        // The first load opens the list on mListType. That is "new" unless a tab was tapped before
        // the topic arrived.
        if (first) {
            showDynamics(mListType);
        }
    }

    @Override
    public void showTopicDeleted() {
        // Only the deleted overlay is revealed; the header and the list keep whatever they showed.
        mFlDeleted.setVisibility(View.VISIBLE);
    }

    /**
     * The tab highlight is set before the id check, so it follows the tap even when no list can be
     * built yet.
     */
    private void showDynamics(String type) {
        mListType = type;
        mTvTabNew.setSelected("new".equals(type));
        mTvTabHot.setSelected("hot".equals(type));
        // A topic known only by title has no id until the presenter returns it. No list is built
        // until then, and the first showTopic builds it.
        if (mTopic.getId() == null) {
            return;
        }
        // replace drops the previous child list, so each tab switch or refresh starts a fresh list
        // fragment.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_cotainer, TopicDynamicListFragment.newInstance(mTopic.getId(), type))
                .commit();
    }

    /**
     * The dynamics of a topic, of the type "new" or "hot".
     */
    public static class TopicDynamicListFragment extends DynamicFragment {

        /**
         * The argument key for the topic id that getQATopicId reads back.
         */
        private static final String BUNDLE_QA_TOPIC_ID = "bundle_qa_topic_id";

        static TopicDynamicListFragment newInstance(Long topicId, String type) {
            TopicDynamicListFragment fragment = new TopicDynamicListFragment();
            Bundle bundle = new Bundle();
            // The dynamic type is QA_TOPIC_TYPE followed by the tab, for example QA_TOPIC_TYPE +
            // "hot", stored under the parent class's BUNDLE_DYNAMIC_TYPE key.
            bundle.putString(BUNDLE_DYNAMIC_TYPE, BaseDynamicPresenter.QA_TOPIC_TYPE + type);
            // putLong unboxes topicId, so it must be non-null; showDynamics returns early on a
            // null id before reaching here.
            bundle.putLong(BUNDLE_QA_TOPIC_ID, topicId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected Long getQATopicId() {
            // getLong yields 0 when the key is absent, but newInstance always sets it.
            return getArguments().getLong(BUNDLE_QA_TOPIC_ID);
        }
    }
}
