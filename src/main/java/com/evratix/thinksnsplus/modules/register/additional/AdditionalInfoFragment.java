/*
 * Fragment for the profile-completion form, which holds a birth-date picker, an intro editor,
 * education and work summary rows, and a Next button. In onCreate it reads an AuthBean and an
 * UpdateUserInfoTaskParams from its arguments. initData asks the presenter for education and work
 * data, and the answer arrives in setEduAndWorks, which stores the lists and redraws the tag rows.
 * The intro editor's result and the date picker both write into the shared userInfoParams, and
 * Next hands that object to the presenter. An event-bus tag re-runs the load whenever education or
 * work records change on other screens.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CompleteUserInfoBean;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.register.additional.edu.EduListActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.addedu.AddEduActivity;
import com.evratix.thinksnsplus.modules.register.additional.intro.PersonIntroActivity;
import com.evratix.thinksnsplus.modules.register.selectcircle.SelectCircleActivity;
import com.evratix.thinksnsplus.utils.ZodiacUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class AdditionalInfoFragment extends TSFragment<AdditionalInfoContract.Presenter>
        implements AdditionalInfoContract.View {
    /**
     * Argument key for the AuthBean read in onCreate and returned by getCurrentUserAuthBean.
     */
    public static final String BUNDLE_USER_AUTH = "bundle_user_auth";
    /**
     * Extra key under which the intro editor returns its text, read in onActivityResult.
     */
    public static final String BUNDLE_INTRO_TEXT = "bundle_intro_text";
    public static final String BUNDLE_EDU_LIST = "bundle_edu_list";
    public static final String BUNDLE_WORK_LIST = "bundle_work_list";


    /**
     * Request code given to the intro editor; onActivityResult handles only this one.
     */
    public static final int REQUEST_EDIT_INTRO = 10001;
    public static final int REQUEST_EDIT_EDU = 10002;
    public static final int REQUEST_EDIT_WORK = 10003;
    @BindView(R.id.tv_choose_birth)
    TextView mTvchooseBirth;

    @BindView(R.id.tv_edit_intro)
    TextView mTvEditIntro;
    @BindView(R.id.ll_edu)
    LinearLayout mLlEdu;
    @BindView(R.id.ll_flow_edu)
    LinearLayout mLlFlowEdu;
    @BindView(R.id.tv_edit_edu)
    TextView mTvEditEdu;
    @BindView(R.id.ll_work)
    LinearLayout mLlWork;
    @BindView(R.id.ll_flow_work)
    LinearLayout mLlFlowWork;
    @BindView(R.id.tv_edit_work)
    TextView mTvEditWork;

    @BindView(com.youshi8app.youshi.R.id.bt_next)
    TextView mBtNext;

    private ActionPopupWindow popWindow;
    /**
     * Latest intro text returned by the editor, also copied into userInfoParams as the bio.
     */
    private String introText;
    /**
     * Replaced wholesale by setEduAndWorks, so it can become null; refreshFlowViews and the click
     * handlers check for that.
     */
    private List<ExperienceMine> eduList = new ArrayList<>();
    private List<ExperienceMine> workList = new ArrayList<>();
    private AuthBean authBean;
    /**
     * Shared parameter object that collects the bio and birth date and is sent unchanged when Next
     * is clicked.
     */
    private UpdateUserInfoTaskParams userInfoParams;


    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_additional);
    }


    /**
     * Instance method, so the caller needs some fragment to call it on; it returns a different,
     * new fragment carrying data as its arguments and leaves the receiver unchanged.
     */
    public AdditionalInfoFragment newInstance(Bundle data) {
        AdditionalInfoFragment additionalInfoFragment = new AdditionalInfoFragment();
        additionalInfoFragment.setArguments(data);
        return additionalInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initView binds the clicks, so userInfoParams is already
        // set when any handler runs.
        if (getArguments() != null) {
            authBean = getArguments().getParcelable(BUNDLE_USER_AUTH);
            userInfoParams = getArguments().getParcelable("bundle_complete_user");
        }
    }

    @Override
    protected void initView(View rootView) {
        enableNextButton();
        bindClicks();
    }

    /**
     * Builds one label per record, using the educational title for education and the record title
     * for work, and redraws each row; a null list skips its row and leaves the old tags in place.
     */
    private void refreshFlowViews() {

        if(eduList != null) {
            String[] eduStrings = new String[eduList.size()];

            for (int i = 0; i < eduList.size(); i++)
                eduStrings[i] = eduList.get(i).getEducational().getTitle();
            fillFlowLayout(mLlFlowEdu, mTvEditEdu, eduStrings);
        }

        if(workList != null) {
            String[] workStrings = new String[workList.size()];
            for (int i = 0; i < workList.size(); i++)
                workStrings[i] = workList.get(i).getTitle();
            fillFlowLayout(mLlFlowWork, mTvEditWork, workStrings);
        }

    }

    /**
     * Clears and rebuilds the tag row each time, so repeated calls never stack duplicate tags.
     */
    private void fillFlowLayout(LinearLayout flowLayout, TextView right, String[] strings) {
        flowLayout.removeAllViews();
        flowLayout.setGravity(Gravity.RIGHT);
        // An empty array shows the no-input hint on the right-hand text view; otherwise both the
        // hint and the text are cleared so that only the tags show.
        if (strings == null  || strings.length <=0) {
            right.setHint(getString(R.string.no_input));
            right.setText("");
            return;
        } else {
            right.setText("");
            right.setHint("");
        }

        // show at most two tags, followed by an ellipsis when there are more
        int maxViewNum = strings.length > 2 ? 2 : strings.length;

        // Converting to pixels keeps the gaps consistent across screen densities: a 6dp left
        // margin between tags and 5dp by 16dp padding inside each tag.
        int margins = ConvertUtils.dp2px(getContext(), 6);
        int flowPadding = ConvertUtils.dp2px(getContext(), 5);
        int txtPadding = ConvertUtils.dp2px(getContext(), 16);

        // One LayoutParams instance is shared by every tag; it sets only a left margin so the tags
        // sit right-aligned with gaps between them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margins, 0, 0, 0);
        lp.gravity = Gravity.RIGHT;

        for (int i = 0; i < maxViewNum; i++) {
            TextView flowText = new TextView(getContext());
            flowText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_invite_gray));
            flowText.setPadding(txtPadding, flowPadding, txtPadding, flowPadding);
            flowText.setTextSize(12);
            // Labels longer than six characters are cut to their first six, so "University"
            // becomes "Univer...", while a six-character label is shown whole.
            flowText.setText(strings[i].length()>6?strings[i].substring(0, 6)+"...": strings[i]);
            flowText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            flowText.setLayoutParams(lp);
            flowLayout.addView(flowText);
        }

        // With three labels, for example, the first two become tags and this plain "..." view
        // follows them, using default layout params without the tag margin.
        if (strings.length > 2) {
            TextView flowText = new TextView(getContext());
            flowText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            flowText.setPadding(flowPadding, flowPadding, flowPadding, flowPadding);
            flowText.setText("...");
            flowLayout.addView(flowText);
        }
    }

    private void bindClicks() {
        // throttleFirst with a 1 ms window drops only clicks that arrive within the same
        // millisecond.
        RxView.clicks(mBtNext).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // userInfoParams is sent exactly as collected; its bio and birth date are set only if
            // the user edited them first.
            mPresenter.changUserInfo(userInfoParams);
        });
        RxView.clicks(mTvchooseBirth).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            showBirthPicker();
        });
        // Existing education records open the list screen with type 1; with none, the add screen
        // opens straight away.
        RxView.clicks(mLlEdu).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if(eduList != null && eduList.size()>0) {
                startEduListActivity(1, new ArrayList<CompleteUserInfoBean.ExtroInfo>(), REQUEST_EDIT_EDU);
            } else {
                startAddEduActivity(1, REQUEST_EDIT_EDU);
            }
        });
        // Same branching for work records, using type 2.
        RxView.clicks(mLlWork).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if(workList != null && workList.size()>0) {
                startEduListActivity(2, new ArrayList<CompleteUserInfoBean.ExtroInfo>(), REQUEST_EDIT_WORK);
            } else {
                startAddEduActivity(2, REQUEST_EDIT_WORK);
            }
        });
        RxView.clicks(mTvEditIntro).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

            startIntroActivity();
        });
    }

    /**
     * Sends the type and the given ExtroInfo list under bundle keys; because it uses plain
     * startActivity, no result reaches onActivityResult, and the fragment reloads through the
     * event-bus subscriber instead.
     */
    private void startEduListActivity(int eduType, ArrayList<CompleteUserInfoBean.ExtroInfo> eduList, int request) {
        Intent intent= new Intent(getContext(),EduListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundle_data_list", eduList);
        bundle.putInt("bundle_type", eduType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the add screen with only the type (1 education, 2 work, as the callers pass it).
     */
    private void startAddEduActivity(int eduType, int request) {
        Intent intent = new Intent(getActivity(), AddEduActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_type", eduType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The string payload is ignored; any event with this tag triggers a fresh presenter load,
     * which ends in setEduAndWorks.
     */
    @Subscriber(tag = "event_update_edu_work_experience")
    private void updateSchoolBean(String i) {
        initData();
    }
    private void startIntroActivity() {

        // Passes the current intro text so the editor opens pre-filled; because it starts from the
        // activity, the result goes to AddtionalInfoActivity, which forwards it here.
        PersonIntroActivity.start(mActivity, 0, mTvEditIntro.getText().toString(), REQUEST_EDIT_INTRO);
    }

    @Override
    protected void initData() {
        // Asynchronous request; the lists and tag rows update only when the presenter calls
        // setEduAndWorks.
        mPresenter.getEduInfo();
    }

    @Override
    protected boolean useEventBus() {
        // Turns on the base class's event-bus use, which the tagged subscriber above relies on.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or data-less results leave the intro, the bio and the label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_INTRO:
                    if (data != null) {
                        introText = data.getStringExtra(BUNDLE_INTRO_TEXT);
                        mTvEditIntro.setText(introText);
                        // Keeps the outgoing parameters in step with the visible intro text.
                        userInfoParams.setBio(introText);
                        enableNextButton();
                    }
                    break;

            }
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_additional_info;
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
    public void showErrorTips(String message) {

    }

    @Override
    public void checkNameSuccess(ThridInfoBean mThridInfoBean, String mThridType) {

    }

    @Override
    public void loginSuccess() {
        // Page type 0 is passed to SelectCircleActivity under the bundle_page_type key.
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_page_type", 0);
        SelectCircleActivity.start(getContext(), bundle);
    }

    @Override
    public AuthBean getCurrentUserAuthBean() {

        // Null when the arguments carried no AuthBean.
        return authBean;
    }

    @Override
    public void registerSuccess(AuthBean authBean) {

    }

    @Override
    public void setLogining() {

    }

    @Override
    public void abortLogining() {

    }

    @Override
    public void setEduAndWorks(UserInfoBean userInfo) {
        // The lists may come back null; refreshFlowViews then skips that row.
        eduList = userInfo.getEdus();
        workList = userInfo.getWorks();
        refreshFlowViews();
        enableNextButton();
    }

    private void enableNextButton() {
        // Enables the button without any check, so Next is always available once the view is
        // created.
        mBtNext.setEnabled(true);
    }

    private void showBirthPicker() {
        final Calendar endDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so these bounds are 1 January 1960 and 31 December
        // 2020.
        startDate.set(1960, 0, 1);
        endDate.set(2020, 11, 31);
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted once for display, as the constellation returned by
                // ZodiacUtil, and once for storage, so a pick of 1990-03-25 stores the string
                // "1990-03-25" through setConstellation.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                mTvchooseBirth.setText(ZodiacUtil.date2Constellation(sdf.format(date)));
                userInfoParams.setConstellation(sdf.format(date));
                enableNextButton();
            }
        }).setRangDate(startDate, endDate).build().show();
    }


    @Override
    public void onDestroyView() {
        // Dismissed before the base class destroys the view, so the popup does not outlive the
        // window it is attached to.
        dismissPop(popWindow);
        super.onDestroyView();
    }

}
