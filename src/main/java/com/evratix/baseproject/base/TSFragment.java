/*
 * Builds every page's view in code. onCreateView stacks, in a vertical LinearLayout, an optional
 * status bar spacer, the title bar with a 1px divider, and a FrameLayout body that holds the
 * subclass's layout plus an optional shadow, bottom input and loading cover, each chosen by a
 * boolean hook. onViewCreated then binds ButterKnife and calls initView and initData, in that
 * order. The fragment owns the current snackbar and tip popup and clears both in onDestroyView,
 * together with the ButterKnife bindings, while mDestroyView ends every stream wrapped by
 * bindToLifecycle. EventBus registration lasts from onCreate to onDestroy.
 */
package com.evratix.baseproject.base;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trycatch.mysnackbar.Prompt;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A page: an optional status bar placeholder and title bar over the body layout, which the
 * subclass fills in initView and initData. Messages show as a snackbar or a toast.
 */
public abstract class TSFragment<P extends IBasePresenter> extends BaseFragment<P> implements IBaseView<P> {

    /**
     * These stay null when showToolbar is false, which is why every setter below checks them
     * first.
     */
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    /**
     * Exists only when both setUseSatusbar and setUseStatusView return true.
     */
    protected View mStatusPlaceholderView;
    protected SystemConfigBean mSystemConfigBean;
    /**
     * The inflater that onCreateView was given, kept so subclasses can use it.
     */
    protected LayoutInflater mLayoutInflater;
    /**
     * Asks for runtime permissions; set when usePermisson is true.
     */
    protected RxPermissions mRxPermissions;
    /**
     * The page's refresh mark, where its layout has one (R.id.iv_refresh).
     */
    protected ImageView mIvRefresh;
    /**
     * The input over the page's bottom; set when setUseInputCommentView is true.
     */
    protected InputLimitView mIlvComment;
    /**
     * The concrete subclass's simple name, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * The single confirm or notice popup: showing another one dismisses it first, and
     * onDestroyView closes it.
     */
    private ActionPopupWindow mTipPopupWindow;

    /**
     * The progress view from the title bar layout; it is null without a title bar.
     */
    private View mToolbarLoading;
    /**
     * The loading cover. Its child 0 is the ProgressBar and child 1 the retry text, and
     * setLoadingViewHolderClick depends on that order.
     */
    private View mCenterLoadingView;
    private View mShadowView;
    /**
     * At most one snackbar exists at a time; showSnack dismisses the old one before it makes a new
     * one.
     */
    private Snackbar mSnackbar;
    private Unbinder mUnbinder;
    /**
     * Emits once in each onDestroyView. A PublishSubject replays nothing, so a stream bound after
     * that emission runs until the next view is destroyed.
     */
    private final PublishSubject<Object> mDestroyView = PublishSubject.create();

    /**
     * Inflated with the body as its parent but not attached, so the layout params from its XML are
     * kept when it is added.
     */
    protected abstract int getBodyLayoutId();

    /**
     * Runs after ButterKnife has bound the view, so bound fields are already set here.
     */
    protected void initView(View rootView) {
    }

    /**
     * Runs right after initView, and again when the retry prompt from setLoadingViewHolderClick is
     * tapped.
     */
    protected void initData() {
    }

    /**
     * Returning false leaves all the title bar fields null and drops the divider as well.
     */
    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    /**
     * True to lay the page out under a see-through status bar.
     */
    protected boolean setUseSatusbar() {
        return false;
    }

    /**
     * True to keep the status bar's height free at the top of a page laid out under it.
     */
    protected boolean setUseStatusView() {
        return true;
    }

    /**
     * True for dark status bar icons on a light page.
     */
    protected boolean setStatusbarGrey() {
        return false;
    }

    /**
     * True to receive the events the page subscribes to, while it exists.
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * True when the page asks for runtime permissions.
     */
    protected boolean usePermisson() {
        return false;
    }

    /**
     * True to cover the body with a loading view until closeLoadingView.
     */
    protected boolean setUseCenterLoading() {
        return false;
    }

