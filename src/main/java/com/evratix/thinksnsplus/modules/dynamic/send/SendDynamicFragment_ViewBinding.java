/*
 * Looks up 25 views in an inflated layout and writes them into fields of a SendDynamicFragment,
 * then clears those same fields in unbind. The constructor does all lookups at once, so every id
 * must be present in the source view. unbind may run only once: after it, target is null and a
 * second call throws. Ids come from two R classes, so the layout must carry views under the id
 * values each class holds.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class SendDynamicFragment_ViewBinding<T extends SendDynamicFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the already-cleared marker.
   */
  protected T target;

  @UiThread
  public SendDynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing, so one
    // absent view stops the whole binding. Unqualified R here is the imported
    // com.youshi8app.youshi.R.
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.mRvTopicList = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rv_topic_list, "field 'mRvTopicList'", RecyclerView.class);
    // Plain View fields use findRequiredView with no type check; AsType lookups also fail when the
    // found view is not of the given class.
    target.mLineTopicBottom = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.line_toipic_bottom, "field 'mLineTopicBottom'");
    // Qualified ids resolve through com.evratix.thinksnsplus.R instead of the imported R.
    target.mEtDynamicTitle = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_dynamic_title, "field 'mEtDynamicTitle'", UserInfoInroduceInputView.class);
    target.mVLineTitle = Utils.findRequiredView(source, R.id.v_line_title, "field 'mVLineTitle'");
    // The content field is bound as UserInfoInroduceInputView, so the view with this id must be
    // that widget or a subclass.
    target.mEtDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
    target.mLlSendDynamic = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_send_dynamic, "field 'mLlSendDynamic'", LinearLayout.class);
    target.mTvAddTopic = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_add_topic, "field 'mTvAddTopic'", CombinationButton.class);
    target.mViewShowMoreTopic = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_show_more_topic, "field 'mViewShowMoreTopic'");
    target.mViewMoreTopic = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_more_topic, "field 'mViewMoreTopic'");
    // CombinationButton lookups require the layout view to be that custom widget.
    target.mTvAtUser = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_at_user, "field 'mTvAtUser'", CombinationButton.class);
    target.mVLineCircleTop = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_circle_top, "field 'mVLineCircleTop'");
    // The field mFlForwardContainer is looked up under the id fl_froward_content.
    target.mFlForwardContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fl_froward_content, "field 'mFlForwardContainer'", FrameLayout.class);
    target.mFlCircleContainer = Utils.findRequiredView(source, R.id.fl_circle_container, "field 'mFlCircleContainer'");
    target.mTvLocation = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'mTvScope'", TextView.class);
    // The remaining type-icon fields are checked as ImageView, except mIvChoosePaper below.
    target.mIvChooseMask = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_mask, "field 'mIvChooseMask'", ImageView.class);
    target.mIvChooseVideo = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_type_video, "field 'mIvChooseVideo'", ImageView.class);
    target.mIvChoosePhoto = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_type_photo, "field 'mIvChoosePhoto'", ImageView.class);
    target.mIvChooseLink = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_type_link, "field 'mIvChooseLink'", ImageView.class);
    // mIvChoosePaper is found as a CheckBox, so the view with this id must be a CheckBox.
    target.mIvChoosePaper = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_type_paper, "field 'mIvChoosePaper'", CheckBox.class);
    target.mLLPaper = Utils.findRequiredView(source, R.id.ll_type_paper, "field 'mLLPaper'");
    target.mLinePaper = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_paper, "field 'mLinePaper'");
    // Last two lookups, for the video title input and its divider line.
    target.mEtVideoTitle = Utils.findRequiredViewAsType(source, R.id.et_video_title, "field 'mEtVideoTitle'", UserInfoInroduceInputView.class);
    target.mLineVideor = Utils.findRequiredView(source, R.id.v_line_video, "field 'mLineVideor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to the view hierarchy, so the views are
    // not held after unbinding.
    target.mRvPhotoList = null;
    target.mRvTopicList = null;
    target.mLineTopicBottom = null;
    target.mEtDynamicTitle = null;
    target.mVLineTitle = null;
    target.mEtDynamicContent = null;
    target.mLlSendDynamic = null;
    target.mTvAddTopic = null;
    target.mViewShowMoreTopic = null;
    target.mViewMoreTopic = null;
    target.mTvAtUser = null;
    target.mVLineCircleTop = null;
    target.mFlForwardContainer = null;
    target.mFlCircleContainer = null;
    target.mTvLocation = null;
    target.mTvScope = null;
    target.mIvChooseMask = null;
    target.mIvChooseVideo = null;
    target.mIvChoosePhoto = null;
    target.mIvChooseLink = null;
    target.mIvChoosePaper = null;
    target.mLLPaper = null;
    target.mLinePaper = null;
    target.mEtVideoTitle = null;
    target.mLineVideor = null;

    // Setting target to null is what makes the check at the top fail on a later call.
    this.target = null;
  }
}
