package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

/**
 * Stand-in for the chat UI kit's message row, in the form the code uses (the kit served is
 * AndroidX and lacks the mask and tip parts): one message of a chat list. A subclass inflates its
 * layout, finds its views, and fills them from the message in onSetUpView.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected static final String TAG = EaseChatRow.class.getSimpleName();

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected Activity activity;

    /** Told which answer the user gave to a mask request: type 1 agrees, 0 refuses. */
    public interface OnMaskRequestClickListener {
        void onMaskRequestClick(String maskRequestStr, int type);
    }

    /** Told which link of a tip message the user tapped. */
    public interface OnTipMsgClickListener {
        void onTipMsgClick(TipMsgType type);
    }

    /** What a tip message's link leads to. */
    public enum TipMsgType {
        CREATE_GROUP
    }

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        inflater = LayoutInflater.from(context);
        onInflateView();
        onFindViewById();
    }

    /** Shows the message at the position in this row. */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    /** Redraws the row for a change of the message (e.g. of its status). */
    public void updateView(EMMessage msg) {
        onViewUpdate(msg);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected void onViewUpdate(EMMessage msg) {
    }
}
