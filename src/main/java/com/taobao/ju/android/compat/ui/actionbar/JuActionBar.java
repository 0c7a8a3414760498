/*
 * Wraps an action bar that sits in the host activity's view tree, binding its left, right and
 * center widgets by id once at construction and offering setters for their visibility, content and
 * clicks. setMode hides both side containers and clears their highlights, so it has to run before
 * setLeftButton or setRightButton, or it undoes them. The constructor also colors the title and
 * sets an environment label from EnvConfig.runMode.
 */
package com.taobao.ju.android.compat.ui.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.akita.a.d;
import com.taobao.ju.android.compat.R;
import com.taobao.jusdk.config.EnvConfig;

public class JuActionBar {

    /**
     * Every view is looked up only once, so views added after construction are never seen.
     */
    private final TextView envHint;
    private LinearLayout actionBarLayout;
    private View divider;
    private TextView leftText;
    private ImageView leftIcon;
    private RelativeLayout leftContainer;
    private TextView rightText;
    private ImageView rightIcon, refreshIcon;
    private RelativeLayout rightContainer;
    private TextView centerText;
    private ImageView centerIcon;
    private FrameLayout centerCustomView;
    private FrameLayout contentContainer;


    /**
     * findViewById needs the activity's layout already set. An id missing from it leaves that
     * field null: the visibility methods, the title color step and setRefreshListener check for
     * null, updateEnvHint catches the exception, and the other setters throw.
     */
    public JuActionBar(Activity activity) {
        actionBarLayout = (LinearLayout) activity.findViewById(R.id.jhs_ll_ju_actionbar);
        divider = activity.findViewById(R.id.jhs_actionbar_divider);
        leftText = (TextView) activity.findViewById(R.id.jhs_tv_left);
        rightText = (TextView) activity.findViewById(R.id.jhs_tv_right);
        leftIcon = (ImageView) activity.findViewById(R.id.jhs_iv_left);
        rightIcon = (ImageView) activity.findViewById(R.id.jhs_iv_right);
        leftContainer = (RelativeLayout) activity.findViewById(R.id.jhs_rl_left);
        rightContainer = (RelativeLayout) activity.findViewById(R.id.jhs_rl_right);
        centerText = (TextView) activity.findViewById(R.id.jhs_tv_center_view);
        centerIcon = (ImageView) activity.findViewById(R.id.jhs_iv_center_view);
        centerCustomView = (FrameLayout) activity.findViewById(R.id.jhs_fl_center_view_custom);
        // android.R.id.content is the activity's root content frame.
        contentContainer = (FrameLayout) activity.findViewById(android.R.id.content);
        envHint = (TextView) activity.findViewById(R.id.jhs_tv_env_hint);
        refreshIcon = (ImageView) activity.findViewById(R.id.jhs_refresh);
        if (centerText != null) {
            centerText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.jhs_c_main));
        }
        updateEnvHint();
    }

    public void hideActionBar() {
        if (actionBarLayout != null) {
            actionBarLayout.setVisibility(View.GONE);
        }
    }

    public void showActionBar() {
        if (actionBarLayout != null) {
            actionBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateEnvHint() {
        try {
            // A null envHint or runMode throws inside this switch; the exception is caught and
            // passed to d.e.
            switch (EnvConfig.runMode) {
                case DAILY:
                    envHint.setText("日常");
                    envHint.setVisibility(View.VISIBLE);
                    break;
                case PREDEPLOY:
                    envHint.setText("预发");
                    envHint.setVisibility(View.VISIBLE);
                    break;
                // PRODUCTION only sets the text and leaves the visibility from the layout, while
                // the other two cases also make the label visible.
                case PRODUCTION:
                    envHint.setText("生产");
                    break;
            }
        } catch (Exception e) {
            d.e("JuActionBar", e.toString(), e);
        }
    }

    public RelativeLayout getRightContainer(){
        return this.rightContainer;
    }
    public LinearLayout getActionBarLayout(){
        return this.actionBarLayout;
    }
    public View getDivider(){
        return this.divider;
    }

    /**
     * true selects jhs_bg_jubt2 and false selects jhs_bg_jubt; setMode resets both sides to false.
     */
    public void setLeftHighlight(boolean highlight) {
        if (highlight) {
            leftContainer.setBackgroundResource(R.drawable.jhs_bg_jubt2);
        } else {
            leftContainer.setBackgroundResource(R.drawable.jhs_bg_jubt);
        }
    }

    public void setRightHighlight(boolean highlight) {
        if (highlight) {
            rightContainer.setBackgroundResource(R.drawable.jhs_bg_jubt2);
        } else {
            rightContainer.setBackgroundResource(R.drawable.jhs_bg_jubt);
        }
    }

    /**
     * A non-zero iconId shows the icon and ignores title, while 0 shows the title. Neither branch
     * hides the other child, which relies on setMode having hidden both.
     */
    public void setLeftButton(int iconId, CharSequence title, View.OnClickListener listener) {
        leftContainer.setVisibility(View.VISIBLE);
        if (iconId != 0){
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(iconId);
        }
        else {
            leftText.setText(title);
            leftText.setVisibility(View.VISIBLE);
        }
        leftContainer.setOnClickListener(listener);
    }

    public void setRightText(CharSequence title, View.OnClickListener listener) {
        // Passing 0 as the icon sends the call down the text branch of setRightButton.
        setRightButton(0, title, listener);
    }

    public void setRightButton(int iconId, CharSequence title, View.OnClickListener listener) {
        rightContainer.setVisibility(View.VISIBLE);
        if (iconId != 0){
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(iconId);
        }
        else {
            // Setting resource 0 clears any image the right icon held before.
            rightIcon.setImageResource(iconId);
            rightText.setText(title);
            rightText.setVisibility(View.VISIBLE);
        }
        rightContainer.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        centerText.setText(title);
    }

    public void setCenterCustomView(View customView) {
        // Any earlier custom view is removed first. The frame is visible only after setMode
        // selects MODE_LEFT_CUSTOMVIEW_RIGHT.
        centerCustomView.removeAllViews();
        centerCustomView.addView(customView);
    }

    public void setMode(JuActionBarMode mode) {
        // Each named mode shows exactly one of the three center elements and hides the other two;
        // the side resets below run for every mode.
        switch (mode) {
        case MODE_LEFT_TEXT_RIGHT:
            centerIcon.setVisibility(View.GONE);
            centerText.setVisibility(View.VISIBLE);
            centerCustomView.setVisibility(View.GONE);
            break;
        case MODE_LEFT_ICON_RIGHT:
            centerIcon.setVisibility(View.VISIBLE);
            // Icon mode always shows the jhs_logo_topbar drawable, not one supplied by the caller.
            centerIcon.setImageResource(R.drawable.jhs_logo_topbar);
            centerText.setVisibility(View.GONE);
            centerCustomView.setVisibility(View.GONE);
            break;
        case MODE_LEFT_CUSTOMVIEW_RIGHT:
            centerIcon.setVisibility(View.GONE);
            centerText.setVisibility(View.GONE);
            centerCustomView.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
        rightText.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightContainer.setVisibility(View.GONE);
        leftContainer.setVisibility(View.GONE);
        setLeftHighlight(false);
        setRightHighlight(false);
    }

    public enum JuActionBarMode {
        MODE_LEFT_TEXT_RIGHT, MODE_LEFT_ICON_RIGHT, MODE_LEFT_CUSTOMVIEW_RIGHT;
    }

    /**
     * The refresh icon is shown on the first call, and no method here hides it again.
     */
    public void setRefreshListener(View.OnClickListener refreshListener) {
        if (refreshIcon != null) {
            refreshIcon.setVisibility(View.VISIBLE);
            refreshIcon.setOnClickListener(refreshListener);
        }
    }
}
