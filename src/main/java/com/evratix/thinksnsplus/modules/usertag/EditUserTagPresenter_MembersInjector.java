/*
 * Fills the injected fields of EditUserTagPresenter from six providers captured at construction.
 * injectMembers delegates to injectFields. That method rejects null, sets the context from the
 * Application provider, calls PresenterInjector.injectMethods, and sets the base dynamic
 * repository through BaseInjector. It then reads each of the four remaining providers once and
 * assigns the result to the matching field. Each static inject method sets just one of those four
 * fields from a provider passed in.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.TagCategoryCache;
import com.evratix.thinksnsplus.data.source.local.UserTagDao;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Provider;

public final class EditUserTagPresenter_MembersInjector implements dagger.MembersInjector<EditUserTagPresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private final Provider<DynamicRepository> tagRepositoryProvider;

    private final Provider<UserInfoRepository> userTagRepositoryProvider;

    private final Provider<TagCategoryCache> tagCacheProvider;

    private final Provider<UserTagDao> tagDaoProvider;

    @Override
    public void injectMembers(EditUserTagPresenter instance) {
        injectFields(instance);
    }

    /**
     * Each provider is asserted non-null, but only when assertions are enabled; otherwise a null
     * provider is stored as is.
     */
    public EditUserTagPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<DynamicRepository> tagRepositoryProvider,
            Provider<UserInfoRepository> userTagRepositoryProvider,
            Provider<TagCategoryCache> tagCacheProvider,
            Provider<UserTagDao> tagDaoProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert baseDynamicRepositoryProvider != null;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        assert tagRepositoryProvider != null;
        this.tagRepositoryProvider = tagRepositoryProvider;
        assert userTagRepositoryProvider != null;
        this.userTagRepositoryProvider = userTagRepositoryProvider;
        assert tagCacheProvider != null;
        this.tagCacheProvider = tagCacheProvider;
        assert tagDaoProvider != null;
        this.tagDaoProvider = tagDaoProvider;
    }

    /**
     * Used by EditUserTagComponentImpl; parameters follow the same order as the constructor.
     */
    public static dagger.MembersInjector<EditUserTagPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<DynamicRepository> tagRepositoryProvider,
            Provider<UserInfoRepository> userTagRepositoryProvider,
            Provider<TagCategoryCache> tagCacheProvider,
            Provider<UserTagDao> tagDaoProvider) {
        return new EditUserTagPresenter_MembersInjector(
                applicationProvider,
                baseDynamicRepositoryProvider,
                tagRepositoryProvider,
                userTagRepositoryProvider,
                tagCacheProvider,
                tagDaoProvider);
    }

    /**
     * The null check runs before any provider is touched, and context and base setup come before
     * the four fields; each get() runs on every injection, so the presenter receives whatever its
     * provider returns at that moment.
     */
    public void injectFields(EditUserTagPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectContext(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Read in a fixed order, so an exception from one get() leaves the fields after it unset.
        instance.tagRepository = tagRepositoryProvider.get();
        instance.userTagRepository = userTagRepositoryProvider.get();
        instance.tagCache = tagCacheProvider.get();
        instance.tagDao = tagDaoProvider.get();
    }

    /**
     * Sets only tagRepository, reading the given provider once; other fields are left untouched.
     */
    public static void injectTagRepository(EditUserTagPresenter instance, Provider<DynamicRepository> tagRepositoryProvider) {
        instance.tagRepository = tagRepositoryProvider.get();
    }

    /**
     * Sets only userTagRepository from the given provider.
     */
    public static void injectUserTagRepository(EditUserTagPresenter instance, Provider<UserInfoRepository> userTagRepositoryProvider) {
        instance.userTagRepository = userTagRepositoryProvider.get();
    }

    /**
     * Sets only tagCache from the given provider.
     */
    public static void injectTagCache(EditUserTagPresenter instance, Provider<TagCategoryCache> tagCacheProvider) {
        instance.tagCache = tagCacheProvider.get();
    }

    /**
     * Sets only tagDao from the given provider.
     */
    public static void injectTagDao(EditUserTagPresenter instance, Provider<UserTagDao> tagDaoProvider) {
        instance.tagDao = tagDaoProvider.get();
    }
}
