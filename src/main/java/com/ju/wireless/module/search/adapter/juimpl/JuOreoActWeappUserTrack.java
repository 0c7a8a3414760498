/*
 * Handles a weapp click-tracking action. It reads the action's click JSON, resolves the control
 * name and each argument through the action's parameters, and commits one control event. Parsing,
 * resolving and committing share one try, so any failure is logged and no event is sent. execute
 * returns true in every case, including when there is no click string.
 */
package com.ju.wireless.module.search.adapter.juimpl;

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
import java.util.Set;

public class JuOreoActWeappUserTrack extends WeAppActionExecutor {

    /**
     * Used here only as the prefix of error log messages.
     */
    public static final String TYPE = "utClick";

    @Override
    public boolean execute(WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {
        // 解析点击参数
        String clickStr = weAppActionDO.getParamString("click", weAppComponent);
        ClickBean clickBean;
        if (null != clickStr && 0 < clickStr.length()) {
            try {
                clickBean = JSON.parseObject(clickStr, ClickBean.class);
                clickBean = fullFillClickBean(clickBean, weAppComponent, weAppActionDO);
                if (null != clickBean) {
                    // 点击打点
                    TMStaUtil.commitCtrlEvent(clickBean.controlName, null == clickBean.args ? new HashMap<String, Object>() : new HashMap<String, Object>(clickBean.args));
                }
            } catch (Exception e) {
                Log.e("*Oreo* COMMON", TYPE + " " + e.getMessage());
            }

        }
        return true;
    }

    public static class ClickBean implements Serializable {
        @JSONField(name = "controlName")
        public String controlName;
        @JSONField(name = "args")
        public Map<String, Object> args;

        public ClickBean() {
        }
    }


    /**
     * Resolves in place and returns the same bean. Each argument value is turned into text, used
     * as a key, and replaced by the object it resolves to.
     */
    public ClickBean fullFillClickBean(ClickBean clickBean, WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {
        if (null == clickBean) {
            return null;
        } else {
            Map<String, Object> args = clickBean.args;
            if (null != args && 0 < args.size()) {
                Set<Map.Entry<String, Object>> argsEntrySet = args.entrySet();

                for (Map.Entry<String, Object> entry : argsEntrySet) {
                   String rtValue = String.valueOf(entry.getValue());
                   Object value = weAppActionDO.getParamWithRealKey(String.valueOf(rtValue), weAppComponent);
                   args.put(entry.getKey(), value);
                }
            }

            // The control name is resolved even when there are no args. String.valueOf turns a
            // null lookup result into the text "null".
            clickBean.controlName = String.valueOf(weAppActionDO.getParamWithRealKey(clickBean.controlName, weAppComponent));
            return clickBean;
        }
    }
}
