/*
 * Turns a download request into a batch of per-item tasks handed to a TaskManager, and relays each
 * item's result back to the caller's listener. download validates the request, optionally rewrites
 * its priority, builds one TaskParams plus one DownloadTask per item, queues them and returns the
 * new task id. cancel, suspend, resume and modify then act on that id. TaskCallback gathers
 * progress and results across the whole batch and reports overall completion once. init must set
 * the context before the first getInstance, because the constructor passes the stored context to
 * TaskManager.
 */
package com.taobao.downloader;

import android.content.Context;

import com.taobao.downloader.manager.TaskDispatcher;
import com.taobao.downloader.manager.TaskManager;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.TaskListener;
import com.taobao.downloader.manager.task.TaskParams;
import com.taobao.downloader.request.DownloadItem;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadParams;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.DownloadRequest2;
import com.taobao.downloader.util.DownloadUtil;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

public class Downloader2 {

    protected static Downloader2 downloader = null;
    /**
     * Creates the instance on the first call, so whatever context init stored by then is the one
     * the TaskManager keeps.
     */
    public static Downloader2 getInstance()
    {
        if(downloader == null)
        {
            downloader = new Downloader2();
        }
        return downloader;
    }

    public static void init(Context ctx)
    {
        AppDownloadManager.sContext = ctx;
    }
    protected TaskManager taskManager;
    public Downloader2() 	{
        // Never runs; only keeps a reference to Verifier.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.taskManager = new TaskManager(AppDownloadManager.sContext);
        this.taskManager.addObserver(new TaskDispatcher());
    }

    /**
     * Returns the generated task id, or 0 when the request is null or fails validate(); in that
     * case nothing is queued and the listener, if any, gets onFinish(false) at once.
     */
    public int download(DownloadRequest request, DownloadListener listener)
    {
        int id = 0;
        if (null != request && request.validate()){
            // When a priority manager is installed, its value replaces the request's own priority
            // before the params are captured.
            if(AppDownloadManager.bizPriManager != null){
                request.downloadParam.priority = AppDownloadManager.bizPriManager.getPriBy(request.downloadParam);
            }
            TaskParams taskParams = new TaskParams();
            taskParams.taskId =  DownloadUtil.nextId();
            taskParams.userParam = request.downloadParam;
            taskParams.inputItems = request.downloadList;
            taskParams.listener = new TaskCallback(request,listener);
            // Each item gets its own task with the request's storage directory; all of them share
            // the one TaskParams and its callback.
            List<DownloadTask> tasks = new ArrayList();
            for (DownloadItem item: request.downloadList) {
                DownloadTask task = new DownloadTask();
                task.item = item;
                task.storeDir  = request.downloadParam.fileStorePath;
                tasks.add(task);
            }
            taskManager.addTask(tasks,taskParams);
            DownloadUtil.monitorSuccess("add",request.downloadParam.bizId);
            id = taskParams.taskId;
        }
        else
        {
            if(listener!=null)
                listener.onFinish(false);

            DownloadUtil.monitorFail("add","param error",null,null);
        }
        return id;
    }

    public void cancel(int id){
        // The codes sent to modifyTask are 2 here, 1 for suspend and 0 for resume; TaskManager
        // decides what each means.
        taskManager.modifyTask(id, 2);
        DownloadUtil.monitorSuccess("cancel",null);
    }

    public void suspend(int id){
        taskManager.modifyTask(id, 1);
        DownloadUtil.monitorSuccess("suspend",null);
    }

    public void resume(int id){
        taskManager.modifyTask(id, 0);
        DownloadUtil.monitorSuccess("resume",null);
    }

    public void modify(int id, DownloadParams param){
        taskManager.modifyTask(id,param);
        DownloadUtil.monitorSuccess("modify",null);
    }

    /**
     * Holds running totals for one request's items, so each request gets its own instance.
     */
    private static class TaskCallback implements TaskListener{

        private DownloadRequest request;
        private int finishedCount;
        private boolean hasError;
        private long totalSize;
        private long downloadedSize;
        private DownloadListener listener;

        public TaskCallback(DownloadRequest request,DownloadListener listener) {
            // Never runs; only keeps a reference to Verifier.
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.request = request;
            this.listener = listener;

            // Sums the declared item sizes; if they add up to 0, progress reports are skipped.
            for (DownloadItem item : request.downloadList) {
                totalSize += item.size;
            }
        }

        @Override
        public void onProgress(long size) {
            if(0 == totalSize || listener == null){
                return;
            }
            // Adds the bytes of finished items to the current item's reported size, computed in
            // long. Example: items of 100 and 300 bytes, the first done (downloadedSize 100) and
            // 200 received on the second, gives (200+100)*100/400 = 75.
            int percent = (int)((size + downloadedSize) * 100 / totalSize);
            // Capped in case received bytes run past the declared sizes.
            if(percent > 100){
                percent = 100;
            }
            listener.onDownloadProgress(percent);
        }

        @Override
        public void onResult(DownloadTask task) {
            // Adds the item's declared size, not the bytes actually received, and does so even
            // without a listener.
            downloadedSize += task.item.size;
            if(listener!=null){
                if(task.success){
                    listener.onDownloadFinish(task.item.url,task.storeFilePath);
                    DownloadUtil.monitorSuccess("callback", task.item.url);
                }else{
                    listener.onDownloadError(task.item.url,task.errorCode, task.errorMsg);
                    hasError = true;
                    DownloadUtil.monitorFail("callback",task.item.url, String.valueOf( task.errorCode), task.errorMsg);
                }
                // The count only advances when a listener is set, so without one the final
                // onFinish never fires.
                finishedCount++;

                // Fires once, after results for every item arrive; any single failure makes the
                // overall result false, and the failure monitor records the error fields of
                // whichever task finished last.
                if(finishedCount == request.downloadList.size()){
                    listener.onFinish(!hasError);
                    if(hasError){
                        DownloadUtil.monitorFail("allcallback",null, String.valueOf( task.errorCode), task.errorMsg);
                    }else{
                        DownloadUtil.monitorSuccess("allcallback",null);
                    }
                }
            }
        }

        @Override
        public void onNetworkLimit(int netType, DownloadRequest2 request, DownloadListener.NetworkLimitCallback cb) {
            if(listener!=null)
                listener.onNetworkLimit(netType,request,cb);
        }

        @Override
        public void onDownloadStateChange(String url, boolean success) {
            if(listener!=null)
                listener.onDownloadStateChange(url,success);
        }
    }
}
