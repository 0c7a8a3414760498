/*
 * Shows at most one shopping-guide tip per showGuide call, in a ShoppingGuideWindow found inside
 * the given view. The current rule comes from the shared ShoppingGuideRuleManager singleton. Each
 * shown rule is marked consumed, its display count is raised in preferences under the rule's key,
 * and an exposure event carrying the rule's text as the title is tracked on the window.
 */
package unnamed;

import com.taobao.ju.android.sdk.AppContext;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.shoppingguide.model.RuleComponent;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.support.shoppingguide.ShoppingGuideWindow;
import com.taobao.ju.track.server.JTrackParams;

public class ShoppingGuideController {
        private Context context;
        /**
         * Stays null when the constructor received a null view, so showGuide requires a non-null
         * view.
         */
        private ShoppingGuideWindow shoppingGuideWindow;
        private View view;

        public ShoppingGuideController(Activity activity, View view) {
            this.context = activity;
            this.view = view;
            // Runs once at construction, so the window reference never follows later changes to
            // the view.
            findViews();
        }

        private void findViews() {
            if (view != null) {
                this.shoppingGuideWindow = (ShoppingGuideWindow) view.findViewById(R.id.jhs_home_shopping_guide_view);
            }
        }

        /**
         * Returns without showing anything when every rule is consumed, when there is no current
         * rule, when it is already consumed, or while a tip is up. The rule is marked consumed right
         * after its animation starts, so repeated calls never show it twice.
         */
        public void showGuide() {
            if (!ShoppingGuideRuleManager.getInstance().allConsumed()) {
                RuleComponent currentRule = ShoppingGuideRuleManager.getInstance().getCurrentRule();
                if (currentRule == null)
                    return;
                // mShowed keeps a tip that is still on screen from being replaced by the next
                // rule.
                if (!ShoppingGuideRuleManager.getInstance().isConsumed(currentRule) && !shoppingGuideWindow.mShowed) {
                    shoppingGuideWindow.setData(currentRule);
                    shoppingGuideWindow.startShowAnimation();
                    ShoppingGuideRuleManager.getInstance().markConsumed(currentRule);

                    // Per-rule show counter in the SP_SETTING preferences, keyed by the rule key;
                    // it defaults to 0, so the first show stores 1.
                    Integer printCount = PreferenceUtil.getValue(AppContext.getContext(),
                            "SP_SETTING", currentRule.getKey(), 0);
                    PreferenceUtil.putValue(AppContext.getContext(), "SP_SETTING",
                            currentRule.getKey(), ++printCount);

                    // Exposure params are derived from the rule's own track params, and the event
                    // is attached to the window view.
                    JTrackParams guideTips_load = currentRule.trackParams;
                    TrackHelper.trackViewClick(shoppingGuideWindow, TrackBuilder.of(UTCtrlParam.GUIDE_TIPS_LOAD)
                                    .setTrackParams(JTrackParams.getExposeParams(guideTips_load))
                                    .addParam(ParamType.PARAM_TITLE.name, currentRule.text),
                            true);
                }
            }
        }
    }
