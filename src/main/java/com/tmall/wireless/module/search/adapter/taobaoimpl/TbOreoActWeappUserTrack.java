/*
 * Reads a "click" JSON parameter from a weapp action, replaces each of its values and its control
 * name with what the action resolves for them as keys, then commits a control event with the
 * result. execute returns true in every case, including a missing parameter or a failure, which is
 * only logged. fullFillClickBean changes the parsed bean in place and returns it.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.wireless.util.TMStaUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TbOreoActWeappUserTrack extends WeAppActionExecutor {
    public static final String TYPE = "utClick";

    @Override
    public boolean execute(WeAppComponent source, WeAppActionDO action) {
        String clickParams = action.getParamString("click", source);
        // A null or empty "click" parameter skips tracking altogether.
        if(clickParams != null && clickParams.length() > 0) {
            try {
                ClickBean clickBean = JSON.parseObject(clickParams, ClickBean.class);
                clickBean = fullFillClickBean(clickBean, source, action);
                if (clickBean != null) {
                    Map<String, Object> args = clickBean.args;
                    // The args are copied before being committed, so the bean's map is not handed
                    // over.
                    TMStaUtil.commitCtrlEvent(clickBean.controlName, args != null ? new HashMap<String,Object>(args) : new HashMap<String,Object>());
                }
            } catch (Exception e) {
                // A parse or resolve failure lands here, so no event is committed for that action.
                Log.e("*Oreo* COMMON", "utClick " + e.getMessage());
            }
        }
        return true;
    }


    /**
     * Returns the same bean it was given, or null for null input.
     */
    public ClickBean fullFillClickBean(ClickBean clickBean, WeAppComponent source, WeAppActionDO action) {
        ClickBean ret = null;
        if(clickBean != null) {
            ret = clickBean;
            Map<String, Object> args = ret.args;
            if(args != null && args.size() > 0) {
                // Only values are replaced under existing keys, so the map's structure does not
                // change during iteration. For example, {"a":"itemId"} becomes {"a": whatever
                // resolves for "itemId"}, which may be null.
                for(Map.Entry<String, Object> entry : args.entrySet()){
                    Object realVal = action.getParamWithRealKey(String.valueOf(entry.getValue()), source);
                    args.put(entry.getKey(), realVal);
                }
            }
            // controlName is itself a key and is resolved like the args. If it cannot be resolved,
            // it becomes "null".
            Object realName = String.valueOf(action.getParamWithRealKey(ret.controlName, source));
            ret.controlName = String.valueOf(realName);
        }
        return ret;
    }

    public static class ClickBean implements Serializable{
        @JSONField(name = "controlName")
        public String controlName;              // 控件名

        @JSONField(name = "args")
        public Map<String, Object> args;        // 参数
    }
}
