/*
 * Loads the categories into the spinner asynchronously while the fields are filled from the
 * handed-in item, and on save builds a SendKownledgeBean from the fields. Both this page and
 * PublishChapterActivity send through the static save. It subscribes, runs the caller's action and
 * finishes the activity only on success; failures leave the page open with a toast. mCategories
 * and the spinner share indices, so the selected position picks the category id.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.utils.ShopUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Creating a knowledge item, or editing the one handed in: its title, subtitle, intro, price (yuan,
 * sent in fen), coin price and category. Saving sends it to the server; the item's detail shows it
 * again and the page closes.
 */
public class CreateKownledgeActivity extends AppCompatActivity {

    /**
     * Null for a new item; otherwise it is the item being edited, and its presence picks
     * editKownledge over addKownledge.
     */
    private KownledgeBean mKownledgeBean;
    /**
     * Filled when the categories arrive; until then it is empty and save sends no category id.
     */
    private final List<KownCategorysBean> mCategories = new ArrayList<>();
    private KownledgeRepository mKownledgeRepository;
    private EditText mEtTitle;
    private EditText mEtSubtitle;
    private EditText mEtIntro;
    private EditText mEtPrice;
    private EditText mEtScore;
    private Spinner mSpCategory;

    public static void start(Context context, KownledgeBean kownledgeBean) {
        Intent intent = new Intent(context, CreateKownledgeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_data_kownledge", kownledgeBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_kownledge);
        mKownledgeBean = getIntent().getParcelableExtra("bundle_data_kownledge");
        mKownledgeRepository = new KownledgeRepository(AppApplication.getAppComponent().serviceManager());
        mEtTitle = findViewById(R.id.et_kown_title);
        mEtSubtitle = findViewById(R.id.et_kown_subtitle);
        mEtIntro = findViewById(R.id.et_kown_intro);
        mEtPrice = findViewById(R.id.et_kown_price);
        mEtScore = findViewById(R.id.et_kown_score);
        mSpCategory = findViewById(R.id.sp_kown_category);
        if (mKownledgeBean != null) {
            mEtTitle.setText(mKownledgeBean.getTitle());
            mEtSubtitle.setText(mKownledgeBean.getSubtitle());
            mEtIntro.setText(mKownledgeBean.getIntro());
            // The stored price is turned into display text by ShopUtils before editing.
            mEtPrice.setText(ShopUtils.convertPriceToStr(this, mKownledgeBean.getPrice()));
            mEtScore.setText(String.valueOf(mKownledgeBean.getScore()));
        }
        // The spinner stays empty until this answer arrives.
        mKownledgeRepository.getKnowledgeCategories().subscribe(new BaseSubscriber<List<KownCategorysBean>>() {
            @Override
            protected void onSuccess(List<KownCategorysBean> data) {
                showCategories(data);
            }
        });
        findViewById(R.id.bt_kown_save).setOnClickListener(v -> save());
    }

    private void showCategories(List<KownCategorysBean> categories) {
        // Kept in the same order as the spinner's names so that a spinner position indexes this
        // list.
        mCategories.addAll(categories);
        List<String> names = new ArrayList<>();
        int selection = 0;
        for (KownCategorysBean category : categories) {
            // The position is taken before the name is added, so it equals the category's index: a
            // match as the third category gives 2. With no match, or for a new item, the first
            // category stays selected.
            if (mKownledgeBean != null && category.getId() == mKownledgeBean.getCategory_id()) {
                selection = names.size();
            }
            names.add(category.getName());
        }
        mSpCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        mSpCategory.setSelection(selection);
    }

    private void save() {
        String title = mEtTitle.getText().toString().trim();
        // The title is required after trimming; the other fields may be empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this, getString(R.string.kown_edit_title_empty));
            return;
        }
        SendKownledgeBean sendKownledgeBean = new SendKownledgeBean();
        sendKownledgeBean.setTitle(title);
        sendKownledgeBean.setSubtitle(mEtSubtitle.getText().toString());
        sendKownledgeBean.setIntro(mEtIntro.getText().toString());
        try {
            String price = mEtPrice.getText().toString();
            // An empty price means 0. Otherwise the yuan text is parsed as a float and converted
            // to fen, so 12.5 yuan becomes 1250 fen.
            sendKownledgeBean.setPrice(TextUtils.isEmpty(price) ? 0L : ConvertUtils.yuan2fen(Float.parseFloat(price)));
            String score = mEtScore.getText().toString();
            // The coin price must be a whole number. Text such as 1.5 fails Long.parseLong and,
            // like a bad price, stops the save with a toast.
            sendKownledgeBean.setScore(TextUtils.isEmpty(score) ? 0L : Long.parseLong(score));
        } catch (NumberFormatException e) {
            ToastUtils.showToast(this, getString(R.string.kown_edit_price_invalid));
            return;
        }
        // Without loaded categories, no category id is set.
        if (!mCategories.isEmpty()) {
            sendKownledgeBean.setCategory_id(mCategories.get(mSpCategory.getSelectedItemPosition()).getId());
        }
        // editKownledge addresses the item by its id as a string.
        Observable<KownledgeBean> send = mKownledgeBean == null ? mKownledgeRepository.addKownledge(sendKownledgeBean)
                : mKownledgeRepository.editKownledge(mKownledgeBean.getId().toString(), sendKownledgeBean);
        // Only the item's detail is told to refresh, with an empty string as the event's payload.
        save(this, send, data -> EventBus.getDefault().post("", "event_update_kownledge_detail"));
    }

    /**
     * Sends what an editor saved: on success hands the answer on and closes the editor, else shows
     * the server's message (or that the network failed).
     */
    public static <T> void save(Activity editor, Observable<T> send, Action1<T> onSaved) {
        send.subscribe(new BaseSubscriber<T>() {
            @Override
            protected void onSuccess(T data) {
                // The caller's action runs before finish, so its events are posted while the
                // editor still exists.
                onSaved.call(data);
                editor.finish();
            }

            @Override
            protected void onFailure(String message, int code) {
                // A server refusal keeps the page open and shows the server's message, so the user
                // can correct the fields and save again.
                ToastUtils.showToast(editor, message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // Any other error, such as a lost connection, gets the generic network text.
                ToastUtils.showToast(editor, editor.getString(R.string.err_net_not_work));
            }
        });
    }
}
