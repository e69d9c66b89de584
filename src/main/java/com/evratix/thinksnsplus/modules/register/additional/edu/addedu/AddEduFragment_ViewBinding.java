/*
 * Finds each of the fragment's ten bound views by id under the given root and assigns it to the
 * matching field. Utils.findRequiredViewAsType throws if an id is missing or the view has another
 * type. unbind sets every field to null and forgets the target, so one binding object serves
 * exactly one bind–unbind cycle.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class AddEduFragment_ViewBinding<T extends AddEduFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddEduFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message when its view cannot be
    // found or cast.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'mTvChooseType'", TextView.class);
    target.mRlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'mRlType'", RelativeLayout.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    // tv_edit_work must be an EditText, because the fragment subscribes to its text changes. The
    // other views are cast to TextView, RelativeLayout or RecyclerView.
    target.mTvEditWork = Utils.findRequiredViewAsType(source, R.id.tv_edit_work, "field 'mTvEditWork'", EditText.class);
    target.mTvEditEdu = Utils.findRequiredViewAsType(source, R.id.tv_edit_edu, "field 'mTvEditEdu'", TextView.class);
    target.mTvChooseStart = Utils.findRequiredViewAsType(source, R.id.tv_choose_start, "field 'mTvChooseStart'", TextView.class);
    target.mTvChooseEnd = Utils.findRequiredViewAsType(source, R.id.tv_choose_end, "field 'mTvChooseEnd'", TextView.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'mTvDel'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleName = null;
    target.mTvChooseType = null;
    target.mRlType = null;
    target.mRvType = null;
    target.mTvEditWork = null;
    target.mTvEditEdu = null;
    target.mTvChooseStart = null;
    target.mTvChooseEnd = null;
    target.mTvDel = null;
    target.mTvSave = null;

    this.target = null;
  }
}
