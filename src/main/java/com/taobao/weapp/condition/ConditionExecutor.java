/*
 * Evaluates condition trees against a component's data pool. When a condition holds, its style,
 * data and event bindings are merged into the component's configuration object. Operands may be
 * nested conditions, which executorException evaluates recursively. Any string operand is resolved
 * as a key in the component's data manager before the expression named by type is applied. When
 * the engine's condition optimisation is on, the boolean result is memoised in lastExeResult and
 * returned on later calls without re-evaluating; updateExecuteFlag decides whether a result may be
 * memoised.
 */
package com.taobao.weapp.condition;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.WeAppDataManager;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppConditionDO;
import com.taobao.weapp.data.dataobject.WeAppDataBindingDO;
import com.taobao.weapp.data.dataobject.WeAppStyleBindingDO;
import com.taobao.weapp.expression.ExpressionCache;
import com.taobao.weapp.expression.ExpressionRegistry;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.WeAppLogger;

public class ConditionExecutor {

    /**
     * Returns true only when the view and its configuration exist and the condition evaluates
     * true; bindings are then applied in style, data, event order. In every other case, including
     * a null condition, it returns false and changes nothing.
     */
    public static boolean executor(WeAppConditionDO wacdo, WeAppComponent view) {
        if (view != null && view.getConfigurableViewDO() != null && executorBooleanException(wacdo, view)) {
            applyStyleBinding(wacdo, view);
            applyDataBinding(wacdo, view);
            applyEventBinding(wacdo, view);
            return true;
        } else {
            return false;
        }
    }

