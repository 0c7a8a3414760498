/*
 * Sends three requests for remote log tasks through the mtop client: two synchronous GETs that
 * fetch trace status and task info, and an asynchronous POST that reports a task result. Each
 * request encrypts its payload with LogUtils.encrypt. The GET methods return the string at
 * data.data of the JSON response after LogUtils.decode, or null. The instance is a singleton: the
 * first getInstance call fixes the context, later calls ignore their arguments, and setTTID
 * changes the ttid used by later requests.
 */
package com.taobao.tao.log.query;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.LogUtils;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public class TaskClient
{
    private static final String TAG = TaskClient.class.getSimpleName();

    private Context context;
    private String ttid;
    private static TaskClient instance;
    private TaskClient(Context context,String ttid){
        this.context = context;
        this.ttid = ttid;
    }

    public static TaskClient getInstance(Context context,String ttid) {
        if (instance == null) {
            instance = new TaskClient(context,ttid);
        }
        return instance;
    }

    public void setTTID(String ttid) {
        this.ttid = ttid;
    }

    /**
     * Blocks the calling thread until the response arrives, and any failure category yields null.
     * Unlike queryTaskInfo, exceptions thrown while building, sending or parsing reach the caller.
     */
    public String queryTraceStatusInfo(String version,String appkey,String traceId) {
        TaskStatusRequest request = new TaskStatusRequest();
        request.setAppVersion(version);
        request.setAppKey(appkey);
        request.setData(LogUtils.encrypt(traceId));
        MtopBuilder builder;
        // An empty or null ttid selects the default mtop instance with the fixed "600000" value;
        // otherwise the ttid keys both the instance and the build call.
        if(TextUtils.isEmpty(ttid)){
            builder = Mtop.instance(context).build(request,"600000");
        }else{
            builder = Mtop.instance(context,ttid).build(request,ttid);
        }
        builder.reqMethod(MethodEnum.GET);
        MtopResponse response = builder.syncRequest();
        String result = null;
        if (response.isApiSuccess()) {
            String data = new String(response.bytedata);
            // Example: a body of {"data":{"data":"X"}} gives LogUtils.decode("X"); a body with no
            // outer data object leaves the result null.
            JSONObject json = JSON.parseObject(data);
            if(json!=null){
                JSONObject dataObj = json.getJSONObject("data");
                if(dataObj!=null){
                    result = dataObj.getString("data");
                    result = LogUtils.decode(result);
                }
            }
        } else if (response.isSessionInvalid()) {
            // 会话失效
        } else if (response.isSystemError()) {
            // 系统错误
        } else if (response.isNetworkError()) {
            // 网络连接错误
        } else if (response.isExpiredRequest()) {
            // 废弃的请求
        } else if (response.is41XResult()) {
        } else if (response.isApiLockedResult()) {
        } else if (response.isMtopSdkError()) {
        }

        return result;
    }

    /**
     * Same request and parsing as queryTraceStatusInfo, but any exception is caught and leaves the
     * result null.
     */
    public String queryTaskInfo(String version,String appkey,String appName) {
        String result = null;
        try {
            GetTaskRequest request = new GetTaskRequest();
            request.setAppVersion(version);
            request.setAppKey(appkey);
            request.setData(LogUtils.encrypt(appName));
            MtopBuilder builder;
            if(TextUtils.isEmpty(ttid)){
                builder = Mtop.instance(context).build(request,"600000");
            }else{
                builder = Mtop.instance(context,ttid).build(request,ttid);
            }
            builder.reqMethod(MethodEnum.GET);
            MtopResponse response = builder.syncRequest();
            if (response.isApiSuccess()) {
                String data = new String(response.bytedata);
                JSONObject json = JSON.parseObject(data);
                if(json!=null){
                    JSONObject dataObj = json.getJSONObject("data");
                    if(dataObj!=null){
                        result = dataObj.getString("data");
                        result = LogUtils.decode(result);
                    }
                }
            } else if (response.isSessionInvalid()) {
                // 会话失效
            } else if (response.isSystemError()) {
                // 系统错误
            } else if (response.isNetworkError()) {
                // 网络连接错误
            } else if (response.isExpiredRequest()) {
                // 废弃的请求
            } else if (response.is41XResult()) {
            } else if (response.isApiLockedResult()) {
            } else if (response.isMtopSdkError()) {
            }

        }catch (Exception e) {

        }
        return result;
    }

    /**
     * Returns as soon as the request is queued; the caller's listener receives the finished
     * response.
     */
    public void responseTask(String version, String appKey, String result, MtopCallback.MtopFinishListener listener) {
        PutTaskResRequest request = new PutTaskResRequest();
        request.setAppVersion(version);
        request.setAppKey(appKey);
        request.setData(LogUtils.encrypt(result));
        MtopBuilder builder;
        if(TextUtils.isEmpty(ttid)){
            builder = Mtop.instance(context).build(request,"600000");
        }else{
            builder = Mtop.instance(context,ttid).build(request,ttid);
        }
        builder.reqMethod(MethodEnum.POST);
        builder.addListener(listener).asyncRequest();
    }

}
