/*
 * Runs a form that adds or edits one education or work experience, chosen by the "bundle_type"
 * argument (TYPE_EDU or TYPE_WORK). onCreate reads an optional ExperienceMine argument. If it is
 * present, initView switches to edit mode, fills the fields from it and shows the delete button.
 * initView wires clicks to a type popup, a year-month picker, the school list screen and the
 * presenter, and initData asks the presenter for experience types, which come back through
 * setExperienceTypes. Each input change reruns updateSaveEnabled. Save and delete results return
 * through saveStatus and delStatus, which show a message and, on success, finish the activity and
 * post a refresh event.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CompleteUserInfoBean;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.ExperienceType;
import com.evratix.thinksnsplus.modules.register.additional.edu.EduListActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school.SchoolListActivity;
import com.evratix.thinksnsplus.widget.popwindow.TypeChoosePopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @description 添加工作经验/教育经历的 Fragment
 */
public class AddEduFragment extends TSFragment<AddEduContract.Presenter> implements AddEduContract.View {

    /**
     * Key under which the argument bundle carries the ExperienceMine to edit. If nothing is stored
     * under it, the screen is in add mode.
     */
    public static final String BUNDLE_EXTRO_INFO = "bundle_extro_info";
    /**
     * Values of the "bundle_type" argument. getType returns one of them, and the presenter
     * forwards it to every repository call.
     */
    public static final int TYPE_EDU = 1;
    public static final int TYPE_WORK = 2;

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_choose_type)
    TextView mTvChooseType;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.tv_edit_work)
    EditText mTvEditWork;
    @BindView(R.id.tv_edit_edu)
    TextView mTvEditEdu;
    @BindView(R.id.tv_choose_start)
    TextView mTvChooseStart;
    @BindView(R.id.tv_choose_end)
    TextView mTvChooseEnd;
    @BindView(R.id.bt_del)
    TextView mTvDel;
    @BindView(R.id.bt_save)
    TextView mTvSave;

    // 时间格式
    private final String datePattern = "yyyy/MM";
    /**
     * Defaults to TYPE_EDU. onCreate overwrites it with getInt("bundle_type") whenever arguments
     * exist, which gives 0 if that key is absent.
     */
    private int fragmentType = TYPE_EDU;
    /**
     * Set by initView from whether an ExperienceMine argument arrived. It chooses the save path,
     * the toolbar title and the success and failure texts.
     */
    private boolean adding = true;// 添加
    /**
     * The entry being edited, or a blank ExperienceMine in add mode. Its id is what delete and
     * edit-save send.
     */
    private ExperienceMine experience;
    /**
     * School attached to an education entry. It is seeded from the edited entry and replaced by
     * updateSchoolBean, and its id is sent on save.
     */
    private ExperienceMine.EducationalBean educational = null; // 学校内容
    /**
     * Starts empty and is replaced by the list the presenter delivers in setExperienceTypes. Both
     * type adapters are built over it.
     */
    private List<ExperienceType> experienceTypes = new ArrayList<>();
    /**
     * Type picked in the popup, or the one matched by name in edit mode. Its id is the first
     * argument of every save call.
     */
    private ExperienceType selectedType = null;
    private CommonAdapter typeAdapter;
    /**
     * Last value passed to updateTypeArrow. Clicks on the type field, item choices and popup
     * dismissal each pass its negation.
     */
    private boolean typeListShown = false;
    private String label;
    /**
     * Rebuilt on every showTypePopup call. Item clicks in any type adapter dismiss whichever popup
     * was built last.
     */
    private TypeChoosePopupWindow typePopup;


    @Override
    protected String setCenterTitle() {
        return getString(R.string.add_edu_experience);
    }


    /**
     * Creates a separate fragment carrying the given bundle as its arguments. The instance it is
     * called on is not touched.
     */
    public AddEduFragment newInstance(Bundle bundle) {
        AddEduFragment addEduFragment = new AddEduFragment();
        addEduFragment.setArguments(bundle);
        return addEduFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before initView, so by the time the views are set up, experience is still null
            // exactly when no entry was passed in.
            experience = (ExperienceMine) getArguments().getParcelable(BUNDLE_EXTRO_INFO);
            fragmentType = getArguments().getInt("bundle_type");
        }
    }

    @Override
    protected void initView(final View rootView) {
        // Add mode swaps null for a blank ExperienceMine and hides delete. Edit mode shows delete
        // and copies the entry into the fields.
        if (experience == null) {
            adding = true;
            experience = new ExperienceMine();
            mToolbarCenter.setText(fragmentType == TYPE_EDU ? getString(R.string.add_edu_experience)
                    : getString(R.string.add_work_experience));
            mTvDel.setVisibility(View.GONE);
        } else {
            adding = false;
            mToolbarCenter.setText(fragmentType == TYPE_EDU ? getString(R.string.edit_edu_experience)
                    : getString(R.string.edit_work_experience));
            mTvDel.setVisibility(View.VISIBLE);
            fillExperience();
        }
        // The order matters. Fields are filled before updateSaveEnabled, so preloaded text counts.
        // The type field is still empty until setExperienceTypes fills it, so an edited entry
        // keeps save disabled until the types arrive.
        updateTitle();
        updateSaveEnabled();
        updateTypeArrow(typeListShown);
        bindActions();
        refreshTypeList();
    }

    /**
     * The first call builds the adapter, gives the RecyclerView a vertical LinearLayoutManager and
     * attaches it. Later calls, such as after the types load, only notify the existing adapter.
     */
    private void refreshTypeList() {
        if (typeAdapter == null) {
            typeAdapter = createTypeAdapter();
            mRvType.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvType.setAdapter(typeAdapter);
        } else {
            typeAdapter.notifyDataSetChanged();
        }
    }

    private void updateTitle() {
        // 修改名称
        mTvTitleName.setText(fragmentType == TYPE_EDU ? getString(R.string.school) :
                getString(R.string.work));
        // Only one name input is visible: a typed EditText for work, or a tappable text field for
        // education whose value comes from the school list.
        mTvEditWork.setVisibility(fragmentType == TYPE_EDU ? View.GONE : View.VISIBLE);
        mTvEditEdu.setVisibility(fragmentType == TYPE_EDU ? View.VISIBLE : View.GONE);
    }

    private void fillExperience() {
        if (fragmentType == TYPE_EDU) {
            if (experience.getEducational() != null) {
                mTvEditEdu.setText(experience.getEducational().getTitle());
            }
        } else {
            mTvEditWork.setText(experience.getTitle());
        }
        // The stored time is "start-end" in the same form the save handler builds. For example,
        // "2010/09-2014/06" splits into "2010/09" and "2014/06", and since the months use '/', the
        // only '-' is the separator.
        String[] split = experience.getStime().split("-");
        mTvChooseStart.setText(split[0]);
        mTvChooseEnd.setText(split[1]);
        // Keeping the existing school lets an edit-save send its id without the user opening the
        // school list again.
        educational = experience.getEducational();
    }

    /**
     * Builds an adapter over experienceTypes using item_type rows. Tapping a row writes its name
     * into the type field, records selectedType, rechecks save, flips the arrow state and
     * dismisses typePopup.
     */
    private CommonAdapter<ExperienceType> createTypeAdapter() {
        return new CommonAdapter<ExperienceType>(getActivity(), R.layout.item_type, experienceTypes) {

            @Override
            protected void convert(ViewHolder holder, final ExperienceType bean, int position) {
                bindType(holder, bean, position);
            }

            protected void bindType(ViewHolder holder, final ExperienceType type, final int position) {
                holder.getTextView(R.id.tv_type).setText(type.getName());
                holder.getTextView(R.id.tv_type).setOnClickListener(v -> {
                    mTvChooseType.setText(type.getName());
                    selectedType = type;
                    updateSaveEnabled();
                    updateTypeArrow(!typeListShown);
                    typePopup.dismiss();
                });
            }
        };
    }

    /**
     * Anchors a vertical popup to the type row. It uses a new adapter over the current
     * experienceTypes and item spacing taken from spacing_big_line. Closing the popup by any means
     * flips the arrow state once more.
     */
    private void showTypePopup() {
        CommonAdapter<ExperienceType> adapter = createTypeAdapter();
        typePopup = TypeChoosePopupWindow.Builder()
                .with(mActivity)
                .adapter(adapter)
                .asVertical()
                .alpha(1f)
                .itemSpacing(mActivity.getResources()
                        .getDimensionPixelOffset(R.dimen.spacing_big_line))
                .parentView(mRlType)
                .build();
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateTypeArrow(!typeListShown);
            }
        });
        typePopup.show();
    }

    /**
     * Picks the down-pointing arrow when shown is true and the plain grey arrow otherwise.
     * setBounds is needed because setCompoundDrawables draws with the bounds it is given, and a
     * fresh drawable has none. mRvType is left GONE after either branch, because the list is shown
     * in typePopup.
     */
    private void updateTypeArrow(boolean shown) {
        if (shown) {
            mRvType.setVisibility(View.VISIBLE);
            Drawable arrow = ContextCompat.getDrawable(getContext(), R.mipmap.arrow_grey_down);
            // 设置边界
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            mTvChooseType.setCompoundDrawables(null, null, arrow, null);
        } else {
            mRvType.setVisibility(View.GONE);
            Drawable arrow = ContextCompat.getDrawable(getContext(), R.mipmap.arrow_grey);
            // 设置边界
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            mTvChooseType.setCompoundDrawables(null, null, arrow, null);
        }
        mRvType.setVisibility(View.GONE);
        // Records the new state and rechecks the save button, since the arrow change can come from
        // a type choice.
        typeListShown = shown;
        updateSaveEnabled();
    }

    private void bindActions() {
        RxView.clicks(mTvSave)
                .throttleFirst(1L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // TimeUtils.isDateOneBigger is called with the "yyyy/MM" pattern, the end text
                    // and then the start text. When it returns false, an error snackbar saying the
                    // end must be later than the start appears and nothing is sent.
                    if (!TimeUtils.isDateOneBigger(datePattern, mTvChooseEnd.getText().toString(), mTvChooseStart.getText().toString())) {
                        showSnackErrorMessage(getString(R.string.tips_endtime_must_bigger_than_starttime));
                        return;
                    } else {
                        // Joins the two field texts the way fillExperience expects, for example
                        // "2010/09" and "2014/06" become "2010/09-2014/06".
                        String time = mTvChooseStart.getText().toString() + "-" + mTvChooseEnd.getText().toString();
                        // New entries, and education entries with no school set, take this path
                        // with null as the last argument. The school id is sent only for education
                        // with a school, and the name comes from the school field or the work
                        // field.
                        if (adding || (fragmentType == TYPE_EDU && educational == null)) {
                            // 保存操作
                            mPresenter.saveExperience(selectedType.getId(),
                                    time,
                                    fragmentType == TYPE_EDU && educational != null ? educational.getId() : null,
                                    fragmentType == TYPE_EDU ? mTvEditEdu.getText().toString() : mTvEditWork.getText().toString(),
                                    null);
                        } else {
                            // Reached only when editing. For education, educational is non-null
                            // here because of the branch above, so its id can be read directly,
                            // and the existing entry id goes last.
                            mPresenter.saveExperience(selectedType.getId(),// 选中的经历类型
                                    time, // 经历时间段
                                    fragmentType == TYPE_EDU ? educational.getId() : null, // 学校信息
                                    fragmentType == TYPE_EDU ? mTvEditEdu.getText().toString() : mTvEditWork.getText().toString(), // 学校或工作名称
                                    experience.getId() // 经历 id
                            );
                        }
                    }
                });

        // Sends the id of the entry on screen. The button is visible only in edit mode, where
        // experience came from the arguments.
        RxView.clicks(mTvDel)
                .throttleFirst(1L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> mPresenter.delExprerience(experience.getId()));

        // Only the work name is typed. The school name changes through updateSchoolBean, which
        // rechecks the save button itself.
        RxTextView.textChanges(mTvEditWork).subscribe(charSequence -> updateSaveEnabled());

        // Opens the school list. updateSchoolBean receives a school under the tag
        // "event_update_school_experience".
        RxView.clicks(mTvEditEdu)
                .throttleFirst(1L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> startActivity(new Intent(getActivity(), SchoolListActivity.class)));

        // Flips the arrow state and then builds and shows a fresh popup each time the type field
        // is tapped.
        RxView.clicks(mTvChooseType)
                .throttleFirst(1L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    updateTypeArrow(!typeListShown);
                    showTypePopup();
                });

        RxView.clicks(mTvChooseStart)
                .throttleFirst(1L, TimeUnit.MILLISECONDS)
                .subscribe(
                        aVoid -> showDatePicker(1)); // 开始时间

        RxView.clicks(mTvChooseEnd)
                .throttleFirst(1L, TimeUnit.MILLISECONDS)
                .subscribe(
                        aVoid -> showDatePicker(2)); // 结束时间
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Stores the school sent under this tag and shows its title. A null bean clears educational
     * but leaves the old title on screen.
     */
    @Subscriber(tag = "event_update_school_experience")
    private void updateSchoolBean(ExperienceMine.EducationalBean bean) {
        educational = bean;
        if (educational != null) {
            mTvEditEdu.setText(educational.getTitle());
        }
        updateSaveEnabled();
    }

    @Override
    protected void initData() {
        // Starts the type request. The result, or null on failure, arrives in setExperienceTypes.
        mPresenter.getExperienceTypes();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_add_edu;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int setLeftImg() {
        return R.mipmap.ico_title_back_pink;
    }

    @Override
    public void showErrorTips(String msg) {

    }

    @Override
    public ExperienceMine getCurrentExperience() {
        return experience;
    }

    /**
     * The presenter passes this to the repository with each type, save and delete request.
     */
    @Override
    public int getType() {
        return fragmentType;
    }

    @Override
    public boolean isAdd() {
        return adding;
    }

    /**
     * On success, shows a message chosen by kind and mode. New entries also open EduListActivity
     * with an empty list. In both modes the activity then finishes and an empty string is posted
     * under "event_update_edu_work_experience". On failure, only an error message appears and the
     * form stays open.
     */
    @Override
    public void saveStatus(boolean status) {
        if (status) {
            if (fragmentType == TYPE_EDU) {
                showSnackSuccessMessage(adding ? "添加教育经历成功" : "编辑教育经历成功");
            } else {
                showSnackSuccessMessage(adding ? "添加工作经历成功" : "编辑工作经历成功");
            }
            // 跳转到经历列表页面
            if (adding) {
                startEduListActivity(fragmentType, new ArrayList<CompleteUserInfoBean.ExtroInfo>(), 10002);
            }
            getActivity().finish();
            EventBus.getDefault().post("", "event_update_edu_work_experience");
        } else {
            if (fragmentType == TYPE_EDU) {
                showSnackErrorMessage(adding ? "添加教育经历失败" : "编辑教育经历失败");
            } else {
                showSnackErrorMessage(adding ? "添加工作经历失败" : "编辑工作经历失败");
            }

        }
    }

    /**
     * Puts the list under "bundle_data_list" and the type under "bundle_type", then launches
     * EduListActivity with startActivity.
     */
    private void startEduListActivity(int type, ArrayList<CompleteUserInfoBean.ExtroInfo> data, int requestCode) {
        Intent intent = new Intent(getContext(), EduListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundle_data_list", data);
        bundle.putInt("bundle_type", type);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void delStatus(boolean status) {
        // Mirrors saveStatus. Success shows a message, finishes the activity and posts the same
        // refresh tag, and failure shows an error and keeps the form.
        if (status) {
            showSnackSuccessMessage(fragmentType == TYPE_EDU ? "删除教育经历成功" : "删除工作经历成功");
            getActivity().finish();
            EventBus.getDefault().post("", "event_update_edu_work_experience");
        } else {
            showSnackErrorMessage(fragmentType == TYPE_EDU ? "删除教育经历失败" : "删除工作经历失败");
        }
    }

    @Override
    public void setExperienceTypes(List<ExperienceType> list) {
        // Null means the request failed or threw. The message names the kind, and experienceTypes
        // keeps its previous list.
        if (list == null) {
            showSnackErrorMessage(fragmentType == TYPE_EDU ? "获取教育经历类型失败" : "获取工作经历类型失败");
        } else {
            experienceTypes = list;
            // In edit mode the entry's type is matched by name, not by id. If several types share
            // that name, the loop keeps the last match.
            if (!adding) {
                // 按名称找到当前经历的类型
                for (int i = 0; i < experienceTypes.size(); i++) {
                    if (experienceTypes.get(i).getName().equals(experience.getExperience_type().getName())) {
                        selectedType = experienceTypes.get(i);
                    }
                }
                mTvChooseType.setText(selectedType.getName());
            }
            // Attaches the adapter on the first delivery, or otherwise notifies it so the list is
            // redrawn.
            refreshTypeList();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Save is enabled only when the type text, the visible name field (school for TYPE_EDU, work
     * otherwise), the start and the end are all non-blank after trim. For example, a work name of
     * "  " keeps the button disabled.
     */
    private void updateSaveEnabled() {
        boolean contentSettled = fragmentType == TYPE_EDU ? !TextUtils.isEmpty(mTvEditEdu.getText()
                .toString().trim()) : !TextUtils.isEmpty(mTvEditWork.getText().toString().trim());
        boolean enable = !(TextUtils.isEmpty(mTvChooseType.getText().toString().trim()) || !contentSettled
                || TextUtils.isEmpty(mTvChooseStart.getText().toString().trim())
                || TextUtils.isEmpty(mTvChooseEnd.getText().toString().trim()));
        mTvSave.setEnabled(enable);
    }

    /**
     * 时间选择器
     *
     * @param type 当前的类型，1 需要选择开始时间，2，需要选择的结束时间
     */
    private void showDatePicker(final int type) {
        // Closes the soft keyboard, which the work name field may have opened, before the picker
        // is shown.
        DeviceUtils.hideSoftKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        // 时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker spans January 1960 through December of the current year plus 20. For example,
        // a current year Y allows up to December of Y+20. The day and time fields keep today's
        // values.
        startDate.set(Calendar.YEAR, 1960);
        startDate.set(Calendar.MONTH, 0);
        endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 20);
        endDate.set(Calendar.MONTH, 11);
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats with the same "yyyy/MM" pattern the save check uses, so year 2015 and
                // month 3 show as "2015/03". Then the start or end field is filled according to
                // type.
                SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
                if (type == 1) {
                    mTvChooseStart.setText(sdf.format(date));
                } else {
                    mTvChooseEnd.setText(sdf.format(date));
                }
                updateSaveEnabled(); // 是不是可以点击
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }

}
