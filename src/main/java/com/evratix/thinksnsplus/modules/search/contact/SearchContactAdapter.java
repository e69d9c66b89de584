/*
 * Renders contact search results grouped by type. Each row is one SearchContactBean: its header
 * shows the type description, and its container is filled by hand with at most three result views.
 * bindItem picks a builder for each result class (user, circle or chat group). Each builder
 * inflates a layout, fills it, colours the current keyword in the name through highlightMatches,
 * appends the view to the container and wires a tap that opens the matching screen. The keyword is
 * shared state set through setKeyword and read both while binding and when a header is tapped.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.search.SearchContactBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.organize.dynamic.OrgDynamicListActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.search.contact.item.SearchContractItemFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchContactAdapter extends CommonAdapter<SearchContactBean> {

  /**
   * Built once from the constructor's context and reused by every add*View call instead of being
   * looked up per row.
   */
  private LayoutInflater inflater;
  /**
   * Null until setKeyword is called. While it is null or empty, names are shown without
   * highlighting and a null keyword is passed on when the header is tapped.
   */
  private String keyword;

  public SearchContactAdapter(Context context, List<SearchContactBean> data) {
    super(context, R.layout.item_search_contact, data);
    inflater = LayoutInflater.from(context);
  }

  /**
   * Only stores the value. Rows already on screen keep their old highlighting until they are bound
   * again.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  /**
   * CommonAdapter calls this for each visible row; the work is delegated to bindItem.
   */
  @Override
  protected void convert(ViewHolder holder, SearchContactBean searchContactBean, int position) {
    bindItem(holder, searchContactBean, position);
  }

  protected void bindItem(ViewHolder holder, final SearchContactBean contact, final int position) {


    holder.setText(R.id.tv_search_module, contact.getTypeDec());

    boolean isHasResult = contact.getResultList() != null && !contact.getResultList().isEmpty();

    // The "more" link is visible when the list holds three or more items. For example, size 2
    // gives GONE and size 3 gives VISIBLE, even though all three are then shown.
    holder.setVisible(R.id.tv_more_result, isHasResult && contact.getResultList().size() >= 3 ? View.VISIBLE : View.GONE);

    LinearLayout itemContainer = holder.getView(R.id.ll_result_container);

    itemContainer.setVisibility(isHasResult ? View.VISIBLE : View.GONE);

    // With no results, the container is hidden and nothing below runs.
    if (!isHasResult) {
      return;
    }

    // Holders are recycled, so views appended for an earlier row must be cleared first or they
    // would pile up under this one.
    itemContainer.removeAllViews();

    // Caps the inline preview at three. A list of 5 shows 3, and a list of 2 shows 2.
    int showResultCount = Math.min(contact.getResultList().size(), 3);
    for (int i = 0; i < showResultCount; i++) {
      Object resultItem = contact.getResultList().get(i);

      // Items of any other class fall through all three branches and add nothing, so the container
      // can hold fewer views than showResultCount.
      if (resultItem instanceof UserInfoBean) {
        addUserView(itemContainer, (UserInfoBean) resultItem);
      } else if (resultItem instanceof CircleListBean) {
        addOrganizationView(itemContainer, (CircleListBean) resultItem);
      } else if (resultItem instanceof MessageItemBeanV2) {
        addChatGroupView(itemContainer, (MessageItemBeanV2) resultItem);
      }
    }

    // The keyword field is read when the tap happens, not when the row is bound, so the full list
    // opens with whatever keyword is current then.
    holder.setOnClickListener(R.id.tv_search_module, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SearchContractItemFragment.start(mContext, contact.getType(), keyword);
      }
    });
  }

  /**
   * 添加联系人
   */
  protected View addUserView(ViewGroup itemContainer, final UserInfoBean userInfoBean) {
      TextView tvUserName;
      TextView tvUserChineseName;
      UserAvatarView ivPortrait;

      // Inflated with no parent, so the root's layout_ attributes are not applied and the
      // container's default layout params are used when it is added below.
      View result = inflater.inflate(R.layout.item_find_some_recomment_list, null, false);

      tvUserName = (TextView) result.findViewById(R.id.tv_name);
      tvUserChineseName = (TextView) result.findViewById(R.id.tv_user_signature);
      ivPortrait = (UserAvatarView) result.findViewById(R.id.iv_headpic);

      String name;
      // The same guard appears in each add*View builder: highlightMatches runs only for a
      // non-empty keyword, otherwise the name is set as plain text.
      if (!TextUtils.isEmpty(keyword)) {
        name = userInfoBean.getName();
        tvUserName.setText(highlightMatches(keyword, name));
      } else {
        tvUserName.setText(userInfoBean.getName());
      }

      tvUserChineseName.setText(mContext.getString(R.string.china_name) + "：" + userInfoBean.getCname());

      ImageUtils.loadUserHead(userInfoBean, ivPortrait, false);

      // The view is attached before its click listener is set. bindItem ignores the returned view.
      itemContainer.addView(result);

    result.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PersonalCenterFragment.startToPersonalCenter(mContext, userInfoBean);
      }
    });
    return result;
  }

  /**
   * 添加组织
   */
  protected View addOrganizationView(ViewGroup itemContainer, final CircleListBean circleListBean) {
    TextView tvoOrgName;
    TextView tvoOrgMemberCount;
    ImageView ivOrgPortrait;

    View result = inflater.inflate(R.layout.item_search_orgization, null, false);

    tvoOrgName = (TextView) result.findViewById(R.id.tv_name);
    tvoOrgMemberCount = (TextView) result.findViewById(R.id.tv_count);
    ivOrgPortrait = (ImageView) result.findViewById(R.id.iv_headpic);

    if (!TextUtils.isEmpty(keyword)) {
      tvoOrgName.setText(highlightMatches(keyword, circleListBean.getName()));
    } else {
      tvoOrgName.setText(circleListBean.getName());
    }

    // The follower count from the circle bean fills the same member-count string that chat groups
    // use.
    tvoOrgMemberCount.setText(mContext.getString(R.string.search_group_member_count, circleListBean.getFollowers_count()));

    // A circle without a logo object passes an empty string to the loader instead of dereferencing
    // null.
    String logoUrl = circleListBean.getLogo() != null ? circleListBean.getLogo().getUrl() : "";

    ImageUtils.loadImageDefault(ivOrgPortrait, logoUrl);

    itemContainer.addView(result);

    result.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        OrgDynamicListActivity.launch(mContext, circleListBean);
      }
    });
    return result;
  }

  /**
   * 添加聊天组
   */
  protected View addChatGroupView(ViewGroup itemContainer, final MessageItemBeanV2 messageItemBeanV2) {
    TextView tvoOrgName;
    TextView tvoOrgMemberCount;
    ImageView ivOrgPortrait;
    View orgTag;

    // Reuses the organization row layout for chat groups and hides its organization tag on the
    // next lines.
    View result = inflater.inflate(R.layout.item_search_orgization, null, false);

    orgTag = result.findViewById(R.id.tv_org_tag);
    tvoOrgName = (TextView) result.findViewById(R.id.tv_name);
    tvoOrgMemberCount = (TextView) result.findViewById(R.id.tv_count);
    ivOrgPortrait = (ImageView) result.findViewById(R.id.iv_headpic);

    orgTag.setVisibility(View.GONE);

    // Element 0 of the returned array is used as the displayed name and element 1 as the image
    // source.
    String[] chatGroupNameFace = messageItemBeanV2.dealChatGroupNameFace();

    if (!TextUtils.isEmpty(keyword)) {
      tvoOrgName.setText(highlightMatches(keyword, chatGroupNameFace[0]));
    } else {
      tvoOrgName.setText(chatGroupNameFace[0]);
    }

    tvoOrgMemberCount.setText(mContext.getString(R.string.search_group_member_count, messageItemBeanV2.getChatGroupBean().getAffiliations_count()));

    // Falls back to the ico_ts_assistant mipmap as the placeholder for the group image.
    ImageUtils.loadImage(ivOrgPortrait, chatGroupNameFace[1], R.mipmap.ico_ts_assistant);

    itemContainer.addView(result);

    result.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Putting the literal first keeps the type comparison from throwing when the type is null.
        // Only the "other" type uses the extra-type launcher, with the key converted to a String.
        if ("other".equals(messageItemBeanV2.getChatGroupBean().getChatExtraBean().getType())) {
          ChatActivity.startChatActivityWithExtraType(getContext(), String.valueOf(messageItemBeanV2.getEmKey()), 2, "other");
        } else {
          ChatActivity.startChatActivity(mContext, messageItemBeanV2.getEmKey(), 2);
        }
      }
    });
    return result;
  }


  /**
   * Returns content with every literal occurrence of searchKeyword coloured. content must not be
   * null, since Pattern.matcher throws NullPointerException on null.
   */
  private SpannableStringBuilder highlightMatches(String searchKeyword, String content) {

    // Create a pattern to match the search keyword
    Pattern pattern = Pattern.compile(Pattern.quote(searchKeyword));
    Matcher matcher = pattern.matcher(content);


    SpannableStringBuilder spannableString = new SpannableStringBuilder(content);

    // Matches do not overlap: the keyword "aa" in "aaa" colours only positions 0 to 2.
    while (matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();

      // A new span object is needed for each match, because setting the same span object again on
      // a Spannable moves it instead of adding a second one.
      ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.search_result_highlight));

      // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of a match from taking on the
      // colour.
      spannableString.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return spannableString;
  }
}
