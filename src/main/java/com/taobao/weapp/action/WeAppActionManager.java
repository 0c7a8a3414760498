/*
 * Maps action type names to executor classes and runs actions against a component. executeAll
 * walks a list of actions in order. excute takes the shared executor from WeAppActionFactory and
 * either posts it to the component's UI thread or runs it inline. unRegister and clearAllCustom
 * clear both the class registry and the factory's instance cache, so a stale instance is not
 * reused.
 */
package com.taobao.weapp.action;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.register.WeAppRegisterManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeAppActionManager extends WeAppRegisterManager {

    public static final String TAG = "ActionExcutorManager";

    /**
     * Class registry handed to the base-class helpers. getAction consults it together with
     * WeAppActionType.values().
     */
    protected static Map<String, Class<? extends WeAppActionExecutor>> registry = new HashMap<String, Class<? extends WeAppActionExecutor>>();

    public static boolean register(String type, Class<? extends WeAppActionExecutor> cls) {
        return register("actionExcutor", registry, type, cls,null);
    }

    protected static boolean unRegister(String type) {
        boolean isSuccess = false;
        if (registry.containsKey(type)) {
            registry.remove(type);
            // Also evicts the cached instance, so a later registration under the same type gets a
            // fresh object of the new class.
            WeAppActionFactory.remove(type);
            isSuccess = true;
        }
        return isSuccess;
    }

    public static Class<? extends WeAppActionExecutor> getAction(String type) {
        return get(registry, type, WeAppActionType.values());
    }

    /**
     * Runs each non-null action whose isCaseSupport accepts the view, in list order, and sets
     * view.isExecuteOnload after each run. Returns false on every path.
     */
    public static boolean executeAll(WeAppComponent view, List<WeAppActionDO> list) {
        WeAppActionDO executeActionDO = null;
        if (list == null || view == null) {
            return false;
        }

        for (int x = 0, len = list.size(); x < len; x++) {
            executeActionDO = list.get(x);
            if (executeActionDO != null) {
                boolean canExecute = executeActionDO.isCaseSupport(view);
                if(canExecute){
                    WeAppActionManager.excute(view, executeActionDO);
                    view.isExecuteOnload = true;
                }
                // isBreak stops the loop only after the action actually ran; a skipped action with
                // isBreak does not end the walk.
                if(canExecute && executeActionDO.isBreak){
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean excute(final WeAppComponent view, final WeAppActionDO actionDO) {
        if (actionDO == null || view == null) {
            return false;
        }

        boolean flag = false;
        final WeAppActionExecutor actionExcutor = WeAppActionFactory.getActionExecutor(actionDO.type);
        if (actionExcutor != null) {
            // For UI-thread executors, true means only that the work was posted, not that execute
            // succeeded. A null context means nothing runs and false is returned.
            if (actionExcutor.runOnUIThread()) {
                if (view.getContext() != null) {
                    view.getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            actionExcutor.execute(view, actionDO);
                        }
                    });
                    flag = true;
                }
            }else{
                // Runs synchronously on the caller's thread and passes the executor's own result
                // back.
                flag = actionExcutor.execute(view, actionDO);
            }
        }

        return flag;
    }

    /**
     * Clears both the registered classes and the cached executor instances.
     */
    public static void clearAllCustom(){
        clearAllCustom(registry);
        WeAppActionFactory.clearAllCustom();
    }

}
