/*
 * Wraps the custom action bar views inside an Activity's layout, finding by id the bar container,
 * five side slots, a center slot, an environment label, a divider, a background image and an
 * indicator strip. On construction every slot is hidden. When the window uses a translucent status
 * bar, the bar is made taller by the status bar height and a status strip is shown. Screens then
 * fill the slots through the getters or through the chained setMode, setTitle and add...Action
 * calls. Many setters return this for chaining, and several skip their work when a view is missing
 * from the layout.
 */
package com.taobao.ju.android.common.actionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.item.ABItemCenter;
import com.taobao.ju.android.common.item.ABItemSimple;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.android.ui.common.ActionBarMode;

/**
 * One instance per Activity. It keeps the Activity so it can query its window later.
 */
public class JuActionBar {

    private static final String TAG = JuActionBar.class.getSimpleName();

    /**
     * Outer bar view. show, hide, setGone and getHeight act on it, and it stores the long-click
     * listener as its tag.
     */
    private final View mContainer;
    private final View mContentContainer;
    private final ABItemSimple mLeft, mLeft2;
    private final ABItemSimple mRight, mRight2, mRight3;
    private final ABItemCenter mCenter;

    private Activity mActivity;
    private final TextView mTvEnvHint;//调试环境

    private JuImageView mActionbarBgImg;//ActionBar背景图

    private final View mDivider;//底部分割线
    private View mSafeWebIndicator;//页面提示的底部条

    /**
     * Any id not found in the layout leaves its field null, which the null-guarded methods
     * tolerate. initData hides every slot and sets the env label, then initView adjusts the size
     * for a translucent status bar.
     */
    public JuActionBar(Activity activity) {
        mActivity = activity;
        mContainer = activity.findViewById(R.id.jhs_ll_ju_actionbar);
        mContentContainer = activity.findViewById(R.id.jhs_ll_ju_actionbar_container);
        mLeft = new ABItemSimple(activity, R.id.jhs_rl_left, R.id.jhs_tv_left, R.id.jhs_iv_left);
        mLeft2 = new ABItemSimple(activity, R.id.jhs_rl_second_left, R.id.jhs_tv_second_left, R.id.jhs_iv_second_left);
        mRight = new ABItemSimple(activity, R.id.jhs_rl_right, R.id.jhs_tv_right, R.id.jhs_iv_right);
        mRight2 = new ABItemSimple(activity, R.id.jhs_rl_second_right, R.id.jhs_tv_second_right, R.id.jhs_iv_second_right);
        mRight3 = new ABItemSimple(activity, R.id.jhs_rl_third_right, R.id.jhs_tv_third_right, R.id.jhs_iv_third_right);
        mCenter = new ABItemCenter(activity, R.id.jhs_fl_center_view_custom, R.id.jhs_tv_center_view, R.id.jhs_iv_center_view);
        mTvEnvHint = (TextView) activity.findViewById(R.id.jhs_tv_env_hint);
        mDivider = activity.findViewById(R.id.jhs_actionbar_divider);
        mSafeWebIndicator = activity.findViewById(R.id.jhs_safe_web_line);

        mActionbarBgImg = (JuImageView) activity.findViewById(R.id.jhs_ll_ju_actionbar_real_bg_img);

        initData(activity);
        initView(activity);
    }

