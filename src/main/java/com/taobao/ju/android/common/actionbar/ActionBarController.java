/*
 * Wraps the activity's custom action bar: the constructor finds the bar, its container, five side
 * sections, a center area, an environment hint, a divider, a safe-web line and a background image
 * by view ID, then hides every section and adapts the layout to a translucent status bar. The
 * views are looked up once, so the layout holding these IDs must already be set on the activity,
 * and any view missing then stays null for the controller's lifetime. Most setters return the
 * controller so calls can be chained. showSafeWebIndicator fades a line in and posts a
 * HideSafeWebLineTask that fades it out three seconds later.
 */
package com.taobao.ju.android.common.actionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.titlebar.ActionBarCenter;
import com.taobao.ju.android.common.titlebar.ActionBarSection;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtil;

public class ActionBarController {

    private static final String TAG = ActionBarController.class.getSimpleName();

    /**
     * 页面Activity
     */
    private Activity activity;
    /**
     * 自定义ActionBar view对象
     */
    private final View actionBarView;
    /**
     * Container behind the bar; setBackgroundColor paints it together with actionBarView, and
     * getContentContainerHeight reports its measured height.
     */
    private final View actionBarContainer;

    /**
     * 左区
     */
    private final ActionBarSection leftSection;
    private final ActionBarSection leftSecondSection;

    /**
     * 右区
     */
    private final ActionBarSection rightSection;
    private final ActionBarSection rightSecondSection;
    private final ActionBarSection rightThirdSection;

    /**
     * 中心区
     */
    private final ActionBarCenter centerSection;
    /**
     * 环境检查分支
     */
    private final TextView envHintView;

    /**
     * ActionBar下面的线
     */
    private final View actionBarDivider;

    /**
     * Indicator line shown and hidden only through alpha animation, never through visibility.
     */
    private View safeWebLine;

    /**
     * 自定义背景
     */
    private JuImageView realBackgroundImage;

    /**
     * Order matters: every section field is assigned before hideSections uses them, and the
     * translucent adjustment runs last.
     */
    public ActionBarController(Activity activity) {
        this.activity = activity;
        actionBarView = activity.findViewById(R.id.jhs_ll_ju_actionbar);
        actionBarContainer = activity.findViewById(R.id.jhs_ll_ju_actionbar_container);
        leftSection = new ActionBarSection(activity, R.id.jhs_rl_left, R.id.jhs_tv_left,
                R.id.jhs_iv_left);
        leftSecondSection = new ActionBarSection(activity, R.id.jhs_rl_second_left, R.id.jhs_tv_second_left,
                R.id.jhs_iv_second_left);
        rightSection = new ActionBarSection(activity, R.id.jhs_rl_right, R.id.jhs_tv_right,
                R.id.jhs_iv_right);
        rightSecondSection = new ActionBarSection(activity, R.id.jhs_rl_second_right, R.id.jhs_tv_second_right,
                R.id.jhs_iv_second_right);
        rightThirdSection = new ActionBarSection(activity, R.id.jhs_rl_third_right, R.id.jhs_tv_third_right,
                R.id.jhs_iv_third_right);

        centerSection = new ActionBarCenter(activity, R.id.jhs_fl_center_view_custom,
                R.id.jhs_tv_center_view, R.id.jhs_iv_center_view);

        envHintView = (TextView) activity.findViewById(R.id.jhs_tv_env_hint);

        actionBarDivider = activity.findViewById(R.id.jhs_actionbar_divider);

        safeWebLine = activity.findViewById(R.id.jhs_safe_web_line);
        realBackgroundImage = (JuImageView) activity.findViewById(R.id.jhs_ll_ju_actionbar_real_bg_img);

        hideSections(activity);
        // 应用透明样式
        applyTranslucentLayout(activity);

    }


