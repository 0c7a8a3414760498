/*
 * Hooks a list of methods for a limited time in response to a remote command, then unhooks them.
 * parseCommand replies with code 14 on devices without AOP support. Otherwise it schedules a stop
 * on the main looper, then turns each entry of data.methods into a HookedMethod, hooks it and
 * records it. stop unhooks every recorded method and empties the list, and the one shared instance
 * keeps this state across commands.
 */
package com.taobao.tao.log.aop;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLogResponseUtils;
import com.taobao.tao.log.TLogInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AopManager {

    private Runnable timeoutTask;

    private final Handler mainHandler=new Handler(Looper.getMainLooper());

    private static AopManager sInstance=new AopManager();
    
    private List<HookedMethod> hookedMethods=new ArrayList<HookedMethod>();

    private AopManager(){

    }

    public static AopManager getInstance(){
        return sInstance;
    }

    public boolean parseCommand(JSONObject command, Map<String, String> requestParams){

        boolean ret=false;
        
        try{

            if(!AopUtils.isSupportAOP()){
                TLogResponseUtils.sendResponse(14, "The devices is not support AOP!", "1",  requestParams, false, null);
                return ret;
            }
            
            if(command!=null){

                JSONObject data=command.getJSONObject("data");

                if(data!=null){

                    long duration=data.getLong("duration");

                    Handler handler=mainHandler;
                    // A newer command cancels the pending stop, so hooks from earlier commands
                    // stay until the new deadline.
                    if(timeoutTask!=null){
                        handler.removeCallbacks(timeoutTask);
                    }

                    // unhook everything once the requested duration (in seconds) has passed
                    timeoutTask=new StopTask(this);
                    // The duration is in seconds, so 30 becomes a 30000 ms delay.
                    handler.postDelayed(timeoutTask, duration*1000);

                    JSONArray methods=data.getJSONArray("methods");

                    if(methods!=null && methods.size()>0){

                        for(int i=0;i<methods.size();i++){

                            JSONObject o=methods.getJSONObject(i);
                            HookedMethod hookedMethod=HookedMethod.parseMethod(TLogInitializer.getContext(), o, requestParams);

                            // Entries that parseMethod rejects are skipped.
                            if(hookedMethod!=null){

                                hookedMethod.hookMethod();

                                hookedMethods.add(hookedMethod);
                            }
                        }
                    }

                    // The result is true even when no method was hooked; an exception leaves it
                    // false, though hooks made before the exception stay recorded.
                    ret=true;
                }
            }    
        }catch(Exception e){

        }
        
        return ret;
    }

    public void stop(){
        
        if(hookedMethods.size()>0){
            
            for(HookedMethod hookedMethod:hookedMethods){
                hookedMethod.unHookMethod();
            }
            
            hookedMethods.clear();
            
            // Dropping the reference keeps the next command from removing a task that has already
            // run.
            timeoutTask=null;
        }
    }
}