    /**
     * Runs only with a translucent status bar, where the window draws under the status bar. The
     * bar's height becomes jhs_height_actionbar plus the status bar height, and the status strip
     * is sized to the status bar and given a fixed tinted background. E.g. a 48px bar and a 24px
     * status bar give 72px.
     */
    private void initView(Activity activity) {
        if(isTranslucent()){
            int statusbarHeight = HardwareUtil.getStatusBarHeight(activity.getResources());
            RelativeLayout titlebar = (RelativeLayout)activity.findViewById(R.id.jhs_ll_ju_actionbar);
            if(titlebar != null){
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                	activity.getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar) + statusbarHeight);
                titlebar.setLayoutParams(layoutParams);
            }
            View statusView = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
            if(statusView != null){
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
                statusView.setLayoutParams(layoutParams);
                statusView.setBackgroundColor(Color.parseColor("#33000000"));
                statusView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置状态栏背景色
     * @param activity
     * @param color
     */
    public void setStatusBarColor(Activity activity,int color){
        // Here color is a resource id resolved through Resources, unlike the overload below that
        // takes a ready color value. Only the argument order tells the two apart.
        View statusView = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
        if(statusView != null){
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundColor(activity.getResources().getColor(color));
        }
    }
    /**
     * 设置状态栏背景色
     * @param activity
     * @param color
     */
    public void setStatusBarColor(int color, Activity activity){
        View statusView = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
        if(statusView != null){
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundColor(color);
        }
    }

    /** Dark status bar icons (for a light bar) when dark is true, light ones otherwise. */
    public void setStatusBarDarkMode(boolean dark) {
        // Reads the current system UI flags and changes only the light-status-bar bit, so other
        // flags on the decor view are kept.
        View decor = mActivity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void initData(Activity activity) {
        // 暂时默认初始状态下左右两侧几个 item 均为隐藏，切换页面之后children再显示
        mLeft.hide();
        mLeft2.hide();
        mCenter.setTextColor(activity.getResources().getColor(R.color.jhs_c_main)).hide();
        mRight.hide();
        mRight2.hide();
        mRight3.hide();
        updateEnvLabel();
    }

    public ABItemSimple getLeft() {
        return mLeft;
    }

    public ABItemSimple getLeft2() {
        return mLeft2;
    }

    public ABItemSimple getRight() {
        return mRight;
    }

    public ABItemSimple getRight2() {
        return mRight2;
    }

    public ABItemSimple getRight3() {
        return mRight3;
    }

    public ABItemCenter getCenter() {
        return mCenter;

    }

    /**
     * The older screens' (ui.common.ActionBarMode) way of setting up the bar: a mode clears the items that the
     * screen before set, and the screen then adds its title or custom view and its left and right actions.
     */
    public JuActionBar setMode(ActionBarMode mode) {
        // Only the first left and right slots are reset, so left2, right2 and right3 keep whatever
        // a previous screen set.
        mLeft.hide();
        mRight.hide();
        mCenter.setCustomView(null);
        // MODE_LEFT_CUSTOMVIEW_RIGHT switches the center to its custom-view form, and every other
        // mode shows an empty title.
        if (mode == ActionBarMode.MODE_LEFT_CUSTOMVIEW_RIGHT) {
            mCenter.showCustomView(null);
        } else {
            mCenter.showText("");
        }
        return this;
    }

    public JuActionBar setTitle(CharSequence title) {
        mCenter.showText(title);
        return this;
    }

    public JuActionBar setCustomView(View view) {
        mCenter.showCustomView(view);
        return this;
    }

    public JuActionBar addLeftAction(CharSequence text, View.OnClickListener listener) {
        mLeft.showText(text, listener);
        return this;
    }

    public JuActionBar addRightAction(CharSequence text, View.OnClickListener listener) {
        mRight.showText(text, listener);
        return this;
    }

    /**
     * Alias of addRightAction for callers that use the button naming.
     */
    public JuActionBar setRightButton(CharSequence text, View.OnClickListener listener) {
        return addRightAction(text, listener);
    }

    public JuActionBar setBackListener(View.OnClickListener listener) {
        mLeft.showBack(listener);
        return this;
    }

    public JuActionBar show(){
        if(mContainer != null){
            mContainer.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike setGone, which uses GONE.
     */
    public JuActionBar hide(){
        if(mContainer != null){
            mContainer.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public static View getActionBarView(Activity activity) {
        // Returns null when the activity is not a JuActivity or has no action bar, so callers must
        // check the result.
        if (activity instanceof JuActivity && ((JuActivity) activity).getJuActionBar() != null) {
            return ((JuActivity) activity).getJuActionBar().getActionBarView();
        }
        return null;
    }

    public View getActionBarView() {
        return mContainer;
    }

    public JuActionBar setBackgroundResource(int drawableId) {
        if(mActionbarBgImg != null){
            mActionbarBgImg.setBackgroundResource(drawableId);
            mActionbarBgImg.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public JuActionBar setBackgroundDrawable(Drawable drawable, String realUrl) {
        if(mActionbarBgImg != null){
            mActionbarBgImg.setImageDrawable(drawable);
            // GIF sources are center-cropped, and all others are stretched with FIT_XY, including
            // a null or empty url. The suffix check ignores case, so "banner.GIF" is cropped.
            mActionbarBgImg.setScaleType(StringUtil.isEmpty(realUrl) || !realUrl.toLowerCase().endsWith(".gif") ?
                    ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);//gif ? CENTER_CROP : SCALE_TYPE_FITXY
            mActionbarBgImg.setVisibility(View.VISIBLE);
        }
        return this;


    }

    /**
     * Without a url to check, the image is always stretched with FIT_XY.
     */
    public JuActionBar setBackgroundDrawable(Drawable drawable) {
        if(mActionbarBgImg != null){
            mActionbarBgImg.setImageDrawable(drawable);
            mActionbarBgImg.setScaleType(ImageView.ScaleType.FIT_XY);
            mActionbarBgImg.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public JuActionBar setBackgroundColor(int color) {
        // The color goes to both the outer container and the inner content container.
        mContainer.setBackgroundColor(color);
        mContentContainer.setBackgroundColor(color);
        return this;
    }

    public JuActionBar removeBackgroundImageView(){
        if(mActionbarBgImg != null){
            // Clears the drawable and uses GONE, so the background image takes no space until a
            // setBackground call shows it again.
            mActionbarBgImg.setImageDrawable(null);
            mActionbarBgImg.setVisibility(View.GONE);
        }
        return this;
    }
    private JuActionBar updateEnvLabel() {

        // The label text is always the run mode's name, but the label is made visible only outside
        // PRODUCTION. In PRODUCTION its visibility stays as the layout set it.
        if (mTvEnvHint != null) {
            if (EnvConfig.runMode != EnvConfig.RunMode.PRODUCTION) {
                mTvEnvHint.setVisibility(View.VISIBLE);
            }
            mTvEnvHint.setText(EnvConfig.runMode.name);
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    public void setActionbarLongClickListener(View.OnLongClickListener longClickListener) {
        // The listener is also kept as the container's tag, which is where
        // getActionbarLongClickListener reads it from.
        mContainer.setTag(longClickListener);
        mContainer.setOnLongClickListener(longClickListener);
    }

    public View.OnLongClickListener getActionbarLongClickListener() {
        Object tag = mContainer != null ? mContainer.getTag() : null;
        // A null container, or a tag that is not a long-click listener, gives null.
        tag = tag instanceof View.OnLongClickListener ? (View.OnLongClickListener) tag : null;
        return (View.OnLongClickListener) tag;
    }

    public void showSafeWebIndicator(){
        // Fades the strip in, then posts a fade-out on the container's message queue to run 3000
        // ms later. Each call posts its own fade-out.
        ViewCompat.animate(mSafeWebIndicator).alpha(1).start();
        mContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissSafeWebIndicator();
            }
        }, 3000);
    }

    public void dismissSafeWebIndicator(){
        ViewCompat.animate(mSafeWebIndicator).alpha(0).start();
    }

    public JuActionBar hideDivider(){
        mDivider.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public JuActionBar setBottomDividerVisible(int visible){
        if(mDivider != null){
            mDivider.setVisibility(visible);
        }
        return this;
    }

    public int getHeight(){

        // The height comes from resources, not from measuring the view. It is the bar dimension
        // plus the status bar height when translucent, the bar dimension alone otherwise, and 0
        // without a container. E.g. a 48px bar and a 24px status bar give 72.
        return mContainer != null ? isTranslucent() ? HardwareUtil.getStatusBarHeight(mContainer.getResources()) + mContainer.getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar) : mContainer.getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar) : 0;
    }

    public void setGone(){
        if(mContainer != null){
            mContainer.setVisibility(View.GONE);
        }
    }
    /**
     * True only from KitKat on, with an Activity whose window attributes carry
     * FLAG_TRANSLUCENT_STATUS.
     */
    private boolean isTranslucent(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mActivity != null) {//translucent status flag exists from KitKat on
            Window window = mActivity.getWindow();
            if(window != null){
                WindowManager.LayoutParams attributes = window.getAttributes();
                if(attributes != null){
                    int flags = attributes.flags;
                    int fullscreenFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    // OR-ing in the flag leaves flags unchanged exactly when that bit is already
                    // set. E.g. with flags 0b1010 and a flag bit 0b0010, the OR is 0b1010, which
                    // is equal, so the result is true.
                    boolean isTranslucent = (flags | fullscreenFlag) == flags;
                    return isTranslucent;
                }
            }
        }
        return false;
    }
}