    /**
     * 应用actionbar的透明样式
     */
    private void applyTranslucentLayout(Activity activity) {
        // 如果应用了透明通知栏就对actionbar样式进行对应的更改
        if(isTranslucent()){
            // 获取statusbar的高度
            int statusBarHeight = DisplayUtils.getStatusBarHeight(activity.getResources());
            // Looks up the same ID as actionBarView again, this time as a RelativeLayout; its
            // parent must accept FrameLayout params, since those are what it gets.
            RelativeLayout actionbar_layout = (RelativeLayout) activity.findViewById(R.id.jhs_ll_ju_actionbar);
            if(actionbar_layout != null ){
                // Height is the bar dimension plus the status bar, e.g. a 144 px bar and a 72 px
                // status bar give 216 px; the new params object replaces any margins from the
                // layout XML.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar) + statusBarHeight);
                actionbar_layout.setLayoutParams(layoutParams);
            }


            // 获取statusbar
            View statusbar = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
            if(statusbar != null){
                // The status strip inside the bar gets exactly the status bar height, so the bar
                // content sits below the system status icons.
                RelativeLayout.LayoutParams statusbarlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusbar.setLayoutParams(statusbarlayoutParams);
                // 改变statusbar的颜色的透明度
                statusbar.setBackgroundColor(Color.parseColor("#33000000"));
                statusbar.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * 设置状态栏的颜色
     */
    public void setStatusBarColor(Activity activity, int colorId) {
        // 获取statusbar
        View statusbar = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
        // colorId here is a color resource ID resolved through the resources; the overload with
        // swapped parameters takes an already resolved ARGB value, and only the argument order
        // tells them apart.
        if (statusbar != null) {
            statusbar.setVisibility(View.VISIBLE);
            statusbar.setBackgroundColor(activity.getResources().getColor(colorId));
        }
    }


    /**
     * 设置状态栏的颜色
     */
    public void setStatusBarColor(int colorId, Activity activity) {
        // 获取statusbar
        View statusbar = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
        // colorId is used directly as an ARGB color, not as a resource ID.
        if (statusbar != null) {
            statusbar.setVisibility(View.VISIBLE);
            statusbar.setBackgroundColor(colorId);
        }
    }


    private void hideSections(Activity activity) {
        leftSection.hide();
        leftSecondSection.hide();
        // setTextColor returns the center section itself, which lets hide be chained onto it.
        centerSection.setTextColor(activity.getResources().getColor(R.color.jhs_c_main)).hide();

        rightSection.hide();
        rightSecondSection.hide();
        rightThirdSection.hide();
        // The environment hint is refreshed here, once per construction.
        updateEnvHint();
    }


    public ActionBarSection getLeft() {
        return leftSection;
    }

    public ActionBarSection getLeft2() {
        return leftSecondSection;
    }

    public ActionBarSection getRight() {
        return rightSection;
    }

    public ActionBarSection getRight2() {
        return rightSecondSection;
    }

    public ActionBarSection getRight3() {
        return rightThirdSection;
    }

    public ActionBarCenter getCenter() {
        return centerSection;
    }


    public ActionBarController show() {
        if (actionBarView != null) {
            actionBarView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * INVISIBLE keeps the bar's space in the layout; setGone releases it instead.
     */
    public ActionBarController hide() {
        if (actionBarView != null) {
            actionBarView.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * Returns null when the activity is not a JuActivity or has no controller yet.
     */
    public static View getActionBarView(Activity activity) {
        if (activity instanceof JuActivity) {
            ActionBarController juActionBar = ((JuActivity) activity).getJuActionBar();
            if (juActionBar != null) {
                return ((JuActivity) activity).getJuActionBar().getActionBarView();
            }
        }
        return null;

    }

    /**
     * 获取自定义的actionbar总view
     */
    public View getActionBarView() {
        return actionBarView;
    }

    /**
     * 设置actionbar背景
     */
    public ActionBarController setBackgroundResource(int resoult) {
        // Sets the image view's background rather than its drawable, and makes the view visible in
        // case removeBackgroundImageView hid it.
        if (realBackgroundImage != null) {
            realBackgroundImage.setBackgroundResource(resoult);
            realBackgroundImage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置actionbar背景
     *
     * @param URL      如果是以.gif结尾，则返动图适应屏幕进行居中裁剪，
     */
    public ActionBarController setBackgroundDrawable(Drawable drawable, String URL) {
        if (realBackgroundImage != null) {
            realBackgroundImage.setImageDrawable(drawable);
            // Case-insensitive suffix test: "banner.GIF" gives CENTER_CROP, while "bg.png", null
            // or an empty URL stretch the image with FIT_XY.
            if(StringUtil.isEmpty(URL) || !URL.toLowerCase().endsWith(".gif")){
                realBackgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }else{
                realBackgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            realBackgroundImage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置actionbar背景
     */
    public ActionBarController setBackgroundDrawable(Drawable drawable) {
        if (realBackgroundImage != null) {
            realBackgroundImage.setImageDrawable(drawable);
            realBackgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
            realBackgroundImage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置actionbar背景
     */
    public ActionBarController setBackgroundColor(int color) {
        // Paints the bar and its container the same color; the background image view is left
        // untouched.
        actionBarView.setBackgroundColor(color);
        actionBarContainer.setBackgroundColor(color);
        return this;
    }

    /**
     * 清除背景图片并隐藏其view
     */
    public ActionBarController removeBackgroundImageView() {
        if (realBackgroundImage != null) {
            // Dropping the drawable releases the image reference, and GONE removes the view from
            // layout.
            realBackgroundImage.setImageDrawable(null);
            realBackgroundImage.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 环境分支提示
     */
    private ActionBarController updateEnvHint() {
        if (envHintView != null) {
            // Made visible only outside production; in production the text is still set but the
            // visibility stays as the layout declares it.
            if (EnvConfig.runMode != EnvConfig.RunMode.PRODUCTION) {
                envHintView.setVisibility(View.VISIBLE);
            }
            envHintView.setText(EnvConfig.runMode.getName());
        }
        return this;
    }


    public void setActionbarLongClickListener(View.OnLongClickListener mActionbarLongClickListener) {
        // The listener is also stored as the view's tag so it can be read back later, which
        // replaces any other tag on actionBarView.
        actionBarView.setTag(mActionbarLongClickListener);
        actionBarView.setOnLongClickListener(mActionbarLongClickListener);
    }

    public View.OnLongClickListener getActionbarLongClickListener() {
        Object tag = null;
        if (actionBarView != null)
            tag = actionBarView.getTag();
        // Returns null when no tag is set or the tag is of another type.
        return tag instanceof View.OnLongClickListener ? (View.OnLongClickListener) tag : null;
    }


    public void showSafeWebIndicator() {
        ViewCompat.animate(safeWebLine).alpha(1f).start();
        // Each call posts its own task and none is cancelled, so after two calls one second apart
        // the line fades out three seconds after the first.
        actionBarView.postDelayed(new HideSafeWebLineTask(ActionBarController.this), 3000);
    }

    /**
     * Package-private so HideSafeWebLineTask can call it when its delay expires.
     */
    final void hideSafeWebIndicator() {
        ViewCompat.animate(safeWebLine).alpha(0f).start();
    }


    /**
     * 隐藏ActionBar下面的线
     */
    public ActionBarController hideDivider() {
        // INVISIBLE hides the line but keeps its space.
        actionBarDivider.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * 设置actionbar下的线的可见性
     */
    public ActionBarController setBottomDividerVisible(int visibility) {
        if (actionBarDivider != null) {
            actionBarDivider.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 获得actionbar的高度
     */
    public int getHeight() {
        int height = 0;
        if (actionBarView != null) {
            // Computed from dimension resources rather than measured layout, so it is valid even
            // before the first layout pass; with a 144 px bar and a 72 px status bar it returns
            // 216.
            if (isTranslucent()) { // 如果透明通知栏的话，高度应该为actionbar高度加上statusbar的高度
                height = DisplayUtils.getStatusBarHeight(actionBarView.getResources()) + actionBarView.getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar);
            } else {
                height = actionBarView.getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar);
            }
        }
        return height;
    }

    /**
     * 获得内容容器高度
     */
    public int getContentContainerHeight() {
        // A view's measured height is 0 until a layout pass has run.
        return actionBarContainer != null ? actionBarContainer.getHeight() : 0;
    }

    /**
     * 设置为隐藏
     */
    public void setGone() {
        if (actionBarView != null) {
            actionBarView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否应用透明样式
     */
    public boolean isTranslucent() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices always report false.
        if (Build.VERSION.SDK_INT >= 19 && activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams winParams = window.getAttributes();
                if (winParams != null) {
                    final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    // OR-ing the bit leaves flags unchanged only when the bit is already set, so
                    // equality means the window has a translucent status bar.
                    if ((winParams.flags | bits) == winParams.flags) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
