/*
 * Binds each UserInfoBean in a friends list to one row of item_my_friends_list: the name, the
 * intro or a default intro, a highlighted likes count and a circular avatar. Each bound row gets
 * two click paths, both throttled to one event per second: the chat icon opens ChatActivity for
 * the user's id, and a tap anywhere on the row opens that user's personal center. One constructor
 * takes a search presenter and the other a friends-list presenter, so each instance holds only one
 * of the two.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsContract;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * CommonAdapter inflates item_my_friends_list for each row and calls convert with that position's
 * bean.
 */
public class MyFriendsListAdapter extends CommonAdapter<UserInfoBean> {
	/*presenter*/

	private MyFriendsListContract.Presenter presenter;
	/**
	 * Set only by the search constructor; an adapter built with the list constructor leaves this
	 * null, and vice versa for presenter.
	 */
	private SearchFriendsContract.Presenter searchPresenter;

	public MyFriendsListAdapter(Context context, List<UserInfoBean> datas, SearchFriendsContract.Presenter presenter) {
		super(context, R.layout.item_my_friends_list, datas);
		searchPresenter = presenter;
	}

	public MyFriendsListAdapter(Context context, List<UserInfoBean> datas, MyFriendsListContract.Presenter presenter) {
		super(context, R.layout.item_my_friends_list, datas);
		this.presenter = presenter;
	}

	@Override
	protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
		convertBean(holder, userInfoBean, position);
	}

	/**
	 * Protected hook between convert and bindItem, so a subclass can change or extend how a row is
	 * bound.
	 */
	protected void convertBean(ViewHolder holder, UserInfoBean userInfoBean, int position) {
		bindItem(holder, userInfoBean, position);
	}

	private void bindItem(ViewHolder holder, UserInfoBean userInfoBean, int position) {
		// A null bean returns before anything is set, so a recycled row keeps whatever it showed
		// last.
		if (userInfoBean == null) {
			return;
		}
		// chat
		RxView.clicks(holder.getView(R.id.iv_to_chat))
				.throttleFirst(1L, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(aVoid -> {
					MessageItemBeanV2 messageItemBeanV2 = new MessageItemBeanV2();
					messageItemBeanV2.setUserInfo(userInfoBean);
					try {
						// Any exception from starting the chat screen is printed and dropped, so a
						// failed launch doesn't crash the list.
						ChatActivity.startChatActivity(mContext, String.valueOf(userInfoBean.getUser_id()), 1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				});
		//userName
		holder.setText(com.bigkoo.pickerview.R.id.tv_name, userInfoBean.getName());
		// A null or empty intro falls back to the intro_default string.
		holder.setText(R.id.tv_user_signature,
				TextUtils.isEmpty(userInfoBean.getIntro()) ?
						getContext().getString(R.string.intro_default) : userInfoBean.getIntro());
		// getExtra() must not be null here or binding throws; a likes count of 12 becomes the
		// string "12".
		String digCount = userInfoBean.getExtra().getLikes_count() + "";
		digCount = TextUtils.isEmpty(digCount) ? "0" : digCount;
		// With "<>" as separators, the text inside the angle brackets gets themeColor and the rest
		// gets normal_for_assist_text; "点赞 <12>" shows as "点赞 12" with only 12 in the theme color.
		CharSequence digCountStr = ColorPhrase.from("点赞 <" + digCount + ">")
				.withSeparator("<>").innerColor(ContextCompat.getColor(getContext(), R.color.themeColor))
				.outerColor(ContextCompat.getColor(getContext(), R.color.normal_for_assist_text))
				.format();
		TextView digCountTv = holder.getView(R.id.tv_dig_count);
		digCountTv.setText(digCountStr);
		ImageUtils.loadCircleUserHeadPic(userInfoBean, holder.getView(R.id.iv_headpic));
		// The whole row is the click target for opening the personal center, separate from the
		// chat icon handled above.
		RxView.clicks(holder.getConvertView())
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(avoid -> {
					openPersonalCenter(getContext(), userInfoBean);
				});
	}


	private void openPersonalCenter(Context context, UserInfoBean userInfoBean) {
		PersonalCenterFragment.startToPersonalCenter(context, userInfoBean);
	}
}
