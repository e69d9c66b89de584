/*
 * Renders UserTagBean items as tag views for a flow layout. getView delegates to createTagView,
 * which inflates a TextView from item_userinfo_tags, picks its background from the
 * circleBackground flag, and sets the tag name as its text.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UserTagAdapter extends TagAdapter<UserTagBean> {

    protected Context context;
    protected final LayoutInflater inflater;
    /**
     * Fixed at construction. The two-argument constructor leaves it false, which gives each tag
     * the item_react_bg_gray background.
     */
    protected boolean circleBackground = false;

    public UserTagAdapter(List<UserTagBean> data, Context context) {
        super(data);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public UserTagAdapter(List<UserTagBean> data, Context context, boolean circle) {
        super(data);
        inflater = LayoutInflater.from(context);
        this.circleBackground = circle;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, UserTagBean tag) {
        View tv = createTagView(parent, position, tag);
        return tv;
    }

    /**
     * Inflated with attachToRoot false so that the layout adds the view itself. The layout root
     * must be a TextView, or the cast throws ClassCastException. For example, with circle true
     * every tag gets shape_default_radus_circle_gray, and with false it gets item_react_bg_gray.
     */
    public View createTagView(FlowLayout parent, int position, UserTagBean tag){
        TextView tv = (TextView) inflater.inflate(R.layout.item_userinfo_tags,
                parent, false);
        if(circleBackground){
            tv.setBackgroundResource(R.drawable.shape_default_radus_circle_gray);
        }else{
            tv.setBackgroundResource(R.drawable.item_react_bg_gray);
        }
        tv.setText(tag.getTagName());
        return tv;
    }
}
