/*
 * Merges a "styleBinding" map from the action into the style binding of a target component and
 * marks that component with styleChanged. The target is the view found by "viewId", or the acting
 * component itself when no viewId is given. It returns false when the target or the style map is
 * missing.
 */
package com.taobao.weapp.action.defaults;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppStyleBindingDO;

import java.io.Serializable;
import java.util.Map;

public class ChangeStyleActionExecutor extends WeAppActionExecutor {

    @Override
    public boolean execute(WeAppComponent component, WeAppActionDO action) {
        if (component == null || action == null || component.getEngine() == null) {
            return false;
        }

        Map<String, Object> param = action.param;
        if (param == null || param.isEmpty()) {
            return false;
        }

        Object viewId = action.param.get("viewId");
        WeAppComponent wapComponent =null;
        if(viewId==null){
            wapComponent = component;
        }else{
            wapComponent = component.getEngine().findViewById(viewId);
        }

        if (wapComponent == null) {
            return false;
        }

        // The style map is read through the acting component, not the target, so any parameter
        // resolution uses the source component's data.
        Map<String, Serializable> styleBinding =getParams("styleBinding", component, action);
        if (styleBinding == null || styleBinding.isEmpty()) {
            return false; 
        }
        
        // A target without a configurable DO gets no change and no styleChanged flag, yet the
        // method still returns true.
        WeAppComponentDO viewDO = wapComponent.getConfigurableViewDO();
        if(viewDO !=null){
            if (viewDO.styleBinding == null) {
                viewDO.styleBinding = new WeAppStyleBindingDO();
            }
            //mark styleChanged
            wapComponent.styleChanged = true;
            // putAll overwrites the style keys that appear in the action and keeps every other
            // existing binding.
            viewDO.styleBinding.putAll(styleBinding);
        }
        return true;
    }

    @Override
    public boolean runOnUIThread() {
        return true;
    }


}
