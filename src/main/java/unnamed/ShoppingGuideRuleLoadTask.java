/*
 * Runs a rule lookup for ShoppingGuideRuleManager as an AsyncTaskExt. onUIBefore sets the
 * manager's loading flag, and onDoAsync calls findAvailableRule. onUIAfter stores the result,
 * possibly null, as the manager's currentRule, logs it when present, and clears loading. The
 * manager's public loading and currentRule fields are the state shared with it.
 */
package unnamed;

import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.common.shoppingguide.model.RuleComponent;
import com.taobao.ju.android.sdk.exception.GenericException;

/**
 * 加载规则task
 * 
 */
class ShoppingGuideRuleLoadTask extends AsyncTaskExt {

    final ShoppingGuideRuleManager manager;

    ShoppingGuideRuleLoadTask(ShoppingGuideRuleManager manager) {
        this.manager = manager;
    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return loadRule();
    }

    @Override
    protected void onUIAfter(Object data) throws GenericException {
        applyRule((RuleComponent)data);
    }

    @Override
    protected void onUIBefore() throws GenericException {
        manager.loading = true;
    }

    protected RuleComponent loadRule() throws GenericException {
        return manager.findAvailableRule();
    }

    protected void applyRule(RuleComponent rule) throws GenericException {
        manager.currentRule = rule;
        if(manager.currentRule != null) {
            LogUtil3.logError(ShoppingGuideRuleManager.logTag, "rule: " + rule.toString());
        }

        manager.loading = false;
    }
}
