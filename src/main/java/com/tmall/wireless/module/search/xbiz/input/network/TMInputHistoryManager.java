/*
 * Sends search-history requests (get, add, delete, clear) in one background AsyncTask per observer
 * and delivers the response back to that observer. A single shared instance keeps the
 * observer-to-task map, a per-BizContext cache of successful responses, and a Handler that raises
 * a progress callback when a request runs longer than 250 ms. Tasks do not hold their observer;
 * each looks itself up in the map when it reports, so replacing or unregistering an observer's
 * task silences the old task.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbase.history.SearchHistoryRequest;
import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.model.BizContext;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索输入框的各种历史记录
 */
public class TMInputHistoryManager {
    private static volatile TMInputHistoryManager instance = new TMInputHistoryManager();

    private Map<HistoryObserver, HistoryRequestTask> observerTasks = new HashMap<HistoryObserver, HistoryRequestTask>();
    private Map<BizContext, SearchHistoryResponse> cachedResponses = new HashMap<BizContext, SearchHistoryResponse>();
    /**
     * Created with the no-argument constructor while the static instance is initialized, so it
     * uses the looper of the thread that first touches this class.
     */
    private Handler handler = new Handler();

    private TMInputHistoryManager() {
    }

    public static TMInputHistoryManager getInstance() {
        return instance;
    }

    public interface HistoryObserver {
        void onHistoryReceived(SearchHistoryResponse response);
        void onHistoryProgressUpdate();
    }

    public boolean unregisterObserver(HistoryObserver oberver) {
        if(null!=oberver){
            // Removing the mapping also covers a task whose background work has already ended.
            // cancel(true) interrupts a running task, and AsyncTask then calls onCancelled instead
            // of onPostExecute.
            final HistoryRequestTask historyReqTask = observerTasks.remove(oberver);
            if(null!=historyReqTask){
                historyReqTask.cancel(true);
            }
        }
        return true;
    }

    /**
     * 请求历史记录
     * @param observer 历史记录消息回调
     * @param bizContext 请求者所属的业务语境
     * @param action 历史的动作类型
     */
    public boolean onRequest(@NonNull HistoryObserver observer, @NonNull BizContext bizContext, @NonNull EHistoryAction action) {
        // Only one task runs per observer: an unfinished earlier task is cancelled, and the new
        // one replaces it in the map before execute, so the old task's late results cannot be
        // matched to the observer.
        final HistoryRequestTask oldTask = observerTasks.get(observer);
        if (null!=oldTask) {
            if (oldTask.getStatus() != AsyncTask.Status.FINISHED) {
                oldTask.cancel(true);
            }
        }
        final HistoryRequestTask newTask = new HistoryRequestTask();
        observerTasks.put(observer, newTask);
        newTask.bizContext = bizContext;
        newTask.action = action;
        newTask.execute();
        return true;
    }

    public SearchHistoryResponse getCachedResponse(BizContext bizContext) {
        // Holds only responses whose isSuccess was true, keyed by the context the request was made
        // for; returns null for a null context or when nothing is cached yet.
        return bizContext != null ? cachedResponses.get(bizContext) : null;
    }

    /**
     * 按照语境区分的历史的网络请求任务，请求任务生命周期保存在请求管理器中
     */
    private class HistoryRequestTask extends AsyncTask<Void, Integer, SearchHistoryResponse> {
        public BizContext bizContext;
        public EHistoryAction action = EHistoryAction.GET;

        public HistoryRequestTask() {
        }

        @Override
        protected SearchHistoryResponse doInBackground(Void... params) {
            SearchHistoryResponse response = null;
            // With no valid login session no request is sent and null is returned, which
            // deliverResponse logs as a failure without calling the observer.
            if (!AdapterFactoryLoader.getAdapter(LoginAdapter.class).isSessionValid()) {
                return response;
            }
            SearchHistoryRequest searchHistoryRequest = new SearchHistoryRequest();
            // GET, ADD, DELETE and CLEAR map to the request codes 1 to 4.
            switch (action) {
                case GET:
                    searchHistoryRequest.setAction(1);
                    break;
                case ADD:
                    searchHistoryRequest.setAction(2);
                    break;
                case DELETE:
                    searchHistoryRequest.setAction(3);
                    break;
                case CLEAR:
                    searchHistoryRequest.setAction(4);
                    break;
                default:
                    return null;
            }
            switch (bizContext) {
                case Market:
                    searchHistoryRequest.setBusinessTag(TMInputSuggestManager.TAG_MARKET);
                    break;
                case Global:
                    searchHistoryRequest.setBusinessTag(TMInputSuggestManager.TAG_GLOBAL);
                    break;
                default:
                    searchHistoryRequest.setBusinessTag(TMInputSuggestManager.TAG_SEARCH);
                    break;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    publishProgress();
                }
            };
            // The progress runnable fires only if sendRequest blocks longer than 250 ms, and
            // removing it afterwards keeps a fast request from ever reporting progress. For
            // example, a 400 ms request triggers one onHistoryProgressUpdate at about 250 ms.
            handler.postDelayed(runnable, 250);
            response = searchHistoryRequest.sendRequest();
            handler.removeCallbacks(runnable);
            return response;
        }

        @Override
        protected void onPostExecute(SearchHistoryResponse response) {
            deliverResponse(response);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            notifyProgress(values);
        }

        protected void notifyProgress(Integer... values) {
            HistoryObserver observer = findObserver();
            if (null!=observer) {
                observer.onHistoryProgressUpdate();
            } else {
                // No observer maps to this task any more, so the request is abandoned.
                this.cancel(true);
            }
        }

        protected void deliverResponse(final SearchHistoryResponse response) {
            final HistoryObserver observer = findObserver();
            // A null response or a missing observer falls to the warning branch and is neither
            // delivered nor cached.
            if (null!=observer && null!=response) {
                observer.onHistoryReceived(response);
                if (response.isSuccess()) {
                    cachedResponses.put(bizContext, response);
                }
            }else{
                StringBuilder msg = new StringBuilder();
                msg.append("biz=").append(bizContext).append(" history mtop network failed :")
                        .append(" observer=").append(observer).append(" response=").append(response);
                SearchLog.w("search.history", msg.toString());
            }
            // Unsuccessful responses raise a monitoring alarm whether or not an observer received
            // them.
            if(null!=response && !response.isSuccess()){
                AppMonitorStat.commitAlarmFailed("Search",
                        "networkFailureMonitor", "-167",
                        response.getErrorCode()+" "+response.getErrorMsg());
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            SearchLog.w("search.history", "history network request cancelled");
        }

        /**
         * Compares by identity, so only the task currently stored for an observer finds it.
         */
        private HistoryObserver findObserver() {
            HistoryObserver retObserver = null;
            for (Map.Entry<HistoryObserver, HistoryRequestTask> entry : observerTasks.entrySet()) {
                if (entry.getValue() == this) {
                    retObserver = entry.getKey();
                    break;
                }
            }
            return retObserver;
        }
    }
}
