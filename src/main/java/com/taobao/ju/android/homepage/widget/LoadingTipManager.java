/*
 * Decides when the LoadingTip and a one-time tab-click tip may appear. The loading calls reach
 * LoadingTip only when the Ju config enables refresh tips. showTabClickTip runs only when
 * tab-click refresh is enabled and a stored preference says the tip was never shown. It then marks
 * the tip as shown, inflates it into the activity's content FrameLayout, and posts a
 * CloseTabTipRunnable that calls closeTabClickTip 3 s later to remove it.
 */
package com.taobao.ju.android.homepage.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

public class LoadingTipManager {
    private LoadingTip loadingTip;
    private Activity activity;

    public LoadingTipManager(Activity activity, LoadingTip loadingTip) {
        this.loadingTip = loadingTip;
        this.activity = activity;
    }

    public void hide() {
        loadingTip.hide();
    }

    public void showLoading() {
        if (Ju.getInstance(Global.getApplication()).isRefreshTip()) {
            loadingTip.showLoading();
        }
    }

    public void showLoadingSuccess() {
        if (Ju.getInstance(Global.getApplication()).isRefreshTip()) {
            loadingTip.showLoadingSuccess();
        }
    }

    public void showTabClickTip() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Ju.getInstance(Global.getApplication()).isTabClickRefresh()) {
            boolean hasTabClickTipShowed = SharedPreferencesUtil.getBoolean(
                    activity, "JHS_HOME", "hasTabClickTipShowed", false);
            // The flag is saved before the layout checks below, so the tip is offered at most once
            // per stored preferences, even if it then cannot be added.
            if (!hasTabClickTipShowed) {
                SharedPreferencesUtil.save(activity, "JHS_HOME",
                        "hasTabClickTipShowed", true);
            } else {
                return;
            }
        } else {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null || !(content instanceof FrameLayout)) {
            return;
        }
        // Looking up the id first keeps a second call from stacking another copy over the first.
        if (content.findViewById(R.id.jhs_home_tab_click_tip) == null) {
            // Passing the content view as root with attachToRoot false resolves the layout's
            // params without adding the view; it is added below with its own params.
            View tabClickTip = LayoutInflater.from(activity).inflate(
                    R.layout.jhs_home_tab_click_tip, (ViewGroup) content, false);
            tabClickTip.postDelayed(new CloseTabTipRunnable(this), 3000);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) HardwareUtil.dip2px(activity, 10);
            // Pinned to the bottom-left corner of the content area, 10 dp in from the left edge.
            lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
            ((FrameLayout) content).addView(tabClickTip, lp);
        }
    }

    public void closeTabClickTip() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null || !(content instanceof FrameLayout)) {
            return;
        }
        View tabClickTip = content.findViewById(R.id.jhs_home_tab_click_tip);
        if (tabClickTip != null) {
            // Removed from whatever parent actually holds it, which need not be the content view
            // itself.
            ViewParent tipParent = tabClickTip.getParent();
            if (tipParent != null && (tipParent instanceof ViewGroup)) {
                ((ViewGroup) tipParent).removeView(tabClickTip);
            }
        }
    }

}
