/*
 * Info tab of the personal center. It shows the user bean from its arguments at once and then asks
 * PersonInfoFragment2 for the server copy, which arrives through setUserInfo again. onCreate wires
 * the presenter's injector by hand from the app component, because this tab has no Dagger
 * component. initView must find the text and tag views before initData fills them.
 */
package com.evratix.thinksnsplus.modules.personal_center.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserTagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The info tab of a user's personal center: intro, place, tags, schools and work.
 */
public class PersonInfoFragment extends TSFragment<PersonInfoFragment2> {

    private TextView mTvIntro;
    private TextView mTvLocation;
    private TagFlowLayout mFlTags;
    private TextView mTvEdu;
    private TextView mTvWork;

    public static PersonInfoFragment newInstance(Bundle bundle) {
        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        // Each dependency is given as a lambda. A new BaseDynamicRepository or AccountRemoteSource
        // is built each time one of them is called.
        PersonInfoMembersInjector.create(appComponent::Application,
                () -> new BaseDynamicRepository(appComponent.serviceManager()),
                () -> new AccountRemoteSource(appComponent.Application()))
                .injectMembers(new PersonInfoFragment2(this));
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_person_info;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // These lookups must run before initData, because setUserInfo writes into every one of
        // these views.
        mTvIntro = rootView.findViewById(R.id.tv_intro);
        mTvLocation = rootView.findViewById(R.id.tv_location);
        mFlTags = rootView.findViewById(R.id.fl_tags);
        mTvEdu = rootView.findViewById(R.id.tv_edu);
        mTvWork = rootView.findViewById(R.id.tv_work);
    }

    @Override
    protected void initData() {
        // The bundle must carry the user under "user_info", and the bean must not be null or the
        // next lines throw.
        UserInfoBean user = getArguments().getParcelable("user_info");
        // The bean that was passed in is shown first, so the tab is not blank while the server
        // request runs.
        setUserInfo(user);
        mPresenter.getUserInfo(user.getUser_id());
    }

    public void setUserInfo(UserInfoBean user) {
        mTvIntro.setText(user.getIntro());
        mTvLocation.setText(user.getLocation());
        // Null tags become an empty list, so the adapter always gets a list.
        mFlTags.setAdapter(new UserTagAdapter(user.getTags() == null ? new ArrayList<>() : user.getTags(), getContext()));
        mTvEdu.setText(titles(user.getEdus()));
        mTvWork.setText(titles(user.getWorks()));
    }

    /**
     * Joins the experience titles with line breaks. For example, titles "A" and "B" give "A\nB",
     * and a null or empty list gives "".
     */
    private static String titles(List<ExperienceMine> experiences) {
        List<String> titles = new ArrayList<>();
        if (experiences != null) {
            for (ExperienceMine experience : experiences) {
                titles.add(experience.getTitle());
            }
        }
        return TextUtils.join("\n", titles);
    }
}
