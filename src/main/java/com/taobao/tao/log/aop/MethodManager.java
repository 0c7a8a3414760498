/*
 * Turns a JSON description of a method into a hook that logs that method's arguments or return
 * value to TLog. parseMethod reads the target class, method, parameter list and result settings,
 * and tries to load each class through ClassLoaderHelper. hookMethod installs the hook with
 * XposedBridge only when the target class and every parameter class have loaded, and it retries
 * loading once if they have not. When isReturn is set, the hook logs the return value after each
 * call; otherwise it logs every argument before each call. unHookMethod releases the handle that
 * hookMethod stored.
 */
package com.taobao.tao.log.aop;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogResponseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 方法管理类，通过其实例进行hook和unhook
 * 
 *
 */
public class MethodManager {
    /**
     * TLog tag for every line this hook writes; parseMethod falls back to "AOP_ONLINE" when the
     * JSON gives none or an empty one.
     */
    String  tag;  
    String  className ;
    private String  bundleName;
    String  methodName;
    /**
     * Chooses the hook kind: true logs the return value after the call, false logs the arguments
     * before it.
     */
    private boolean isReturn;
    /**
     * Set only when isReturn is true; it says how to render the return value and is reused on
     * every call.
     */
    MethodResult   result;
    /**
     * Must follow the target method's declared parameter order, because it both builds the type
     * list for the lookup and pairs with call arguments by index.
     */
    List<MethodParam>   params = new ArrayList<MethodParam>();
    private Context context;
    /**
     * Null until the target class loads; while it is null, isHookable blocks hooking.
     */
    private Class<?> clazz;
    /**
     * Set only by a successful hookMethod; unHookMethod needs it.
     */
    private XC_MethodHook.Unhook unhook;
    private Map<String, String> extras;  //用于在hook失败的情况下完成回调

    /**
     * Instances come only from parseMethod.
     */
    private MethodManager(){

    }

    
    /**
     * Stores each call argument in the MethodParam at the same index so getValue can read it
     * later. A null or empty array keeps the objects from the previous call, and the loop indexes
     * args up to params.size().
     */
    public void setParamsInstance(Object[] args){
        if( null == args || args.length == 0 ){
            return ;
        }
        for( int i = 0;i < params.size(); ++i){
            params.get(i).setParamObject(args[i]);
        }
    }
    
    
    /**
     * Returns null for a null JSON object or when any step throws; a null MethodParam from make
     * also ends here through the param.clazz access. A class that fails to load does not fail
     * parsing, because hookMethod retries it.
     */
    public static MethodManager parseMethod(Context context,JSONObject jsonObject,Map<String, String> extras){
    	MethodManager ret = null;
        try{
        	if( null != jsonObject ){
        		ret = new MethodManager();
        		ret.extras = extras;
        		ret.context = context;
                ret.tag = jsonObject.getString("tag");
                ret.bundleName = jsonObject.getString("bundleName");
                ret.className = jsonObject.getString("className");
                ret.methodName = jsonObject.getString("methodName");
                ret.isReturn = jsonObject.getBoolean("isReturn");
                if(TextUtils.isEmpty(ret.tag)){
                	ret.tag = "AOP_ONLINE";
                }
                // The result may be null here; hookMethod tries loading again before it gives up.
                ret.clazz = ClassLoaderHelper.getClass(context, ret.className, ret.bundleName, ret);
                
                if( ret.isReturn ){//当方法有返回值的时候，需要对返回值的相关信息进行填充
                	JSONObject resultObj = jsonObject.getJSONObject("result");
                	ret.result = MethodResult.make(resultObj);
                }
                
                // A missing or empty "params" array leaves params empty, so a no-argument method
                // is hooked.
                JSONArray paramsArr = jsonObject.getJSONArray("params");
                if( null != paramsArr && paramsArr.size() != 0 ){              
                    for( int i = 0; i < paramsArr.size(); ++i){
                        //每一个param对应的对象
                        MethodParam param = MethodParam.make(paramsArr.getJSONObject(i));
                        param.clazz = ClassLoaderHelper.getClass(context, param, ret);                        
                        ret.params.add(param);
                    }
                }
        	}            
        }catch(Throwable e){
        	e.printStackTrace();           
        	// Callers get null instead of a half-filled instance.
        	ret = null;
        }
        return ret;
    }

