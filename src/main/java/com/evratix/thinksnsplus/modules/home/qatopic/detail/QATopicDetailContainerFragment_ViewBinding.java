/*
 * ButterKnife binding for QATopicDetailContainerFragment. The constructor looks up each required
 * view by id in the given source view and stores it in the fragment's field, and unbind clears
 * every one of those fields again. The fragment must call unbind once when its views go away; a
 * second call throws. Ids come from two R classes, the imported one and the fully qualified
 * com.evratix.thinksnsplus.R, so each view must exist under the id from the class used on its
 * line.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.UserAvatarView;

public class QATopicDetailContainerFragment_ViewBinding<T extends QATopicDetailContainerFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on null here to detect a repeated
   * call.
   */
  protected T target;

  /**
   * The annotation marks this constructor for the UI thread, where the view hierarchy is read.
   */
  @UiThread
  public QATopicDetailContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field if the id is missing from
    // source, so the layout must contain every id bound here.
    target.mFlDeleted = Utils.findRequiredView(source, R.id.fl_deleted, "field 'mFlDeleted'");
    target.mShadowView = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.shadow_view, "field 'mShadowView'");
    target.mLlTabContaner = Utils.findRequiredView(source, R.id.ll_tab_contaner, "field 'mLlTabContaner'");
    // The typed lookups also cast the found view and fail with an exception naming the field if it
    // is not of the given class, for example a view under this id that is not a UserAvatarView.
    target.mIvQaTopicSenderAvatar = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_qa_topic_sender_avatar, "field 'mIvQaTopicSenderAvatar'", UserAvatarView.class);
    target.mTvQaTopicSenderName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_qa_topic_sender_name, "field 'mTvQaTopicSenderName'", TextView.class);
    target.mIvQaTopicSenderMore = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_qa_topic_sender_more, "field 'mIvQaTopicSenderMore'", ImageView.class);
    target.mIvTopicBg = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_topic_bg, "field 'mIvTopicBg'", ImageView.class);
    target.mTvLargeTitle = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_large_title, "field 'mTvLargeTitle'", TextView.class);
    target.mTvQaDes = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_qa_des, "field 'mTvQaDes'", TextView.class);
    target.mTvContentDiscuss = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_content_discuss, "field 'mTvContentDiscuss'", TextView.class);
    target.mTvQaJoinNum = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_qa_join_num, "field 'mTvQaJoinNum'", TextView.class);
    target.mTvTabNew = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_tab_new, "field 'mTvTabNew'", TextView.class);
    target.mTvTabHot = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_tab_hot, "field 'mTvTabHot'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_title, "field 'mTvToolbarCenter'", TextView.class);
    // Bound as an ImageView, and looked up through the imported R class rather than
    // com.evratix.thinksnsplus.R.
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mTvToolbarLeft'", ImageView.class);
    target.mTvDiscuss = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_discuss, "field 'mTvDiscuss'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mVToolbarLine = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_toolbar_line, "field 'mVToolbarLine'");
    target.mRlQaDetailCoanter = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.fl_cotainer, "field 'mRlQaDetailCoanter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind is called a second time, since the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled, so the fragment holds no views after
    // unbind.
    target.mFlDeleted = null;
    target.mShadowView = null;
    target.mLlTabContaner = null;
    target.mIvQaTopicSenderAvatar = null;
    target.mTvQaTopicSenderName = null;
    target.mIvQaTopicSenderMore = null;
    target.mIvTopicBg = null;
    target.mTvLargeTitle = null;
    target.mTvQaDes = null;
    target.mTvContentDiscuss = null;
    target.mTvQaJoinNum = null;
    target.mTvTabNew = null;
    target.mTvTabHot = null;
    target.mIvRefresh = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarLeft = null;
    target.mTvDiscuss = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mVToolbarLine = null;
    target.mRlQaDetailCoanter = null;

    // Cleared last so the check above rejects any further unbind.
    this.target = null;
  }
}
