/*
 * Fills the injectable fields of a MarkdownPresenter from three providers. injectPresenter first
 * runs the base presenter steps (application, then the injected methods, then the base dynamic
 * repository) and finally sets uploadRepository. Each call takes one fresh get() from each
 * provider it uses.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenterMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkdownPresenterMembersInjector<View extends MarkdownContract.View>
	implements MembersInjector<MarkdownPresenter<View>> {
	/**
	 * Passed to the base-presenter application injection step.
	 */
	private final Provider<Application> applicationProvider;
	private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
	/**
	 * Supplies the ChatDataSource stored in MarkdownPresenter.uploadRepository.
	 */
	private final Provider<ChatDataSource> uploadRepositoryProvider;
	@Override
	public void injectMembers(MarkdownPresenter<View> instance) {
		injectPresenter(instance);
	}
	public  MarkdownPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ChatDataSource> uploadRepositoryProvider){
	    super()
	    ;
	    
		// These asserts only fire when the JVM runs with assertions enabled; otherwise a null
		// provider fails later, at injection time.
		assert applicationProvider != null;
		this.applicationProvider=applicationProvider;
		assert baseDynamicRepositoryProvider != null;
		this.baseDynamicRepositoryProvider=baseDynamicRepositoryProvider;
		assert uploadRepositoryProvider != null;
		this.uploadRepositoryProvider=uploadRepositoryProvider;
	 }
	public static <View extends MarkdownContract.View>MembersInjector<MarkdownPresenter<View>> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ChatDataSource> uploadRepositoryProvider){
	return  new MarkdownPresenterMembersInjector<View>(applicationProvider,baseDynamicRepositoryProvider,uploadRepositoryProvider);
	 }
	public void injectPresenter(MarkdownPresenter<View> instance) {
	    // A null instance fails fast here, before any provider's get() is called.
	    if (instance == null){
	        throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    BasePresenterMembersInjector.injectApplication(instance,applicationProvider);
		BasePresenterMembersInjector.injectMethods(instance);
		AppBasePresenterMembersInjector.injectBaseDynamicRepository(instance,baseDynamicRepositoryProvider);
		// Set last, after the base presenter injection steps have run.
		instance.uploadRepository=uploadRepositoryProvider.get();
	    
	}
	/**
	 * Sets only uploadRepository and performs no null check on the instance, unlike
	 * injectPresenter.
	 */
	public static <View extends MarkdownContract.View>void injectUploadRepository(MarkdownPresenter<View> instance, Provider<ChatDataSource> uploadRepositoryProvider){
	    instance.uploadRepository=uploadRepositoryProvider.get();
	}
}
