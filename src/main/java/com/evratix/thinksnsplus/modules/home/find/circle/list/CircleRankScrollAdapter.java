/*
 * Feeds rank rows to a LimitScrollerView. Each row shows a circle's logo and a marked weekly-rank
 * line, and tapping either one opens that circle's detail screen. setRankList copies the entries
 * in. getCount and getView then read that copy, so the positions they serve follow the last list
 * that was set.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleRankScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

    private Context context;
    private String title;
    /**
     * Holds a private copy of the entries. setRankList clears it and then copies the caller's list
     * in, so later edits to the caller's list do not change what is shown.
     */
    private List<CircleRankListBean> rankList = new ArrayList<>();

    public CircleRankScrollAdapter(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void setRankList(List<CircleRankListBean> rankList) {
        this.rankList.clear();
        this.rankList.addAll(rankList);
    }

    @Override
    public int getCount() {
        return rankList == null ? 0 : rankList.size();
    }

    @Override
    public View getView(int position) {
        // Inflates a new view on every call; no existing view is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.find_limit_mycircle_scroller_item, null, false);
        ImageView mIvHead = (ImageView) view.findViewById(R.id.iv_head);
        TextView mTvName = (TextView) view.findViewById(com.bigkoo.pickerview.R.id.tv_name);

        CircleRankListBean circleRankListBean = rankList.get(position);
        // Tags the view with its bean, so code that holds only the view can get the entry back.
        view.setTag(circleRankListBean);
        // 处理头像
        int headSize = context.getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size);
        int borderSize = context.getResources().getDimensionPixelSize(R.dimen.spacing_tiny);

        // When a topic has no logo, an empty URL is passed to the image loader.
        String logo = circleRankListBean.getTopic().getLogo() == null ? "" : circleRankListBean.getTopic().getLogo().getUrl();
        ImageUtils.loadRoundImageDefault(mIvHead, logo, borderSize, headSize, headSize);
        // 处理文字内容
        String nickName = circleRankListBean.getTopic().getName();
        // Names longer than six characters are cut to the first six plus "...". For example,
        // "ABCDEFGH" becomes "ABCDEF...".
        if (nickName.length() > 6) {
            nickName = nickName.substring(0, 6) + "...";
        }

        // The name and the rank are wrapped in angle brackets before the text goes to
        // FindFragment.formatMarkedText.
        mTvName.setText(FindFragment.formatMarkedText("<" + nickName + ">周榜排名<" + circleRankListBean.getRank() + ">名"));
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens the detail screen once.
        RxView.clicks(mTvName).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            CircleDetailActivity.startCircleDetailActivity(context, circleRankListBean.getTopic().getId());
        });
        RxView.clicks(mIvHead).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            CircleDetailActivity.startCircleDetailActivity(context, circleRankListBean.getTopic().getId());

        });
        return view;
    }
}
