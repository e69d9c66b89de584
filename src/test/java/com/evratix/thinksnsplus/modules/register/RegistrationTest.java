/*
 * Tests the steps after registration, with Ann logged in as user 7 on the stub server. The account
 * form takes an avatar, names, sex and area. Its submit opens the additional info, whose Next
 * saves everything to user 7 and starts circle selection. Helpers seed schools, experiences and
 * experience types on the server. They also open each screen the way its caller would, through
 * caller() and opened. Pickers and popups are driven through Robolectric shadows, and waitFor
 * covers every background load.
 */
package com.evratix.thinksnsplus.modules.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.register.additional.AddtionalInfoActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.EduListActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.addedu.AddEduActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school.SchoolListActivity;
import com.evratix.thinksnsplus.modules.register.additional.intro.PersonIntroActivity;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoFragment;
import com.evratix.thinksnsplus.modules.register.selectcircle.SelectCircleActivity;
import com.evratix.thinksnsplus.utils.ZodiacUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.rowTexts;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After registering: completing the account (avatar, nickname, Chinese name, sex, area), then the
 * additional info (birthday, intro, education and work: their list, editor and schools), whose
 * Next saves the account and offers circles.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
        // Earlier snackbars are cleared so that the checks for a tip only see this test's
        // snackbars.
        MaskRuleActivityTest.forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Taps the intro row of activity and saves text in the intro editor that it opens.
     */
    public static void editIntro(Activity activity, String text) {
        activity.findViewById(R.id.tv_edit_intro).performClick();
        // getNextStartedActivity takes the intent the tap started, and the same intent is reused
        // to route the result back.
        Intent request = shadowOf(activity).getNextStartedActivity();
        PersonIntroActivity intro = Robolectric.buildActivity(PersonIntroActivity.class, request).setup().get();
        ((EditText) intro.findViewById(R.id.et_register_intro)).setText(text);
        intro.findViewById(R.id.tv_register_intro_save).performClick();
        // Robolectric does not pass results between activities by itself, so the editor's result
        // intent is handed to the caller by hand.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
    }

    private static String avatarFile() throws Exception {
        // A new temp directory each call, so every avatar path is unique while the file name stays
        // avatar.gif, which the save test checks at the end of the uploaded URL.
        File file = new File(Files.createTempDirectory("avatar").toFile(), "avatar.gif");
        Files.write(file.toPath(), new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        return file.getPath();
    }

    private static CompleteUserInfoActivity openComplete() {
        Bundle bundle = new Bundle();
        // The form reads the current login from this bundle key, as registration would pass it.
        bundle.putParcelable(CompleteUserInfoFragment.BUNDLE_USER_AUTH, AppApplication.getInstance().getAuthRepository().getAuthBean());
        CompleteUserInfoActivity.start(caller(), bundle);
        return opened(CompleteUserInfoActivity.class);
    }

    /**
     * The photo that the photo picker hands back.
     */
    private static void pickAvatar(CompleteUserInfoActivity activity) throws Exception {
        ImageBean photo = new ImageBean();
        photo.setImgUrl(avatarFile());
        ((CompleteUserInfoFragment) activity.getContanierFragment()).getPhotoSuccess(Collections.singletonList(photo));
    }

    /**
     * The additional info as the completed account form opens it.
     */
    private static AddtionalInfoActivity openAdditional() throws Exception {
        // The fields the completed account form would pass on to the next page, so this page can
        // open without going through that form.
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        params.setName("Anna");
        params.setAvatar(avatarFile());
        params.setSex(2);
        params.setLocation("广州市");
        params.setCname("安娜");
        Bundle bundle = new Bundle();
        bundle.putParcelable(CompleteUserInfoFragment.BUNDLE_COMPLETE_USER, params);
        bundle.putParcelable(CompleteUserInfoFragment.BUNDLE_USER_AUTH, AppApplication.getInstance().getAuthRepository().getAuthBean());
        AddtionalInfoActivity.start(caller(), bundle);
        return opened(AddtionalInfoActivity.class);
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The intent is stored from inside the lambda through a one-element array. Each poll
        // consumes any intent started so far, so this waits for the first start after the tap that
        // triggers it.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private JsonObject experienceType(int kind, String name) {
        JsonObject type = new JsonObject();
        type.addProperty("kind", kind);
        type.addProperty("name", name);
        // Returns the stored row, so callers can nest it inside other records.
        return server.insert("experience_types", type);
    }

    /**
     * A school the user 7 went to, kept among its experiences and its "edus".
     */
    private void education(String school, String time) {
        JsonObject educational = new JsonObject();
        educational.addProperty("title", school);
        JsonObject experience = new JsonObject();
        experience.addProperty("user_id", 7);
        // Type 1 with an experience type of kind 1 marks this as an education rather than a work.
        experience.addProperty("type", 1);
        experience.addProperty("stime", time);
        experience.add("educational", server.insert("schools", educational));
        experience.add("experience_type", experienceType(1, "Bachelor"));
        JsonArray edus = new JsonArray();
        edus.add(server.insert("experiences", experience));
        // The same school must also sit in user 7's edus list, which the additional info and
        // education list read.
        server.find("users", 7).add("edus", edus);
    }

    /**
     * A new work's editor, opened from the additional info, with its type chosen and the company
     * filled in.
     */
    private AddEduActivity openWorkEditor() throws Exception {
        // Exactly one work type exists, which is what the wait below counts.
        experienceType(2, "Full time");
        openAdditional().findViewById(R.id.ll_work).performClick();
        AddEduActivity add = opened(AddEduActivity.class);
        RecyclerView[] types = new RecyclerView[1];
        // The types load from the server, so the chooser is tapped again until its popup lists the
        // one type.
        waitFor(() -> {
            add.findViewById(R.id.tv_choose_type).performClick();
            types[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_choose);
            return types[0].getAdapter().getItemCount() == 1;
        });
        // A RecyclerView has no child rows until it is measured and laid out, so it gets a size
        // big enough for every row.
        types[0].measure(0, 0);
        types[0].layout(0, 0, 1080, 500);
        types[0].getChildAt(0).findViewById(R.id.tv_type).performClick();
        ((EditText) add.findViewById(R.id.tv_edit_work)).setText("Acme");
        return add;
    }

    /**
     * Picks this month, years on, in the picker that the view opens; the text shown.
     */
    private static String pickMonth(AddEduActivity add, int viewId, int years) {
        add.findViewById(viewId).performClick();
        // The year wheel is the first child of the dialog's custom view.
        NumberPicker year = (NumberPicker) ((LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
        // Calling the listener by hand moves the year by years from the current value. For
        // example, -2 gives a month two years before today, and 0 keeps the current year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + years);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK button posted, so the view's text is set before it is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) add.findViewById(viewId)).getText().toString();
    }

    @Test
    public void theCompletedAccountIsSavedWithItsAvatarFromTheNextPage() throws Exception {
        CompleteUserInfoActivity activity = openComplete();
        pickAvatar(activity);
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("Anna");
        ((EditText) activity.findViewById(R.id.et_china_name)).setText("安娜");
        activity.findViewById(R.id.tv_choose_sex).performClick();
        // Choosing woman is what makes the saved sex 2.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_woman).performClick();
        TextView area = activity.findViewById(R.id.tv_choose_address);
        // the areas are read from the app's assets in the background
        waitFor(() -> {
            area.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            return area.length() > 0;
        });
        // Submitting this form opens the additional info page but does not save yet. The save
        // happens on that page's Next.
        activity.findViewById(R.id.bt_login_login).performClick();

        opened(AddtionalInfoActivity.class).findViewById(R.id.bt_next).performClick();
        assertEquals(SelectCircleActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject user = server.find("users", 7);
        assertEquals("Anna", user.get("name").getAsString());
        assertEquals("安娜", user.get("cname").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        // The area is whatever the dialog's default selection produced, so the expected value is
        // read from the screen instead of written out.
        assertEquals(area.getText().toString(), user.get("location").getAsString());
        assertTrue(user.getAsJsonObject("avatar").get("url").getAsString().endsWith("/avatar.gif"));
        // The local login must also carry the new name, not just the server.
        assertEquals("Anna", AppApplication.getInstance().getAuthRepository().getAuthBean().getUser().getName());
    }

    @Test
    public void theAccountFormAsksForAnAvatarThenANickname() throws Exception {
        CompleteUserInfoActivity activity = openComplete();
        TextView tip = activity.findViewById(R.id.tv_error_tip);
        // With nothing filled in, the first missing field reported is the avatar.
        activity.findViewById(R.id.bt_login_login).performClick();
        assertEquals(activity.getString(R.string.complete_account_error_head), tip.getText().toString());
        pickAvatar(activity);
        Thread.sleep(2); // the button lets one tap a millisecond through
        activity.findViewById(R.id.bt_login_login).performClick();
        assertEquals(activity.getString(R.string.complete_account_error_name), tip.getText().toString());
        // Neither failed submit may have opened the next page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theAdditionalInfoShowsTheSchoolsAndSendsTheBirthdayAndIntro() throws Exception {
        education("PKU", "2010/09-2014/06");
        AddtionalInfoActivity activity = openAdditional();
        LinearLayout schools = activity.findViewById(R.id.ll_flow_edu);
        // The school row appears only after the user's edus arrive from the server.
        waitFor(() -> schools.getChildCount() == 1);
        assertEquals("PKU", ((TextView) schools.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.tv_choose_birth).performClick();
        // Confirms the birthday picker at its starting values.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        editIntro(activity, "I like running");
        assertEquals("I like running", ((TextView) activity.findViewById(R.id.tv_edit_intro)).getText().toString());

        activity.findViewById(R.id.bt_next).performClick();
        assertEquals(SelectCircleActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject user = server.find("users", 7);
        assertEquals("I like running", user.get("intro").getAsString());
        // the wheels start at today, after the picker's range, which ends in 2020; the label is the sign
        String birthday = user.get("constellation").getAsString();
        assertTrue(birthday.startsWith("2020-"));
        // The label is the sign computed from the saved date, not the date itself.
        assertEquals(ZodiacUtil.date2Constellation(birthday), ((TextView) activity.findViewById(R.id.tv_choose_birth)).getText().toString());
    }

    @Test
    public void theEducationListShowsTheSchoolsAndOneOpenedFromItIsDeleted() throws Exception {
        education("PKU", "2010/09-2014/06");
        AddtionalInfoActivity additional = openAdditional();
        // Waiting for the school row ensures the edus have loaded; with a school present, the
        // education row opens the list rather than the editor.
        waitFor(() -> ((LinearLayout) additional.findViewById(R.id.ll_flow_edu)).getChildCount() == 1);
        additional.findViewById(R.id.ll_edu).performClick();
        EduListActivity list = opened(EduListActivity.class);
        assertEquals(Arrays.asList("PKU"), rowTexts(list, R.id.tv_title));
        assertEquals(Arrays.asList("2010/09-2014/06"), rowTexts(list, R.id.tv_time));

        RecyclerView rows = list.getContanierFragment().getView().findViewById(R.id.swipe_target);
        // The edit button on the only row opens the editor filled with that school.
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddEduActivity edit = opened(AddEduActivity.class);
        assertEquals("PKU", ((TextView) edit.findViewById(R.id.tv_edit_edu)).getText().toString());
        edit.findViewById(R.id.bt_del).performClick();
        waitFor(edit::isFinishing);
        assertTrue(server.collection("experiences").isEmpty());
        // Deleting must remove both the experience record and the entry in the user's edus.
        assertEquals(0, server.find("users", 7).getAsJsonArray("edus").size());
    }

    @Test
    public void theEducationRowOpensTheEditorWhenTheServerSendsNoEducationList() throws Exception {
        JsonObject work = new JsonObject();
        work.addProperty("title", "Acme");
        JsonArray works = new JsonArray();
        works.add(work);
        server.find("users", 7).add("works", works);
        // A null edus with a non-empty works list. Waiting for the work row proves the user
        // loaded, and the education row must then go straight to the editor.
        server.find("users", 7).add("edus", JsonNull.INSTANCE);
        AddtionalInfoActivity additional = openAdditional();
        waitFor(() -> ((LinearLayout) additional.findViewById(R.id.ll_flow_work)).getChildCount() == 1);
        additional.findViewById(R.id.ll_edu).performClick();
        opened(AddEduActivity.class);
    }

    @Test
    public void aNewWorkIsSavedOnTheServerAndListed() throws Exception {
        AddEduActivity add = openWorkEditor();
        // Start two years back and end this year, so the range is valid.
        String start = pickMonth(add, R.id.tv_choose_start, -2);
        String end = pickMonth(add, R.id.tv_choose_end, 0);
        add.findViewById(R.id.bt_save).performClick();
        waitFor(add::isFinishing);
        JsonObject saved = server.collection("experiences").get(0);
        assertEquals("Acme", saved.get("title").getAsString());
        // The stored stime joins the two shown months with a hyphen.
        assertEquals(start + "-" + end, saved.get("stime").getAsString());
        assertEquals("Full time", saved.getAsJsonObject("experience_type").get("name").getAsString());
        // After saving, the new work shows in the education list that opens next.
        assertEquals(Arrays.asList("Acme"), rowTexts(opened(EduListActivity.class), R.id.tv_title));
    }

    @Test
    public void aWorkEndingBeforeItStartsIsRefused() throws Exception {
        AddEduActivity add = openWorkEditor();
        pickMonth(add, R.id.tv_choose_start, 0);
        // The end falls a year before the start, so saving must fail with the tip and store
        // nothing.
        pickMonth(add, R.id.tv_choose_end, -1);
        add.findViewById(R.id.bt_save).performClick();
        waitFor(() -> add.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(add.getString(R.string.tips_endtime_must_bigger_than_starttime),
                ((TextView) add.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertTrue(server.collection("experiences").isEmpty());
    }

    @Test
    public void theSchoolSearchListsMatchingSchoolsAndAnotherIsCreatedAndChosen() throws Exception {
        for (String title : new String[]{"PKU", "MIT"}) {
            JsonObject school = new JsonObject();
            school.addProperty("title", title);
            server.insert("schools", school);
        }
        openAdditional().findViewById(R.id.ll_edu).performClick();
        AddEduActivity add = opened(AddEduActivity.class);
        add.findViewById(R.id.tv_edit_edu).performClick();
        SchoolListActivity schools = opened(SchoolListActivity.class);
        EditText words = schools.findViewById(R.id.fragment_info_search_edittext);
        words.setText("PK");
        // Only PKU contains the search words PK, so the list settles at one row.
        waitFor(() -> schools.getContanierFragment().getListDatas().size() == 1);
        assertEquals(Arrays.asList("PKU"), rowTexts(schools, R.id.tv_company));

        // No school matches Oxford, so create adds it as the third school, index 2 after PKU and
        // MIT. Create then closes the search and fills the editor's school field.
        words.setText("Oxford");
        schools.findViewById(R.id.tv_create).performClick();
        waitFor(schools::isFinishing);
        assertEquals("Oxford", server.collection("schools").get(2).get("title").getAsString());
        assertEquals("Oxford", ((TextView) add.findViewById(R.id.tv_edit_edu)).getText().toString());
    }
}
