/*
 * Describes one method to hook, built from a JSON command, and installs a dexposed hook on it.
 * parseMethod reads the tag, bundle, class, method name, isReturn flag, an optional result
 * descriptor and a params array, and resolves each class through ClassResolver. hookMethod
 * installs the hook at once when every class is resolved; otherwise it retries resolution, and for
 * a missing bundle BundleLifecycleListener calls hookMethod again later. With isReturn the hook
 * logs the return value after the call; otherwise it logs the arguments before the call.
 */
package com.taobao.tao.log.aop;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.tao.log.TLogResponseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HookedMethod {

    public String mTag;
    public String mClassName;
    public String mMethodName;
    public MethodResult mMethodResult;
    /**
     * Chooses between AfterHookCallback, which logs the result, and BeforeHookCallback, which logs
     * the arguments.
     */
    private boolean isReturn;
    /**
     * Order must match the target method's parameter list, because it is used both to build the
     * hooked signature and to pair arguments by index.
     */
    private List<MethodParam> params=new ArrayList<MethodParam>();

    private String bundleName;
    private Class<?> targetClass;
    private Context context;
    /**
     * Set only after a successful findAndHookMethod; while null, unHookMethod has nothing to
     * remove.
     */
    private XC_MethodHook.Unhook unhook;
    private Map<String,String> requestParams;

    private HookedMethod(){

    }

    /**
     * Pairs descriptor i with argument i; the hook signature comes from params, so the hooked call
     * supplies that many arguments. A null or empty argument array leaves the previously stored
     * objects in place.
     */
    public void setParamsInstance(Object[] paramsObject){
        
        if(paramsObject==null || paramsObject.length==0)return;
        for(int i=0;i<params.size();i++){
           
            MethodParam mParam=params.get(i);
            
            Object pt=paramsObject[i];
            
            mParam.setParamObject(pt);
        }
    }
    
    /**
     * A null command returns null, and any Throwable during parsing also returns null, so the
     * caller gets either a complete object or nothing.
     */
    public static HookedMethod parseMethod(Context context,JSONObject command,Map<String, String> requestParams){

        HookedMethod hookedMethod=null;
        
        if(command!=null){

            try{

                hookedMethod=new HookedMethod();

                hookedMethod.requestParams=requestParams;

                hookedMethod.context=context;
                hookedMethod.mTag=command.getString("tag");
                hookedMethod.bundleName=command.getString("bundleName");
                hookedMethod.mClassName=command.getString("className");
                hookedMethod.mMethodName=command.getString("methodName");
                hookedMethod.isReturn=command.getBoolean("isReturn");
                
                // A missing or empty tag falls back to "AOP_ONLINE".
                if(TextUtils.isEmpty(hookedMethod.mTag)){
                    hookedMethod.mTag="AOP_ONLINE";
                }
                
                // This may be null when the bundle is not installed; ClassResolver then keeps this
                // object for a retry when the bundle starts.
                hookedMethod.targetClass=ClassResolver.getClass(context, hookedMethod.mClassName, hookedMethod.bundleName,hookedMethod);

                // The result descriptor is read only for return-logging commands, so mMethodResult
                // stays null otherwise.
                if(hookedMethod.isReturn){

                    JSONObject result=command.getJSONObject("result");
                    hookedMethod.mMethodResult=MethodResult.make(result);
                }

                JSONArray params=command.getJSONArray("params");

                if(params!=null && params.size()!=0){

                    for(int i=0;i<params.size();i++){

                        JSONObject o=params.getJSONObject(i);

                        // A malformed entry makes make return null, so the next line throws and
                        // the whole command parses to null.
                        MethodParam methodParam=MethodParam.make(o);
                        methodParam.paramClass=ClassResolver.getClass(context, methodParam,hookedMethod);
                        
                        hookedMethod.params.add(methodParam);
                    }
                }

            }catch(Throwable e){
                hookedMethod=null;
                e.printStackTrace();
            }
        }
        
        return hookedMethod;
    }

    /**
     * Returns true only when a hook was installed during this call. A failed lookup sends a
     * response with code 14 carrying the exception message, a fixed content text, and the class
     * and method names.
     */
    public boolean hookMethod(){

        boolean result=false;

        // When some class is still unresolved, result stays false here even if the retry below
        // manages to install the hook.
        if(isAllParamsReady()){
            
            if(isReturn){

                try{

                    // The array holds the parameter classes followed by the callback, the form
                    // findAndHookMethod takes; a method (String,int) gives {String.class,
                    // int.class, callback}.
                    int index=this.params.size();
                    Object[] ps=new Object[index+1];
                    for(int i=0;i<index;i++){

                        MethodParam mp=this.params.get(i);

                        ps[i]=mp.paramClass;
                    }

                    ps[index]=new AfterHookCallback(this);

                    unhook=XposedBridge.findAndHookMethod(targetClass, mMethodName, ps);
                    result=true;

                }catch(Throwable e){
                    String errorMsg=e!=null?e.getMessage():null;
                    JSONObject errorObj=new JSONObject();
                    errorObj.put("content", "该方法没有找到！");
                    errorObj.put("className", mClassName);
                    errorObj.put("methodName", mMethodName);
                    TLogResponseUtils.sendResponse(14, errorMsg, "1",  requestParams, false, errorObj);
                }

            }else{

                try{

                    int index=this.params.size();
                    Object[] ps=new Object[index+1];
                    for(int i=0;i<index;i++){

                        MethodParam mp=this.params.get(i);

                        ps[i]=mp.paramClass;
                    }

                    ps[index]=new BeforeHookCallback(this);

                    unhook=XposedBridge.findAndHookMethod(targetClass,mMethodName,ps);
                    result=true;

                }catch(Throwable e){
                    String errorMsg=e!=null?e.getMessage():null;
                    JSONObject errorObj=new JSONObject();
                    errorObj.put("content", "该方法没有找到！");
                    errorObj.put("className", mClassName);
                    errorObj.put("methodName", mMethodName);
                    TLogResponseUtils.sendResponse(14, errorMsg, "1", requestParams, false, errorObj);
                }

            }
        }else{
            retryHookWhenReady();
        }

        return result;
    }

    /**
     * Returns true when a hook was installed earlier and has now been removed.
     */
    public boolean unHookMethod(){

        boolean result=false;

        if(unhook!=null){
            unhook.unhook();
            result=true;
        }

        return result;
    }

    /**
     * Keys are 1-based by position, and a parameter whose value is null is skipped but still
     * advances the index. For example, three parameters where the second yields null give
     * "params:1" and "params:3". The map is never null, even when no parameter is logged.
     */
    public Map<String, Map<String, String>> getValue(){
        Map<String, Map<String, String>> map=new HashMap<String, Map<String, String>>();

        int index=1;
        for(MethodParam mParam:params){

            Map<String,String> mVal=mParam.getValue();

            if(mVal!=null){

                map.put("params:"+index, mVal);
            }

            index++;
        }

        return map;
    }

    /**
     * Ready means every parameter class and the target class have been resolved.
     */
    private boolean isAllParamsReady(){

        boolean ret=true;

        boolean flag=true;

        for(MethodParam mp:params){

            flag=flag&&mp.isReady();


            if(!flag){
                ret=false;
                break;
            }
        }

        return ret && this.targetClass!=null;
    }

    /**
     * Resolves again only the classes that are still null, then hooks once if everything is now
     * resolved. If something is still missing nothing more happens here; a missing bundle has
     * already queued this object for BundleLifecycleListener.
     */
    private void retryHookWhenReady(){
        
        for(MethodParam mp:params){
            
            if(!mp.isReady()){
                mp.paramClass=ClassResolver.getClass(context,mp,this);
            }
        }
        
        if(this.targetClass==null){
            this.targetClass=ClassResolver.getClass(context, mClassName, bundleName,this);
        }
        
        // The guard ensures that the nested hookMethod call takes its hooking branch, so there is
        // no further retry from inside it.
        if(isAllParamsReady()){
            hookMethod();
        }
    }

    /**
     * One parameter's declared type (class name, optional bundle and ParamsType), its resolved
     * Class, and the most recent argument. isNeedValue decides whether the argument is logged.
     */
    public static class MethodParam {
        String className;
        String bundleName;
        Class<?> paramClass;
        ParamsType paramType;
        Object paramObject;
        boolean isNeedValue=false;

        private MethodParam(){
        }

        /**
         * Returns null unless an argument is stored, the class is resolved and isNeedValue is set;
         * otherwise it dispatches on paramType to an AopUtils helper. An ARRAYTYPE argument that
         * is not an array gives null.
         */
        public Map<String,String> getValue(){

            Map<String,String> map=null;
            if(paramObject!=null && paramClass!=null && isNeedValue){

               switch(paramType){
               
               case BASICTYPE:
                   
                   map=AopUtils.getBaseTypeValue(paramObject);
                   break;
               case ARRAYTYPE:
                   
                   if(paramObject.getClass().isArray()){
                       map=AopUtils.getArrayElement(paramObject);
                   }
                   
                   break;
               case COLLECTIONTYPE:
                   
                   map=AopUtils.getCollectionElement(paramObject);
                   
                   break;
               case OBJECTTYPE:
                   
                   map=AopUtils.getObjectAttr(paramObject);
                   
                   break;
               }
            }

            return map;
        }

        public MethodParam setParamObject(Object paramObject){
            this.paramObject = paramObject;
            return this;
        }

        public boolean isValueNeed(){
            return isNeedValue;
        }

        public boolean isReady(){
            return paramClass!=null;
        }

        /**
         * bundleName is null when the key is absent. Any exception while reading the entry returns
         * null instead of a partial descriptor.
         */
        public static MethodParam make(JSONObject param){
            
            MethodParam methodParam=null;

            if(param!=null){
                try{
                    String className=param.getString("className");
                    String bundleName=param.containsKey("bundleName")?
                            param.getString("bundleName"):null;

                            MethodParam mPram=new MethodParam();
                            mPram.className=className;
                            mPram.bundleName=bundleName;
                            mPram.isNeedValue=param.getBoolean("isNeedValue");
                            mPram.paramType=ParamsType.getParamsType(
                                    param.getInteger("paramType"));
                            
                            methodParam=mPram;

                }catch(Exception e){

                }
            }

            return methodParam;
        }
    }

    /**
     * Declared return type of the hooked method, together with the latest return value stored by
     * setResultObj.
     */
    public static class MethodResult {
        Object resultObj;
        ParamsType resultType;

        /**
         * Uses the same dispatch as MethodParam.getValue but needs only a non-null result, because
         * there is no class or isNeedValue check.
         */
        public Map<String,String> getValue(){

            Map<String,String> map=null;
            if(resultObj!=null){

                switch(resultType){

                case BASICTYPE:

                    map=AopUtils.getBaseTypeValue(resultObj);
                    break;
                case ARRAYTYPE:

                    if(resultObj.getClass().isArray()){
                        map=AopUtils.getArrayElement(resultObj);
                    }

                    break;
                case COLLECTIONTYPE:

                    map=AopUtils.getCollectionElement(resultObj);

                    break;
                case OBJECTTYPE:

                    map=AopUtils.getObjectAttr(resultObj);

                    break;
                }
            }

            return map;
        }
        /**
         * Only paramType is read from the result descriptor; a missing or unreadable value makes
         * make return null.
         */
        public static MethodResult make(JSONObject result){
            MethodResult mResult=null;
            if(result!=null){
                try{
                    mResult=new MethodResult();
                    mResult.resultType=ParamsType.getParamsType(result.getInteger("paramType"));
                }catch(Exception e){
                    mResult=null;
                    e.printStackTrace();
                }

            }

            return mResult;
        }

        /**
         * Returns this so that AfterHookCallback can store the value and call getValue in one
         * chain.
         */
        public MethodResult setResultObj(Object resultObj) {
            this.resultObj = resultObj;
            return this;
        }
    }
}
