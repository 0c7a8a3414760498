/*
 * Starts a new TMGetSuggestMtopAntiTask for every suggestion request and routes that task's single
 * result back to the caller that asked for it. The shared instance acts as each task's observer
 * and keeps a map from each caller to its latest task. On a result it finds the caller whose
 * current task matches, forwards the bean and drops the mapping.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.support.annotation.NonNull;

import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbiz.input.bean.TMInputSuggestParams;
import com.tmall.wireless.module.search.xbiz.input.model.BizContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 搜索输入框提示，默认不复用请求，多个请求者各自独立
 */
public class TMInputSuggestManager implements TMGetSuggestMtopAntiTask.SuggestAntiTaskOberver {
    private static volatile TMInputSuggestManager instance = new TMInputSuggestManager();
    private LoginAdapter loginAdapter;

    public static final String TAG_SEARCH = null;
    public static final String TAG_MARKET = "513";
    public static final String TAG_GLOBAL = "13186";
    /**
     * Tag sent for contexts other than Market and Global; it holds whatever callers last assigned
     * and may be null.
     */
    public String vmarketTag;

    public interface SuggestAntiTaskOberver {
        void onSuggestReceived(TMGetSuggestMtopAntiTask task, SuggestBean bean);
    }

    private Map<SuggestAntiTaskOberver, TMGetSuggestMtopAntiTask> tasks
            = new ConcurrentHashMap<SuggestAntiTaskOberver, TMGetSuggestMtopAntiTask>(); // 全部提示task

    public static TMInputSuggestManager getInstance() {
        return instance;
    }

    private TMInputSuggestManager() {
        loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
    }

    public boolean unregisterObserver(SuggestAntiTaskOberver oberver) {
        if(null!=oberver){
            tasks.remove(oberver);
        }
        return true;
    }

    public void onRequest(@NonNull SuggestAntiTaskOberver oberver, @NonNull BizContext bizContext, @NonNull TMInputSuggestParams reqParams) {
        switch (bizContext){
            case Market:
                reqParams.tag = TAG_MARKET;
                break;
            case Global:
                reqParams.tag = TAG_GLOBAL;
                break;
            default:
                reqParams.tag = vmarketTag;
        }
        if (loginAdapter != null) {
            reqParams.u = loginAdapter.getNick();
            reqParams.userid = loginAdapter.getUserId();
        }
        final TMGetSuggestMtopAntiTask newTask = new TMGetSuggestMtopAntiTask();
        // A new request replaces the caller's previous task in the map, so a result from the older
        // task matches no caller and is dropped.
        tasks.put(oberver, newTask);
        newTask.onRequest(this, bizContext, reqParams);
    }

    @Override
    public void onSuggestReceived(TMGetSuggestMtopAntiTask task, SuggestBean bean) {
        for(SuggestAntiTaskOberver oberver:tasks.keySet()){
            if(null!=oberver && tasks.get(oberver)==task){
                oberver.onSuggestReceived(task, bean);
                // Delivery is one-shot: the task's observer is cleared and the caller's entry
                // removed, so a later request must go through onRequest again.
                task.unregisterTaskObserver(this);
                tasks.remove(oberver);
                break;
            }
        }
    }
}
