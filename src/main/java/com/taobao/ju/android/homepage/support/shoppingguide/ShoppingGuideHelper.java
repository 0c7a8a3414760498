/*
 * Shows shopping-guide tips in a ShoppingGuideWindow found under the given root view, triggered
 * when the scroll state changes. Each call asks ShoppingGuideManager for the rule that matches
 * now. If that rule is new and no tip is up, the helper fills and animates the window, marks the
 * rule shown, bumps a per-rule counter and logs an exposure event.
 */
package com.taobao.ju.android.homepage.support.shoppingguide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.shoppingguide.ShoppingGuideManager;
import com.taobao.ju.android.common.shoppingguide.model.RuleComponent;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

public class ShoppingGuideHelper {
    private Context context;
    private View rootView;
    private ShoppingGuideWindow guideWindow;

    public ShoppingGuideHelper(Activity activity, View rootView) {
        context = activity;
        this.rootView = rootView;
        if (this.rootView != null) {
            // The window is looked up only when a root view was given.
            guideWindow = (ShoppingGuideWindow) this.rootView.findViewById(R.id.jhs_home_shopping_guide_view);
        }
    }

    /**
     * Shows at most one matching tip per call, and only one the manager has not yet marked as
     * shown. While a tip is up, a new match waits for a later call.
     */
    public void onScrollStateChanged() {
        // Returns at once after the manager reports that every tip has been shown.
        if (!ShoppingGuideManager.getInstance().isAllTipsShowed()) {
            RuleComponent ruleComponent = ShoppingGuideManager.getInstance().getMatchRuleComponent();
            if (ruleComponent == null) {
                return;
            }

            // A rule already shown is skipped, and so is any rule while the window is up; the
            // match can still show on a later call.
            if (ShoppingGuideManager.getInstance().isTipShowed(ruleComponent) || guideWindow.mShowed) {
                return;
            } else {
                guideWindow.setData(ruleComponent);
                guideWindow.startShowAnimation();

                // Marking the rule right after display keeps later scroll events from showing it
                // again.
                ShoppingGuideManager.getInstance().setRuleShowed(ruleComponent);

                // Counts displays per rule key in "SP_SETTING", starting from 0. The first display
                // stores 1 and the second stores 2.
                Integer integer = SharedPreferencesUtil.getInt(Global.getApplication(), "SP_SETTING", ruleComponent.getKey(), 0);
                SharedPreferencesUtil.save(Global.getApplication(), "SP_SETTING", ruleComponent.getKey(), integer + 1);


                JTrackParams trackParams = ruleComponent.trackParams;
                // Exposure params come from the rule's trackParams, with the tip text added as the
                // title.
                JParamBuilder nextParamBuilder = JParamBuilder.make(UTCtrlParam.GUIDE_TIPS_LOAD)
                        .add(JTrackParams.getExposeParams(trackParams))
                        .add(ParamType.PARAM_TITLE.getName(), ruleComponent.text);

                JUT.click(guideWindow, nextParamBuilder, true);
            }
        }
    }
}
