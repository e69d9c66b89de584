/*
 * Loads every tag category and the current user's tags, rewrites the local tag tables from them
 * and pushes both to the view. It also asks userTagRepository to add or delete one tag, passing
 * positions back so the view can update that item. The four repository and storage fields are
 * filled by EditUserTagPresenter_MembersInjector after construction with the view. getAllTags
 * reads getCurrentFrom and getChoosedTags from the view to decide which beans get mine_has set,
 * and whether network or cached categories are returned.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.database.sqlite.SQLiteException;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.local.TagCategoryCache;
import com.evratix.thinksnsplus.data.source.local.UserTagDao;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @Describe 编辑用户标签presenter
 * 所有网络请求通过数据仓库获取
 * 数据库操作需要通过 TagCategoryCache or UserTagDao
 */
public class EditUserTagPresenter extends AppBasePresenter<EditUserTagContract.View>
        implements EditUserTagContract.Presenter {
    @Inject
    DynamicRepository tagRepository;
    @Inject
    UserInfoRepository userTagRepository;
    @Inject
    TagCategoryCache tagCache;
    @Inject
    UserTagDao tagDao;

    @Inject
    public EditUserTagPresenter(EditUserTagContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getAllTags() {
        // zip runs the combiner only after both requests have emitted; if either one errors, the
        // combiner is skipped and the subscriber receives the error.
        Observable<List<TagCategoryBean>> tagsObservable = tagRepository.getAllTags();
        Observable<List<UserTagBean>> mineTagsObservable = userTagRepository.getCurrentUserTags();
        addSubscription(Observable.zip(tagsObservable, mineTagsObservable, (tagCategoryBeans, mineTags) -> {
            // step 0 清空数据
            try {
                // Both tables are cleared first so rows missing from the new response do not
                // linger; an SQLiteException here is swallowed and saving still proceeds.
                tagCache.clearTable();
                tagDao.clearTable();
            } catch (SQLiteException e) {
            }

            // step 1 保存到数据库
            if (!tagCategoryBeans.isEmpty()) {
                // When the category list is empty nothing is saved, not even mineTags; the view
                // still receives mineTags, and outside the two special sources the categories are
                // read back from the cache that was just cleared.
                tagCache.saveMultiData(tagCategoryBeans);
                // 从网络获取已选的标签，然后分发保存到分类表
                for (TagCategoryBean categoryBean : tagCategoryBeans) {
                    if (categoryBean.getTags() != null) {
                        tagDao.saveMultiData(categoryBean.getTags());
                        // For INFO_PUBLISH and CREATE_CIRCLE, tags the view already has chosen are
                        // matched with List.contains, and so by the beans' equals, and get
                        // mine_has set; this runs after saveMultiData, so the flag sits on the
                        // in-memory beans returned below.
                        if (mRootView.getCurrentFrom() == TagFrom.INFO_PUBLISH || mRootView.getCurrentFrom() == TagFrom.CREATE_CIRCLE) {
                            for (UserTagBean userTagBean : categoryBean.getTags()) {
                                if (mRootView.getChoosedTags().contains(userTagBean)) {
                                    userTagBean.setMine_has(true);
                                }
                            }
                        }
                    }
                }
                // Every tag listed for the current user is flagged and then saved after the
                // category tags, so these writes come last for any tag present in both lists.
                for (UserTagBean user_tag : mineTags) {
                    user_tag.setMine_has(true);
                }
                tagDao.saveMultiData(mineTags);
            }
            // step 2 更新到界面
            mRootView.updateMineTagsFromNet(mineTags);
            // 只需要从网络取值就可以了
            if (mRootView.getCurrentFrom() == TagFrom.INFO_PUBLISH || mRootView.getCurrentFrom() == TagFrom.CREATE_CIRCLE) {
                // For these two sources the network list, carrying the mine_has flags set above,
                // goes to the view unchanged.
                return tagCategoryBeans;
            }
            // Otherwise categories are re-read through TagCategoryCache, so the view shows what
            // was stored rather than the raw response.
            return tagCache.getMultiDataFromCache();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<TagCategoryBean>>() {
                    @Override
                    protected void onSuccess(List<TagCategoryBean> tagCategoryBeans) {
                        // Called on the main thread because of observeOn, only after the combiner
                        // has returned.
                        mRootView.updateTagsFromNet(tagCategoryBeans);
                    }
                }));
    }

    @Override
    public void handleCategoryTagsClick(UserTagBean data) {
        // 点击后数据库也要更新数据，刷新当前选择的标签状态
        tagDao.updateSingleData(data);
    }


    @Override
    public void addTags(final Long data, final int categoryPosition, final int tagPosition) {
        // The positions play no part in the request; they are handed back to addTagSuccess so the
        // view can update that single tag.
        addSubscription(userTagRepository.addTag(data).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.addTagSuccess(categoryPosition, tagPosition);
            }

            // Failures reported by the repository show their own message, while exceptions show
            // the generic network error string.
            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            // Unlike deleteTag, this override does not call the base onException before showing
            // the message.
            @Override
            public void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));

            }
        }));
    }

    @Override
    public void deleteTag(final Long data, final int position) {
        // position is passed back to deleteTagSuccess; in both error paths the base BaseSubscriber
        // handling runs before the message is shown.
        addSubscription(userTagRepository.deleteTag(data).subscribe(new BaseSubscriber<Object>() {

            @Override
            protected void onSuccess(Object data) {
                mRootView.deleteTagSuccess(position);
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));

            }
        }));

    }
}
