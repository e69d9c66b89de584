/*
 * Shows a list of strings as tags, one inflated TextView per string. setTagDatas replaces the
 * whole list and triggers a redraw.
 */
package com.evratix.thinksnsplus.modules.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout, one text label each, e.g. the friend groups of a friend in the
 * contacts list.
 */
public class FlowTagAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned by the adapter: setTagDatas copies into it, so later changes to the caller's list are
     * not shown.
     */
    private final List<String> mTags = new ArrayList<>();

    public FlowTagAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows these tags in place of the ones before.
     */
    public void setTagDatas(List<String> tags) {
        mTags.clear();
        // A null list throws here, because ArrayList.addAll needs a collection; an empty list
        // simply clears the tags.
        mTags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTags.size();
    }

    @Override
    public Object getItem(int position) {
        return mTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its text changes; the cast needs item_flow_tag's root
        // to be a TextView.
        TextView tag = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false));
        tag.setText(mTags.get(position));
        return tag;
    }
}