    public static boolean executorBooleanException(WeAppConditionDO wacdo, WeAppComponent component) {
        boolean isTrue = false;
        if (wacdo != null && component != null) {
            // A memoised TRUE or FALSE short-circuits here. Any other flag value falls through to
            // a full evaluation.
            if (component.getEngine().isConditionOptOpen()) {
                if (wacdo.lastExeResult == WeAppConditionDO.ExecuteFlag.TRUE) {
                    if (ApkDebugUtils.isApkDebugable()) {
                        WeAppLogger.print("WeApp opt donot execute condition ");
                    }
                    return true;
                } else if (wacdo.lastExeResult == WeAppConditionDO.ExecuteFlag.FALSE) {
                    if (ApkDebugUtils.isApkDebugable()) {
                        WeAppLogger.print("WeApp opt donot execute condition ");
                    }
                    return false;
                }
            }

            Object left = wacdo.left;
            Object right = wacdo.right;
            if (wacdo.leftCondition != null) {
                // A nested condition replaces the literal operand. Its result still goes through
                // the string lookup below, so a nested result that is a String is itself treated
                // as a data-pool key.
                left = executorException(wacdo.leftCondition, component);
            }
            if (wacdo.rightCondition != null) {
                right = executorException(wacdo.rightCondition, component);
            }

            // Any String operand is looked up in the data pool. For example, left "price" becomes
            // whatever the pool holds under "price", which may be null.
            if (left instanceof String) {
                left = component.getDataManager().getObjectFromDataPool(left.toString());
            }

            if (right instanceof String) {
                right = component.getDataManager().getObjectFromDataPool(right.toString());
            }

            isTrue = ExpressionRegistry.executorBooleanExpression(wacdo.type, left, right);
            // The flag is updated after evaluating, so with optimisation on the next call may skip
            // the work.
            updateExecuteFlag(isTrue, left, right, wacdo, component);

            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.printViewStateLog(component, "bindingCondition", true,
                    left != null ? left.toString() : "", wacdo.type, right != null ? right.toString() : "", " is ", String.valueOf(isTrue));
            }
        }
        return isTrue;
    }

    /**
     * When both resolved operands are non-null, the result is memoised. A null operand allows
     * memoising only if existKeyInCache accepts the raw wacdo.left or wacdo.right value, even when
     * a nested condition supplied the operand. Otherwise the flag is reset to NONE and later calls
     * evaluate again.
     */
    private static void updateExecuteFlag(boolean isTrue, Object left, Object right, WeAppConditionDO wacdo,
                                          WeAppComponent component) {
        if (component.getEngine().isConditionOptOpen()) {
            WeAppDataManager dataManager = component.getEngine().getDataManager();

            if (left != null && right != null) {
                wacdo.setExecteFlag(isTrue);
            } else if (left == null && right == null) {
                if (dataManager.existKeyInCache(wacdo.left, component) && dataManager.existKeyInCache(wacdo.right, component)) {
                    wacdo.setExecteFlag(isTrue);
                } else {
                    wacdo.lastExeResult = WeAppConditionDO.ExecuteFlag.NONE;
                }
            } else if (left == null && right != null) {
                if (dataManager.existKeyInCache(wacdo.left, component)) {
                    wacdo.setExecteFlag(isTrue);
                } else {
                    wacdo.lastExeResult = WeAppConditionDO.ExecuteFlag.NONE;
                }
            } else if (left != null && right == null) {
                if (dataManager.existKeyInCache(wacdo.right, component)) {
                    wacdo.setExecteFlag(isTrue);
                } else {
                    wacdo.lastExeResult = WeAppConditionDO.ExecuteFlag.NONE;
                }
            } else {
                wacdo.lastExeResult = WeAppConditionDO.ExecuteFlag.NONE;
            }
        }
    }

    /**
     * Returns the raw expression value, of whatever type, without reading or writing
     * lastExeResult. Returns false when the condition or component is null.
     */
    public static Object executorException(WeAppConditionDO wacdo, WeAppComponent component) {
        Object value = false;
        if (wacdo != null && component != null) {
            Object left = wacdo.left;
            Object right = wacdo.right;
            if (wacdo.leftCondition != null) {
                left = executorException(wacdo.leftCondition, component);
            }
            if (wacdo.rightCondition != null) {
                right = executorException(wacdo.rightCondition, component);
            }

            if (left instanceof String) {
                left = component.getDataManager().getObjectFromDataPool(left.toString());
            }

            if (right instanceof String) {
                right = component.getDataManager().getObjectFromDataPool(right.toString());
            }

            value = ExpressionCache.getExpression(wacdo.type).execute(left, right);

        }
        return value;
    }

    private static void applyStyleBinding(WeAppConditionDO wacdo, WeAppComponent component) {
        WeAppComponentDO cvdo = component.getConfigurableViewDO();
        // Nothing is applied for an empty binding. Otherwise the condition's style keys overwrite
        // the same keys in the configuration, other keys are kept, and component.styleChanged is
        // set.
        if (cvdo != null && wacdo.styleBinding != null && !wacdo.styleBinding.isEmpty()) {
            if (cvdo.styleBinding == null) {
                cvdo.styleBinding = new WeAppStyleBindingDO();
            }

            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.printViewStateLog(
                    component, "conditionTrueBindingStyle",
                    true, "binding ", wacdo.styleBinding.toString());
            }

            component.styleChanged = true;
            for (String key : wacdo.styleBinding.keySet()) {
                cvdo.styleBinding.put(key, wacdo.styleBinding.get(key));
            }
        }
    }

    private static void applyEventBinding(WeAppConditionDO wacdo, WeAppComponent component) {
        WeAppComponentDO cvdo = component.getConfigurableViewDO();
        if (cvdo == null || wacdo.events == null || wacdo.events.isEmpty()) {
            return;
        }

        // Events are replaced as a whole rather than merged. Afterwards the configuration and the
        // condition refer to the same events object.
        cvdo.events = wacdo.events;
        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.printViewStateLog(
                component, "conditionTrueBindingEvent",
                true, "binding ", wacdo.events.toString());
        }
    }

    private static void applyDataBinding(WeAppConditionDO wacdo, WeAppComponent component) {
        WeAppComponentDO cvdo = component.getConfigurableViewDO();
        if (cvdo != null && wacdo.dataBinding != null && !wacdo.dataBinding.isEmpty()) {
            if (cvdo.dataBinding == null) {
                cvdo.dataBinding = new WeAppDataBindingDO();
            }

            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.printViewStateLog(
                    component, "conditionTrueBindingData",
                    true, "binding ", wacdo.dataBinding.toString());
            }

            // Data entries override existing ones with the same key; other existing keys stay.
            cvdo.dataBinding.putAll(wacdo.dataBinding);
        }
    }
}
