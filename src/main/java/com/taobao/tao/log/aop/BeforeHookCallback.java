/*
 * Before a hooked method runs, copies its arguments into the owning HookedMethod's parameter
 * descriptors and collects their flattened values into a map keyed "params:N". An "information"
 * entry with the class and method names is added before the map is written as JSON to TLog under
 * the owner's tag. Exceptions are swallowed so that the hooked call still proceeds.
 */
package com.taobao.tao.log.aop;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;

import java.util.HashMap;
import java.util.Map;

class BeforeHookCallback extends XC_MethodHook {
    final HookedMethod owner;

    BeforeHookCallback(HookedMethod owner) {
        this.owner = owner;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {

        try{

            // The arguments must be stored before getValue, because each descriptor flattens the
            // argument it currently holds.
            owner.setParamsInstance(param.args);

            Map<String,Map<String,String>> map=owner.getValue();

            if(map!=null){

                Map<String,String> information=new HashMap<String, String>();
                information.put("className", owner.mClassName);
                information.put("methodName", owner.mMethodName);

                map.put("information", information);

                String json=JSON.toJSONString(map);

                TLog.aopLog(owner.mTag, json);
                
            }else{

                TLog.aopLog(owner.mTag, "className:",owner.mClassName,"methodName:",owner.mMethodName,"the params value is null!");
            }
        }catch(Throwable e){

        }
    }
}
