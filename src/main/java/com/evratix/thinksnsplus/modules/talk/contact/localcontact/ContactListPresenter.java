/*
 * Loads the device address book for the local-contacts screen and works out which entries belong
 * to registered users. The pipeline runs in order: it reads contacts that have phone numbers and
 * picks one number for each. It sorts the list by initial, refreshes the logged-in user's cached
 * profile, then queries the server by phone in batches of 100. It marks each contact as matched or
 * not before handing the list to the view on the main thread. The same presenter sends friend
 * requests, builds a default share content on first use, calls the chosen share channel, and turns
 * share callbacks into snack messages.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;
import com.github.tamir7.contacts.Query;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ContactsBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.utils.Cn2Spell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Passes itself as the listener argument in shareThird, which is why it implements
 * OnShareCallbackListener next to the contact contract; the cache, store and visibility hooks of
 * the contract are left empty.
 */
public class ContactListPresenter extends AppBasePresenter<LocalContactContract.View>
		implements OnShareCallbackListener, LocalContactContract.Presenter {

	/**
	 * Tag for the error log written when a friend request throws.
	 */
	private static final String LOG_TAG = "ContactListPresenter";

	/**
	 * The injected fields are set by ContactListPresenter_MembersInjector.injectFields after the
	 * constructor has run, so they are still null inside the constructor.
	 */
	@Inject
	CompositeRepositoryProvider contactsRepository;
	@Inject
	UserInfoRepository userInfoRepository;
	@Inject
	DynamicRepositoryHelper friendsRepository;
	/**
	 * Local user store: the load pipeline writes the current user and the server matches into it,
	 * then reads them back by id and by phone.
	 */
	@Inject
	AccountRemoteSource userCache;
	/**
	 * 分享视图提供
	 */
	UmengSharePolicyImpl sharePolicy;

	/**
	 * Kept so that a new requestNetData call can cancel a load that is still running before it
	 * starts another.
	 */
	private Subscription contactSubscription;
	private Subscription inviteSubscription;
	private Subscription friendRequestSubscription;
	private String[] phoneNumbers;
	/**
	 * Copied from the cached current user each time a contact load reaches onSuccess.
	 */
	private int friendsCount; //我的好友数量
	private boolean autoRefresh = true;


	/**
	 * Only the view is taken here; PresenterFactory runs the members injector on the new instance
	 * afterwards.
	 */
	@Inject
	public ContactListPresenter(LocalContactContract.View view) {
		super(view);
	}

	@Override
	public void requestCacheData(Long maxId, boolean isLoadMore) {

	}

	@Override
	public boolean insertOrUpdateData(@NotNull List<ContactsBean> data, boolean isLoadMore) {
		return false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

	}

	/**
	 * maxId has no effect: each call rereads the whole address book, so refresh and first load
	 * follow the same path.
	 */
	@Override
	public void requestNetData(Long maxId, final boolean isRefresh) {
		// Cancelling first keeps two loads from delivering lists to the view out of order.
		if (contactSubscription != null && !contactSubscription.isUnsubscribed()) {
			contactSubscription.unsubscribe();
		}
		// subscribeOn(Schedulers.io()) moves the address-book query off the main thread; if the
		// subscriber is already unsubscribed, nothing is read or emitted.
		contactSubscription = Observable.create((Observable.OnSubscribe<List<ContactsBean>>) subscriber -> {
			if (!subscriber.isUnsubscribed()) {
				try {
					// hasPhoneNumber limits the query to contacts with at least one number; the
					// length check below filters further.
					Query query = Contacts.getQuery();
					query.hasPhoneNumber();
					List<Contact> contacts = query.find();
					List<ContactsBean> contactsBeans = new ArrayList<>();
					// One ContactsBean per contact, taken from its first number whose getNumber() has 11
					// or more characters; contacts with none are dropped. Spaces and dashes are
					// stripped after the length check, so "138 0013 8000" (13 characters)
					// qualifies and is stored as "13800138000".
					for (Contact contact : contacts) {
						ContactsBean contactsBean = new ContactsBean();
						for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
							if (phoneNumber.getNumber().length() >= 11) {
								contactsBean.setPhone(phoneNumber.getNumber().replaceAll(" ", "").replaceAll("-",""));
								contactsBean.setContact(contact);
								// Any result that is not exactly one uppercase letter A to Z,
								// including an empty string, is filed under "#", which
								// sortContacts puts last.
								String pinyin = Cn2Spell.getPinYinFirstLetter(contact.getDisplayName());
								if (pinyin.matches("[A-Z]")) {
									contactsBean.setInitial(pinyin);
								} else {
									contactsBean.setInitial("#");
								}
								contactsBeans.add(contactsBean);
								break;
							}
						}
					}
					// Sorting here, before any network step, fixes the order the view finally
					// receives, because later steps only set fields on the same beans.
					sortContacts(contactsBeans);
					subscriber.onNext(contactsBeans);
					subscriber.onCompleted();
				} catch (Exception e) {
					// Any failure while reading contacts ends the chain through the final
					// subscriber's error path instead of emitting a list.
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<List<ContactsBean>, Observable<List<ContactsBean>>>() {
			@Override
			public Observable<List<ContactsBean>> call(final List<ContactsBean> contactsBeans) {
				// Fetches the current user from the server and stores it before the phone
				// comparison below reads it back; if this fetch fails, no batch query is made.
				return userInfoRepository.getCurrentLoginUserInfo()
						.map(new Func1<UserInfoBean, List<ContactsBean>>() {
							@Override
							public List<ContactsBean> call(UserInfoBean userInfoBean) {
								// 刷新本地用户数据
								userCache.insertOrReplace(userInfoBean);
								return contactsBeans;
							}
						});
			}
		}).map(new Func1<List<ContactsBean>, Map<String, Object>>() {
			@Override
			public Map<String, Object> call(List<ContactsBean> contacts) {
				// Builds the number list sent to the server and leaves out the logged-in user's
				// own number. For example, contacts with numbers A, B and the user's own number
				// give phones [A, B], while contacts still holds all three.
				List<String> phones = new ArrayList<>();
				// If no cached user is found, no number is excluded.
				UserInfoBean userInfoBean = userCache.getUserInfoById(String.valueOf(AppApplication.getMyUserId()));
				for (ContactsBean bean : contacts) {
					if (userInfoBean != null && bean.getPhone().equals(userInfoBean.getPhone())) {
						continue;
					}
					phones.add(bean.getPhone());
				}
				// The keys "phones" and "contacts" must match the lookups in onSuccess below.
				Map<String, Object> result = new HashMap<>();
				result.put("phones", phones);
				result.put("contacts", contacts);
				return result;
			}
		}).subscribe(new BaseSubscriber<Map<String, Object>>() {
			@Override
			protected void onSuccess(final Map<String, Object> contactsMap) {
				// Both casts hold because the lists were created as ArrayList at the start of this
				// pipeline and are passed on unchanged.
				final List<String> phones = (ArrayList<String>) contactsMap.get("phones");
				final ArrayList<ContactsBean> contacts = (ArrayList<ContactsBean>) contactsMap.get("contacts");
				final UserInfoBean userInfoBean = userCache.getUserInfoById(String.valueOf(AppApplication.getMyUserId()));
				friendsCount = userInfoBean.getFriends_count();
				// With no number to look up, the view gets an empty list and no server call is
				// made. This also happens when the only contact with a usable number is the user.
				if (phones.isEmpty()) {
					rootView.onNetResponseSuccess(new ArrayList<ContactsBean>(), isRefresh);
					return;
				}

				// 每 100 个号码分一批查询
				List<Observable<List<UserInfoBean>>> observables = new ArrayList<>();
				// Rounds up to whole batches: 250 numbers give 250 / 100 = 2, and the remainder 50
				// adds one, so count is 3.
				int count = phones.size() / 100;
				if (phones.size() % 100 != 0) {
					count++;
				}

				// Traced for 250 numbers: k = 1 takes 0 to 100, k = 2 takes 100 to 200, and the
				// last pass takes 200 to phones.size(), which is 250. begin moves to end after
				// each pass.
				int begin = 0, end = 0;
				List<String> users = new ArrayList<>();
				List<String> caches = new ArrayList<>();
				for (int k = 1; k <= count; k++) {
					if (k < count) {
						end = k * 100;
						caches.clear();
						users = phones.subList(begin, end);
						caches.addAll(users);
						observables.add(userInfoRepository.getUsersByPhone(caches));
					} else if (k == count) {
						caches.clear();
						users = phones.subList(begin, phones.size());
						caches.addAll(users);
						observables.add(userInfoRepository.getUsersByPhone(caches));
					}
					begin = end;
				}
				// zip waits until every batch query has emitted and passes their results in args
				// in the order the observables were added; an error from any batch fails the whole
				// step.
				Observable.zip(observables, new FuncN<List<ContactsBean>>() {
					@Override
					public List<ContactsBean> call(Object... args) {
						List<UserInfoBean> allUsers = new ArrayList<UserInfoBean>();
						for (Object obj : args) {
							List<UserInfoBean> list = (List<UserInfoBean>) obj;
							allUsers.addAll(list);
						}
						// Matches are saved first and then read back from the cache by phone for
						// each contact, rather than taken directly from args.
						userCache.saveUsers(allUsers);
						for (int j = 0; j < contacts.size(); j++) {
							// The user's own entry is skipped, so its invited flag and user are
							// left as they were.
							if (userInfoBean != null && contacts.get(j).getPhone().equals(userInfoBean.getPhone())) {
								continue;
							}
							List<UserInfoBean> userList = userCache.queryByPhone(contacts.get(j).getPhone());
							// When several cached users share a number, the first one returned is
							// attached and the contact is marked invited = 1; otherwise it gets
							// invited = 0.
							if (!userList.isEmpty()) {
								contacts.get(j).setUser(userList.get(0));
								contacts.get(j).setInvited(1);
							} else {
								contacts.get(j).setInvited(0);
							}
						}
						return contacts;
					}
				}).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new BaseSubscriber<List<ContactsBean>>() {
							@Override
							protected void onSuccess(List<ContactsBean> contactsBeans) {
								rootView.onNetResponseSuccess(contactsBeans, false);
							}

							@Override
							protected void onFailure(String message, int code) {
								// Both failure paths report with the isRefresh flag of the
								// original request.
								rootView.onResponseError(new Throwable(message), isRefresh);
							}

							@Override
							protected void onException(Throwable throwable) {
								rootView.onResponseError(throwable, isRefresh);
							}
						});
			}
		});
		// Hands the load to the base presenter's subscription list.
		addSubscription(contactSubscription);
	}

	@Override
	public void inviteContactUser(String phone, String message) {

	}

	/**
	 * 添加好友
	 */
	@Override
	public void addFriendRequest(final String phone, final Long userId, final String remark) {
		// The view gets true only from onSuccess; a server failure or an exception both give
		// false, and an exception is also logged under LOG_TAG.
		friendRequestSubscription = userInfoRepository.sendFriendRequest(phone, userId, remark, null).subscribe(new BaseSubscriber<BaseJsonV2>() {
			@Override
			protected void onSuccess(BaseJsonV2 data) {
				rootView.addFriendReuqstStatus(true);
			}

			@Override
			protected void onFailure(String message, int code) {
				rootView.addFriendReuqstStatus(false);
			}

			@Override
			protected void onException(Throwable throwable) {
				LogUtils.e(LOG_TAG, throwable.getMessage());
				rootView.addFriendReuqstStatus(false);
			}
		});
		// The field keeps only the latest request, but every request is also passed to
		// addSubscription.
		addSubscription(friendRequestSubscription);

	}

	/**
	 * 通讯录排序
	 */
	private void sortContacts(List<ContactsBean> contacts) {
		// Letters A to Z come first in order and "#" always comes last; equal initials are ordered
		// by the contact's getDisplayName(). For example, initials B, #, A sort to A, B, #.
		Collections.sort(contacts, new Comparator<ContactsBean>() {
			@Override
			public int compare(ContactsBean bean1, ContactsBean bean2) {
				if (bean1.getInitial().equals(bean2.getInitial())) {
					// String.compareTo compares UTF-16 values and is case-sensitive, so within one
					// initial the names are ordered by code value, not by pronunciation.
					return bean1.getContact().getDisplayName().compareTo(bean2.getContact().getDisplayName());
				} else {
					// Two "#" entries are handled by the equals branch above, so the 1 and -1 here
					// only decide between "#" and a letter.
					if ("#".equals(bean1.getInitial())) {
						return 1;
					} else if ("#".equals(bean2.getInitial())) {
						return -1;
					} else {
						return bean1.getInitial().compareTo(bean2.getInitial());
					}
				}
			}
		});
	}

	/**
	 * Uses the site's user_invite_template from the locally cached bootstrap config. If the
	 * config, its site or the template is missing or empty, it falls back to
	 * R.string.invite_friend.
	 */
	@Override
	public String getInviteSMSTip() {
		String inviteSmS = null;
		SystemConfigBean systemConfigBean = systemRepository.getBootstrappersInfoFromLocal();
		if (systemConfigBean != null && systemConfigBean.getSite() != null)
			inviteSmS = systemConfigBean.getSite().getUser_invite_template();
		String smsTip = TextUtils.isEmpty(inviteSmS) ? context.getString(R.string.invite_friend) : inviteSmS;
		return smsTip;
	}

	@Override
	public void shareThird(Share share) {
		// The share policy is created once and reused by later calls.
		if (sharePolicy == null) {
			sharePolicy = new UmengSharePolicyImpl(context);
		}
		// Default content uses the app icon, the download URL and the app name as both title and
		// text. It is set only when the policy has none, so content set earlier is kept.
		if (sharePolicy.getShareContent() == null) {
			ShareContent shareContent = new ShareContent();
			shareContent.setBitmap(BitmapFactory.decodeResource(context.getResources(),
					R.mipmap.icon));
			shareContent.setUrl(ApiConfig.APP_SHARE_URL_DOWNLOAD);
			shareContent.setTitle(context.getString(R.string.app_name));
			shareContent.setContent(context.getString(R.string.app_name));
			sharePolicy.setShareContent(shareContent);
		}
		// Only WEIXIN, QQ and WEIXIN_CIRCLE start a share; any other Share value does nothing. The
		// cast needs the view's content view to have an Activity as its context.
		switch (share) {
			case WEIXIN:
				sharePolicy.shareWechat((Activity) rootView.getCurrentContentView().getContext(), this);
				break;
			case QQ:
				sharePolicy.shareQQ((Activity) rootView.getCurrentContentView().getContext(), this);
				break;
			case WEIXIN_CIRCLE:
				sharePolicy.shareMoment((Activity) rootView.getCurrentContentView().getContext(), this);
				break;
		}

	}

	@Override
	public void onCustomCallBack(Share share) {

	}

	@Override
	public void onStart(Share share) {

	}

	@Override
	public void onSuccess(Share share, Long id) {
		// A success snack is shown only for non-null shares other than WEIXIN and WEIXIN_CIRCLE,
		// so those two channels give no message here.
		if (share != null && !Share.WEIXIN.equals(share) &&
				!Share.WEIXIN_CIRCLE.equals(share)) {
			rootView.showSnackSuccessMessage(context.getString(R.string.share_sccuess));
		}
	}

	@Override
	public void onError(Share share, Throwable e) {
		rootView.showSnackErrorMessage(context.getString(R.string.share_fail));
	}

	@Override
	public void onCancel(Share share) {
		// Cancel is reported with the success snack style and the share_cancel text.
		rootView.showSnackSuccessMessage(context.getString(R.string.share_cancel));
	}
}