    /**
     * True to put a dimming shadow over the body, shown with showShadowView.
     */
    protected boolean setUseShadowView() {
        return false;
    }

    /**
     * True to have an input over the page's bottom (mIlvComment), shown with showCommentView; its
     * send button calls onSendClick.
     */
    protected boolean setUseInputCommentView() {
        return false;
    }

    /**
     * True when the page shows a view of its own once a reward has been paid.
     */
    protected boolean setUseRewardSuccessView() {
        return false;
    }

    /**
     * Hides only the shadow and leaves the bottom input showing; showCommentView(false) is what
     * hides both.
     */
    protected void onShadowViewClick() {
        showShadowView(false);
    }

    /**
     * The title bar's background color resource.
     */
    protected int setToolBarBackgroud() {
        return android.R.color.white;
    }

    /**
     * An empty string leaves the button without text; an icon from setLeftImg still shows.
     */
    protected String setLeftTitle() {
        return "";
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setRightTitle() {
        return "";
    }

    /**
     * The left button's icon resource, 0 for none.
     */
    protected int setLeftImg() {
        return 0;
    }

    /**
     * The right button's icon resource, 0 for none.
     */
    protected int setRightImg() {
        return 0;
    }

    /**
     * By default the left button backs out of the page.
     */
    protected void setLeftClick() {
        onBackPressed();
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void setRightClick() {
    }

    protected void setRightLeftClick() {
    }

    /**
     * Back from this page: closes its activity.
     */
    public void onBackPressed() {
        // When mActivity is null, nothing happens.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RxPermissions is built from the host activity, which getActivity returns from onCreate
        // onwards.
        if (usePermisson()) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        if (useEventBus()) {
            // Registration lasts the fragment's whole life, not just its view's. onDestroy
            // unregisters under the same check, so useEventBus must give the same answer both
            // times.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (setUseSatusbar()) {
            // The translucent flag goes on the activity's window, not on this view, so it stays
            // for as long as that window lives.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (setUseStatusView()) {
                mStatusPlaceholderView = new View(getContext());
                mStatusPlaceholderView.setBackgroundResource(setToolBarBackgroud());
                // A spacer as tall as the status bar, in the title bar's colour, so the page's
                // content starts below the bar.
                root.addView(mStatusPlaceholderView, ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            }
        }
        // Dark status bar icons exist only from API 23 (M), so older devices keep the default
        // light icons.
        if (setStatusbarGrey() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getActivity().getWindow().getDecorView();
            // ORing keeps the flags already set, such as the layout flags that TSActivity may have
            // added.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (showToolbar()) {
            root.addView(createToolbar(inflater, root));
            if (showToolBarDivider()) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0xFFEDEDED);
                root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
        }
        FrameLayout body = new FrameLayout(getContext());
        // The body layout goes in first, so the shadow, input and loading cover added after it
        // draw on top of it, in that order.
        body.addView(inflater.inflate(getBodyLayoutId(), body, false));
        if (setUseShadowView()) {
            mShadowView = new View(getContext());
            // Translucent black, hidden until showShadowView(true), and tapping it calls
            // onShadowViewClick.
            mShadowView.setBackgroundColor(0x66000000);
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnClickListener(v -> onShadowViewClick());
            body.addView(mShadowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (setUseInputCommentView()) {
            mIlvComment = new InputLimitView(getContext());
            mIlvComment.setVisibility(View.GONE);
            mIlvComment.setOnSendClickListener(this::onSendClick);
            // Pinned to the bottom of the body, over the content and over the shadow.
            body.addView(mIlvComment, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (setUseCenterLoading()) {
            // Visible from the start and added last, so it covers the whole body and takes its
            // taps until closeLoadingView runs.
            mCenterLoadingView = createCenterLoadingView();
            body.addView(mCenterLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Weight 1 with a height of 0 lets the body fill whatever the spacer, title bar and
        // divider leave.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // showSnack anchors its snackbars to this view and does nothing while it is null.
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view built above, so ButterKnife finds the ids of the body layout and the
        // title bar.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Emitted first, so bound streams stop before the views they might touch are unbound.
        mDestroyView.onNext(null);
        dismissSnackBar();
        dismissPop(mTipPopupWindow);
        // Nulled after unbinding, because ButterKnife throws when it is asked to unbind the same
        // bindings twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This is the same check as in onCreate, so only a registered fragment is unregistered.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Ends a stream when this page's view goes.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Meant for compose: takeUntil completes the stream downstream and unsubscribes upstream
        // as soon as mDestroyView emits.
        return observable -> observable.takeUntil(mDestroyView);
    }

    private View createToolbar(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with a parent for its layout params but not attached; onCreateView adds it.
        View toolbar = inflater.inflate(getToolBarLayoutId(), parent, false);
        toolbar.setBackgroundResource(setToolBarBackgroud());
        initDefaultToolBar(toolbar);
        return toolbar;
    }

    /**
     * The title bar's layout; it holds the views of toolbar_ts, by their ids.
     */
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_ts;
    }

    /**
     * The text of the button left of the right one.
     */
    protected String setRightLeftTitle() {
        return "";
    }

    /**
     * Finds the title bar's views in toolbar and sets them up.
     */
    protected void initDefaultToolBar(View toolbar) {
        // All four button ids must be in the layout, because the lines below use these fields with
        // no null check.
        mToolbarLeft = toolbar.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolbar.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolbar.findViewById(R.id.tv_toolbar_right);
        mToolbarRightLeft = toolbar.findViewById(R.id.tv_toolbar_right_left);
        mToolbarLoading = toolbar.findViewById(R.id.pb_toolbar_loading);
        mToolbarLeft.setText(setLeftTitle());
        mToolbarCenter.setText(setCenterTitle());
        mToolbarRight.setText(setRightTitle());
        mToolbarRightLeft.setText(setRightLeftTitle());
        // The icons are set after the texts; setIcon makes a button visible when it gets an icon.
        setToolBarLeftImage(setLeftImg());
        setToolBarRightImage(setRightImg());
        mToolbarLeft.setOnClickListener(v -> setLeftClick());
        mToolbarRight.setOnClickListener(v -> setRightClick());
        mToolbarRightLeft.setOnClickListener(v -> setRightLeftClick());
    }

    private View createCenterLoadingView() {
        FrameLayout holder = new FrameLayout(getContext());
        holder.setBackgroundColor(getColor(android.R.color.white));
        // Clickable, so that taps on the cover do not reach the list underneath.
        holder.setClickable(true);
        // The ProgressBar is added first and the retry text second; the index lookups in
        // setLoadingViewHolderClick rely on that order.
        ProgressBar progressBar = new ProgressBar(getContext());
        holder.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView retry = new TextView(getContext());
        retry.setText(R.string.ts_load_error_retry);
        retry.setVisibility(View.GONE);
        holder.addView(retry, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return holder;
    }

    /**
     * Shows the small loading sign in the title bar, beside the left button.
     */
    protected void showLeftTopLoading() {
        if (mToolbarLoading != null) {
            mToolbarLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLeftTopLoading() {
        if (mToolbarLoading != null) {
            mToolbarLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the loading view off the body.
     */
    protected void closeLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the loading view into a retry prompt after a failed load: a tap shows the loading
     * view again and loads the data anew.
     */
    protected void setLoadingViewHolderClick() {
        if (mCenterLoadingView == null) {
            return;
        }
        // Relies on createCenterLoadingView's child order: 0 is the progress bar, 1 the retry
        // text.
        ViewGroup holder = (ViewGroup) mCenterLoadingView;
        View progressBar = holder.getChildAt(0);
        View retry = holder.getChildAt(1);
        holder.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        retry.setVisibility(View.VISIBLE);
        // The listener removes itself first, so taps during the reload do not call initData again;
        // a new failure calls this method again and sets it anew.
        holder.setOnClickListener(v -> {
            holder.setOnClickListener(null);
            retry.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            initData();
        });
    }

    protected void showShadowView(boolean show) {
        if (mShadowView != null) {
            mShadowView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the bottom input (with the shadow); hiding it clears it.
     */
    protected void showCommentView(boolean show) {
        // The shadow shows and hides together with the input, and tapping the shadow alone hides
        // only the shadow.
        showShadowView(show);
        // mIlvComment exists only when setUseInputCommentView returned true; there is no null
        // check here.
        mIlvComment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Focus moves to the text field when it opens, and closing it empties the field, so
            // the next opening starts blank.
            mIlvComment.getEtContent().requestFocus();
        } else {
            mIlvComment.getEtContent().setText("");
        }
    }

    /**
     * The bottom input's send button, with the text in it.
     */
    protected void onSendClick(View v, String text) {
    }

    protected void setCenterText(String centerText) {
        if (mToolbarCenter != null) {
            mToolbarCenter.setText(centerText);
        }
    }

    protected void setCenterTextColor(int colorRes) {
        if (mToolbarCenter != null) {
            mToolbarCenter.setTextColor(getColor(colorRes));
        }
    }

    protected void setRightText(String rightText) {
        if (mToolbarRight != null) {
            mToolbarRight.setText(rightText);
        }
    }

    protected void setLeftTextColor(int colorRes) {
        if (mToolbarLeft != null) {
            mToolbarLeft.setTextColor(getColor(colorRes));
        }
    }

    protected void setStatusPlaceholderViewBackgroundColor(int colorRes) {
        if (mStatusPlaceholderView != null) {
            mStatusPlaceholderView.setBackgroundResource(colorRes);
        }
    }

    protected void setToolBarLeftImage(int iconRes) {
        setIcon(mToolbarLeft, iconRes, 0, true);
    }

    /**
     * @param tintColor the color to paint the icon in
     */
    protected void setToolBarLeftImage(int iconRes, int tintColor) {
        setIcon(mToolbarLeft, iconRes, tintColor, true);
    }

    protected void setToolBarRightImage(int iconRes) {
        setIcon(mToolbarRight, iconRes, 0, false);
    }

    protected void setToolBarRightImage(int iconRes, int tintColor) {
        setIcon(mToolbarRight, iconRes, tintColor, false);
    }

    protected void setToolBarRightLeftImage(int iconRes) {
        setIcon(mToolbarRightLeft, iconRes, 0, false);
    }

    protected void setToolBarRightLeftImage(int iconRes, int tintColor) {
        setIcon(mToolbarRightLeft, iconRes, tintColor, false);
    }

    /**
     * Puts the icon on the button's left or right side and clears the other three slots. An
     * iconRes of 0 removes the icon but leaves the visibility as it was, while a non-zero one
     * forces the button visible.
     */
    private void setIcon(TextView button, int iconRes, int tintColor, boolean left) {
        if (button == null) {
            return;
        }
        Drawable icon = null;
        if (iconRes != 0) {
            // mutate gives this button its own drawable state, so tinting it does not recolour the
            // same drawable used elsewhere, and wrap lets DrawableCompat tint it on older API
            // levels.
            icon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), iconRes).mutate());
            // tintColor is a colour value, not a resource id; 0 means no tint, so fully
            // transparent black cannot be chosen as a tint.
            if (tintColor != 0) {
                DrawableCompat.setTint(icon, tintColor);
                DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
            }
            button.setVisibility(View.VISIBLE);
        }
        // With left true the icon takes the left slot, otherwise the right slot; the intrinsic
        // bounds size it to the drawable itself.
        button.setCompoundDrawablesWithIntrinsicBounds(left ? icon : null, null, left ? null : icon, null);
    }

    protected int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Reads the system's own status_bar_height dimen and gives 0 when the system defines none, in
     * which case the spacer collapses.
     */
    private int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Closes a popup that is showing.
     */
    public void dismissPop(PopupWindow popupWindow) {
        // Safe to call with null or with a popup already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Asks to confirm an action: the tip as the action row, shown in a warning colour when asked,
     * over a cancel row. Choosing the action closes the popup and calls the listener.
     */
    protected void showDeleteTipPopupWindow(String tipStr, ActionPopupWindow.ActionPopupWindowItem1ClickListener listener, boolean isWarning) {
        // Any earlier popup is closed first, so only one is on screen and the field always points
        // at the one that is showing.
        dismissPop(mTipPopupWindow);
        mTipPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(tipStr)
                .bottomStr(getString(R.string.widget_cancel))
                .item1ClickListener(() -> {
                    // The popup is dismissed before the listener runs, so a listener that opens a
                    // new popup into mTipPopupWindow does not see that new one closed here.
                    mTipPopupWindow.dismiss();
                    listener.onItemClicked();
                })
                .bottomClickListener(() -> mTipPopupWindow.dismiss())
                .build();
        // Recolours the action row through its id tv_ppw_item1 in the popup's content view.
        if (isWarning) {
            ((TextView) mTipPopupWindow.getContentView().findViewById(R.id.tv_ppw_item1)).setTextColor(0xFFF4504D);
        }
        mTipPopupWindow.show();
    }

    /**
     * Shows a notice with a single button that closes it.
     */
    protected void showAuditTipPopupWindow(String tipStr) {
        // This replaces any confirm popup that is open, like showDeleteTipPopupWindow does.
        dismissPop(mTipPopupWindow);
        mTipPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .desStr(tipStr)
                .bottomStr(getString(R.string.widget_got_it))
                .bottomClickListener(() -> mTipPopupWindow.dismiss())
                .build();
        mTipPopupWindow.show();
    }

    /**
     * The page's view; fails before onCreateView and after onDestroyView.
     */
    public final View requireView() {
        // getView is null before onCreateView returns and after onDestroyView.
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /**
     * Tells a tourist that what they asked for needs them to log in.
     */
    protected void showLoginPop() {
        showAuditTipPopupWindow(getString(R.string.widget_login_first));
    }

    @Override
    public void showMessage(String message) {
        // Skipped when the fragment is detached or the message is null or empty.
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnack(message, Prompt.SUCCESS, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnack(message, Prompt.ERROR, Snackbar.LENGTH_SHORT);
    }

    public void showSnackWarningMessage(String message) {
        showSnack(message, Prompt.WARNING, Snackbar.LENGTH_SHORT);
    }

    /**
     * Stays until dismissSnackBar or the next message.
     */
    @Override
    public void showSnackLoadingMessage(String message) {
        // With no prompt the timeout hooks never run, and LENGTH_INDEFINITE keeps the snackbar
        // until it is dismissed or replaced.
        showSnack(message, null, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void dismissSnackBar() {
        // Nulled, so dismissing again does nothing.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
    }

    private void showSnack(String message, Prompt prompt, int duration) {
        // Skipped until onCreateView has set mRootView.
        if (mRootView == null) {
            return;
        }
        // Only one snackbar at a time. Dismissing the old one is not a timeout, so its hooks do
        // not run.
        dismissSnackBar();
        // A null message shows as an empty text.
        final String text = message == null ? "" : message;
        mSnackbar = Snackbar.make(mRootView, text, duration);
        mSnackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Only a success, error or warning message that timed out calls the hooks. A
                // swipe, a manual dismissal or a replacement by the next snackbar does not.
                if (prompt != null && event == DISMISS_EVENT_TIMEOUT) {
                    // Both hooks run, the one-argument form first.
                    snackViewDismissWhenTimeOut(prompt);
                    snackViewDismissWhenTimeOut(prompt, text);
                }
            }
        });
        mSnackbar.show();
    }

    /**
     * Called when a success, error or warning message has been shown its full time.
     */
    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
    }

    /**
     * As {@link #snackViewDismissWhenTimeOut(Prompt)}, with the message that was shown.
     */
    protected void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
    }
}
