/*
 * Activity lifecycle hooks that feed page tracking to JUT. On create and on resume it sets SpmUtil
 * to use the previous spm. On resume it also enters and names the page. On pause it refreshes the
 * params, leaves the page and reports. updateTrackParams builds the param map that both the resume
 * and pause paths pass to JUT.
 */
package com.taobao.ju.android.common.usertrack.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.spm.SpmUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: usertrack
 */
@TargetApi(14)
public class JuActivityUserTrackCallbacks implements JuActivityLifecycleCallbacks{
    private static final String logTag = JuActivityUserTrackCallbacks.class.getSimpleName();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState){
        SpmUtil.setUsePreSpm();
    }

    @Override
    public void onActivityStarted(Activity activity){

    }

    @Override
    public void onActivityResumed(Activity activity){
        SpmUtil.setUsePreSpm();

        JUT.enter(activity);
        // The page name taken from JTrack is set first, and updateTrackParams may replace it right
        // after if the intent carries a page-name param.
        JUT.update(activity, JTrack.Page.getPageName(activity));
        updateTrackParams(activity);
    }

    @Override
    public void onActivityPaused(Activity activity){
        // The params are pushed to JUT before leave is called, so JUT holds the merged values at
        // the moment the page is left.
        updateTrackParams(activity);
        if(null != activity){
            JUT.leave(activity);
        }
        // reportSpdn runs even when activity is null; only leave is guarded.
        JUT.reportSpdn();
    }

    /**
     * Merges three sources in order: JTrack spm params, then the intent's track params, then its
     * page params. putAll lets later sources overwrite earlier keys, so page params win. For
     * example, spm "spm"="a.b.c.d" followed by track param "spm"="x" leaves "x".
     */
    private static void updateTrackParams(Activity activity){
        Map<String, String> spmParams = JTrack.Page.getSpmAsMap(activity);
        Map<String, String> trackParams = new HashMap<String, String>();
        //把JTrack系统获取的Spm参数也存起来
        if(spmParams != null){
            for(String key : spmParams.keySet()){
                String value = spmParams.get(key);
                if("0.0.0.0".equals(value)){
                    continue;
                }
                trackParams.put(key, value);
            }
        }
        if(null != activity && null != activity.getIntent() && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())){
            Map<String, String> tempMap = (Map<String, String>)activity.getIntent().getSerializableExtra(
                    ParamType.PARAM_TRACK_PARAMS.getName());
            if(null != tempMap && tempMap.size() > 0){
                trackParams.putAll(tempMap);
            }
        }

        if(null != activity && null != activity.getIntent() && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())){
            Map<String, String> tempMap = (Map<String, String>)activity.getIntent().getSerializableExtra(
                    ParamType.PARAM_PAGE_PARAMS.getName());
            if(null != tempMap && tempMap.size() > 0){
                trackParams.putAll(tempMap);
            }
        }

        if(null != activity){
            // When a page-name key survives the merge, its value is passed as the page name.
            // Otherwise JUT is updated with the params alone, and the name set earlier is kept.
            if(trackParams.containsKey(ParamType.PARAM_PAGE_NAME.getName())){
                JUT.update(activity, trackParams.get(ParamType.PARAM_PAGE_NAME.getName()), trackParams);
            }else{
                JUT.update(activity, trackParams);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity){

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState){

    }

    @Override
    public void onActivityDestroyed(Activity activity){

    }

}
