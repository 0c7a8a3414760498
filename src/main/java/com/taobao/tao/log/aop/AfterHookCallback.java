/*
 * After a hooked method returns, passes its return value to the owning HookedMethod's MethodResult
 * and flattens it into a string map. It then adds the class and method names and writes the map as
 * JSON to TLog under the owner's tag. Any exception is swallowed so that logging cannot disturb
 * the hooked call.
 */
package com.taobao.tao.log.aop;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;

import java.util.Map;

class AfterHookCallback extends XC_MethodHook {
    final HookedMethod owner;

    AfterHookCallback(HookedMethod owner) {
        this.owner = owner;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {

        try{

            // mMethodResult is set only for commands with isReturn, which are the only ones that
            // get this callback; setResultObj returns the same object, so getValue reads the value
            // just stored.
            Map<String,String> map=owner.mMethodResult.setResultObj(param.result).getValue();

            if(map!=null){

                map.put("information", owner.mClassName+":"+owner.mMethodName);

                String json=JSON.toJSONString(map);

                TLog.aopLog(owner.mTag, json);
            }else{

                TLog.aopLog(owner.mTag, "className:",owner.mClassName,"methodName:",owner.mMethodName,"the result value is null!");
            }
        }catch(Throwable e){

        }

    }
}
