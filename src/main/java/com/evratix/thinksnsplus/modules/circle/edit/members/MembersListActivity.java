/*
 * Shows a circle's members in a five-column grid. onCreate reads the circle from the intent, sets
 * its name as the title, and makes one repository request. The result is appended to mMembers, the
 * list the adapter draws from. The request's subscription is kept so onDestroy can stop it.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * All the members of a circle, as the server lists them.
 */
public class MembersListActivity extends AppCompatActivity {

    /**
     * Extra key under which start stores the circle and onCreate reads it back.
     */
    private static final String BUNDLE_CIRCLE = "circle";

    private final List<UserInfoBean> mMembers = new ArrayList<>();
    private Subscription mSubscription;

    public static void start(Context context, CircleListBean circle) {
        // The cast selects the Parcelable putExtra overload, matching the getParcelableExtra read
        // in onCreate.
        context.startActivity(new Intent(context, MembersListActivity.class)
                .putExtra(BUNDLE_CIRCLE, (Parcelable) circle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_members);
        CircleListBean circle = getIntent().getParcelableExtra(BUNDLE_CIRCLE);
        setTitle(circle.getName());
        RecyclerView members = findViewById(R.id.rv_members);
        members.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter holds mMembers itself, so adding to that list and notifying is enough to
        // show new rows.
        members.setAdapter(new CommonAdapter<UserInfoBean>(this, R.layout.item_circle_member_circle_info, mMembers) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean member, int position) {
                ImageUtils.loadUserHead(member, holder.getView(R.id.iv_head_icon), false);
                holder.setText(R.id.tv_name, member.getName());
            }
        });
        // The repository is built here from the app component's service manager rather than
        // injected; the three further arguments are passed as null.
        mSubscription = new BaseCircleRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .getCircleMembers(circle.getId(), null, null, null)
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        // Results are appended to a list that starts empty, since each screen
                        // makes only this one request.
                        mMembers.addAll(data);
                        members.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before teardown keeps a late response from touching the destroyed adapter.
        mSubscription.unsubscribe();
        super.onDestroy();
    }
}