    /**
     * Returns true only when this call installs the hook directly. If classes were missing and the
     * retry path hooks through recursion, this call still returns false. Lookup failures are
     * reported through TLogResponseUtils, not thrown.
     */
    public boolean hookMethod(){
        boolean result = false;
        if (isHookable()) {
            if(this.isReturn){
                try {
                    // Parameter classes go first and the callback goes last, which is the varargs
                    // layout findAndHookMethod expects; for parameters String and int, arr is
                    // [String.class, int.class, hook].
                    Object[] arr = new Object[params.size() + 1];
                    for(int i = 0; i < arr.length - 1; ++i){
                        arr[i] = params.get(i).clazz;                      
                    }
                    arr[arr.length - 1] = new XC_MethodHook(){

                        @Override
                        protected void afterHookedMethod(MethodHookParam param) throws Throwable {
                            // Any Throwable raised while logging is swallowed here, so it never
                            // reaches the hooked method's caller.
                            try{
                                // The single MethodResult is overwritten with each call's return
                                // value before it is read.
                                Map<String, String> value = MethodManager.this.result.setResultObj(param.getResult()).getValue();
                                if( null != value ){
                                    // Adds "class:method" under the "information" key so each log
                                    // line names its source.
                                    value.put("information", className + ":" + methodName);
                                    String json = JSON.toJSONString(value);
                                    TLog.aopLog(MethodManager.this.tag,json); 
                                }else{
                                    TLog.aopLog(MethodManager.this.tag,"className:", className,"methodName:",methodName,"the result value is null!");
                                }                               
                            }catch(Throwable e){
                            }
                        }                    
                    };
                    // Throws if no method with this name and these parameter types exists on
                    // clazz; the catch below then reports it.
                    unhook = XposedBridge.findAndHookMethod(clazz, this.methodName, arr);
                    result = true;
                } catch (Throwable e) {
                    // The report carries the exception message plus class and method names, and
                    // its content text says the method was not found. It is sent with the extras
                    // map kept at parse time.
                    String errorInfo = e.getMessage();
                    JSONObject json = new JSONObject();
                    json.put("content", "该方法没有找到！");
                    json.put("className", className);
                    json.put("methodName", methodName);
                    TLogResponseUtils.sendResponse(14, errorInfo, "1",extras, false,json);
                }
            }else{
                try {
                    Object[] arr = new Object[params.size() + 1];
                    for(int i = 0; i < arr.length - 1; ++i){
                        arr[i] = params.get(i).clazz;
                    }
                    arr[arr.length - 1] = new XC_MethodHook(){
                        @Override
                        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                            try{
                                // Arguments must be copied into params before getValue runs, or
                                // the previous call's objects would be logged.
                                setParamsInstance(param.args);//设置参数的实例。                              
                                //先获取相关的参数信息。
                                Map<String,Object> map = new HashMap<String,Object>();
                                // Keys count from 1, and the counter advances even when a
                                // parameter's value is null and skipped; with three parameters and
                                // a null second value, the keys are "params:1" and "params:3".
                                int i = 1;
                                for(MethodParam par : params){
                                    Map<String,String> parMap = par.getValue();//参数构建JSON                               
                                    if( null != parMap ){
                                        String key = "params:" + i;
                                        map.put(key, parMap);
                                    }
                                    i++;
                                }                          
                                //设置相关的code信息
                                //同意要使用JSon的形式。
                                Map<String,String> info = new HashMap<String,String>();
                                info.put("className", className);
                                info.put("methodName", methodName);
                                // Stored beside the parameter entries so the JSON names the method
                                // it came from.
                                map.put("information", info);
                                
                                //这儿将JSONs对象转换成为字符串传递进去。
                                String json = JSON.toJSONString(map);
                                TLog.aopLog(MethodManager.this.tag,json);
                            }catch(Throwable e){
                            }
                        }
                        
                    };
                    unhook = XposedBridge.findAndHookMethod(clazz, this.methodName, arr);
                    result = true;
                } catch (Throwable e) {
                    String errorInfo = e.getMessage();
                    JSONObject json = new JSONObject();
                    json.put("content", "该方法没有找到！");
                    json.put("className", className);
                    json.put("methodName", methodName);
                    TLogResponseUtils.sendResponse(14, errorInfo, "1",extras, false, json);
                }
            }
        }else{
            /**这个地方继续进行处理**/
            if( clazz == null ){
                // This is the retry path: it tries loading the target class and every unloaded
                // parameter class again with the same context and bundle.
                clazz = ClassLoaderHelper.getClass(context, className, bundleName, this);
            }
            for(MethodParam param : params){
                if(!param.isReady()){
                    param.clazz = ClassLoaderHelper.getClass(context, param, this);
                }
            }
            // It recurses only when everything now loads, so the inner call takes the hooking
            // branch and does not recurse again. Its boolean is not passed back to the caller.
            if( isHookable() ){
                hookMethod();
            }
        }
        return result;
    }

    /**
     * Returns false when no hook was installed. The handle is not cleared, so calling this again
     * unhooks the same handle again.
     */
    public boolean unHookMethod(){
        boolean result = false;       
        if( unhook != null ){
            unhook.unhook();
            result = true;
        }
        return result;
    }

    /**
     * Returns false as soon as any parameter class is missing, and otherwise depends only on
     * whether the target class loaded.
     */
    private boolean isHookable(){
        boolean result = true;
        boolean temp = true;
        for(MethodParam param : params){
            temp = temp && param.isReady();
            if(!temp){
                result = false;
                return result;
            }
        }
        result = clazz == null ? false : true;
        return result;
    }

    /**
     * One hooked-method parameter: how to load its type, how to render its value, and the latest
     * argument seen.
     */
    public static class MethodParam{
        String className;
        String bundleName;
        ParamsType   paramsType;
        Object paramObject;
        Class<?> clazz;
        /**
         * When false, getValue always returns null, so this parameter is left out of the log.
         */
        boolean isNeedValue = false;
        private MethodParam(){

        }

        /**
         * Returns null unless an argument, a loaded class and isNeedValue are all present. For
         * ARRAYTYPE, the runtime object must also be an actual array.
         */
        public Map<String,String> getValue(){
            Map<String,String> result = null;
            if( paramObject != null && clazz != null && isNeedValue ){
                switch(paramsType){
				case ARRAYTYPE:
					if(paramObject.getClass().isArray()){
						result = AopUtils.getArrayElement(paramObject);
					}
					break;
					
				case OBJECTTYPE:
					result = AopUtils.getObjectAttr(paramObject);
					break;
					
				case BASICTYPE:
					result = AopUtils.getBaseTypeValue(paramObject);
					break;
					
				case COLLECTIONTYPE:
					result = AopUtils.getCollectionElement(paramObject);
					break;
              }
            }
            return result;
        }

        public MethodParam setParamObject(Object object){
            paramObject = object;
            return this;
        }

        public boolean isValueNeed(){
            return isNeedValue;
        }

        public boolean isReady(){
            return this.clazz != null;
        }

        /**
         * Returns null for null input or any parse exception; "bundleName" is optional and stays
         * null when absent.
         */
        public static MethodParam make(JSONObject obj){
            MethodParam result = null;
            if( null == obj){
                return null;
            }
            try{
                String className = obj.getString("className");
                String bunldeName = obj.containsKey("bundleName") ? obj.getString("bundleName") : null;
                result = new MethodParam();
                result.className = className;
                result.bundleName = bunldeName;
                result.isNeedValue = obj.getBoolean("isNeedValue");
                result.paramsType = ParamsType.getParamsType(obj.getInteger("paramType"));
            }catch(Exception e){
                result = null;
            }
            return result;
        }
    }

    /**
     * Describes how to render a hooked method's return value; parseMethod creates one per instance
     * and shares it across calls.
     */
    public static class MethodResult{
        Object     resultObj;
        ParamsType paramsType;    

        /**
         * Unlike MethodParam.getValue, there is no isNeedValue check; only a null return value
         * yields null.
         */
        public Map<String,String> getValue(){
            Map<String,String> result = null;
            if(resultObj != null){
                switch(this.paramsType){
                     case ARRAYTYPE:
                         if(resultObj.getClass().isArray()){
                             result = AopUtils.getArrayElement(resultObj);
                         }
                         break;
                     case OBJECTTYPE:
                         result = AopUtils.getObjectAttr(resultObj);
                         break;
                     case BASICTYPE:
                         result = AopUtils.getBaseTypeValue(resultObj);
                         break;
                     case COLLECTIONTYPE:
                         result = AopUtils.getCollectionElement(resultObj);
                         break;
               }
            }
            return result;
        }  

        public MethodResult setResultObj(Object result){
            this.resultObj = result;
            return this;
        }

        /**
         * Reads only "paramType"; returns null for null input or when parsing throws.
         */
        public static MethodResult make(JSONObject json){
            MethodResult result = null;
            if( null == json ){
                return null;
            }
            try{
                result = new MethodResult();
                result.paramsType = ParamsType.getParamsType(json.getInteger("paramType"));               
            } catch(Exception e){
                e.printStackTrace();
                result = null;
            }
            return result;
        }
    }

}
