/*
 * Lists topics in a paged recycler list with an optional header of advert titles. onCreate wires
 * the presenter by hand through Dagger factories. initView asks that presenter for the adverts and
 * adds one vertical header of their titles when there are any. The adapter binds each topic and
 * opens its detail on a tap, shifting the position by the header count. getMaxId gives the last
 * topic's id as the next page's cursor, and the advert accessors read the list that initView
 * stored.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.local.AdvertCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.local.QATopicListCacheFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.MembersInjectors;

/**
 * The topics, newest first, under the adverts of the advert space kept on this device; a row opens
 * the topic.
 */
public class QATopicListFragment extends TSListFragment<QATopicListContract.Presenter, QATopicListBean>
        implements QATopicListContract.View {

    QATopicListPresenter presenter;

    /**
     * Starts empty, so the two advert accessors return empty lists until initView replaces it.
     */
    private List<RealAdvertListBean> mHeadAdverts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected right after super.onCreate, so mPresenter is set before the view is built and
        // initView reads it.
        componentInject();
    }

    /**
     * Builds the presenter through its factories, the module giving it this page.
     */
    protected void componentInject() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        // The chain builds from the inside out. Repositories and caches are made from the app
        // component's Application and service manager. The presenter's members injector is made
        // from those. The presenter factory is made from that injector plus the module that wraps
        // this fragment as the view. Last, the fragment injector fills this fragment's fields.
        QATopicListFragmentMembersInjector.create(QATopicListPresenter_Factory.create(
                QATopicListPresenter_MembersInjector.create(appComponent::Application,
                        DynamicRepositoryFactory.create(ApplicationRepositoryFactory.create(appComponent::Application), appComponent::serviceManager),
                        AdvertRepositoryFactory.create(AdvertRepositoryMembersInjector.create(
                                AdvertCacheSourceFactory.create(MembersInjectors.noOp(), appComponent::Application)), appComponent::Application),
                        QATopicListCacheFactory.create(MembersInjectors.noOp(), appComponent::Application)),
                QATopicListModule_ProvideViewFactory.create(new QATopicListModule(this))))
                .injectMembers(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * Coming back (from a topic's detail, say), the list redraws the topics that changed meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is read afresh on every resume, so a page that is not the visible one
        // in a pager reports false.
        mPresenter.setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // This runs after super.initView, so mHeaderAndFooterWrapper already exists to take the
        // header.
        mHeadAdverts = mPresenter.getQATopicHeadAdvert();
        // A null or empty result adds no header, so the header count stays 0 and tap positions
        // need no shift.
        if (mHeadAdverts != null && !mHeadAdverts.isEmpty()) {
            LinearLayout head = new LinearLayout(getContext());
            head.setOrientation(LinearLayout.VERTICAL);
            for (RealAdvertListBean advert : mHeadAdverts) {
                TextView title = new TextView(getContext());
                title.setText(advert.getTitle());
                head.addView(title);
            }
            // All adverts share one header view, so the header count is 1 whatever the number of
            // adverts.
            mHeaderAndFooterWrapper.addHeaderView(head);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter binds over mListDatas itself, so changes to that list appear after the
        // adapter is notified.
        CommonAdapter<QATopicListBean> adapter = new CommonAdapter<QATopicListBean>(getContext(), R.layout.item_qa_topic_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, QATopicListBean topic, int position) {
                holder.setText(R.id.tv_qa_topic_title, topic.getTitle());
                holder.setText(R.id.tv_qa_topic_des, topic.getDescription());
                ImageUtils.loadImageDefault((ImageView) holder.getView(R.id.iv_qa_topic_cover), topic.getImages());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Adapter positions count the header rows. For example, with the advert header
                // present, position 1 opens mListDatas.get(0), and position 3 opens
                // mListDatas.get(2).
                QATopicDetailActivity.startWithBean(getContext(), mListDatas.get(position - mHeaderAndFooterWrapper.getHeadersCount()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * The next page comes after the last topic shown.
     */
    @Override
    protected Long getMaxId(List<QATopicListBean> data) {
        // An empty page falls back to DEFAULT_PAGE_MAX_ID. Otherwise, rows with ids 30, 29 and 25
        // give 25, the last row's id.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    public List<Long> getAdvertIds() {
        // Builds a fresh list on every call, in header order, so callers can keep or change it
        // without touching mHeadAdverts.
        List<Long> ids = new ArrayList<>();
        for (RealAdvertListBean advert : mHeadAdverts) {
            ids.add(advert.getId());
        }
        return ids;
    }

    @Override
    public List<String> getAdvertNames() {
        // Same order as getAdvertIds, so the i-th name belongs to the i-th id.
        List<String> names = new ArrayList<>();
        for (RealAdvertListBean advert : mHeadAdverts) {
            names.add(advert.getTitle());
        }
        return names;
    }
}
