// Stand-in for the publish service's callback (com.taobao.interact.publish.service, not in the tree): the gallery
// closed, or the picked pictures' upload answer.
package com.taobao.interact.publish.service;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;

public interface IServiceCallBack {
    void onDissmiss() throws RemoteException;

    void onDataResponse(StatisticsData statisticsData, JSONObject data) throws RemoteException;

    void onUploadStart(StatisticsData statisticsData) throws RemoteException;

    void onProgressChange(int progress, StatisticsData statisticsData) throws RemoteException;

    void onUploadEnd(boolean success, StatisticsData statisticsData) throws RemoteException;

    void onGallerySelectOK() throws RemoteException;

    void onGallerySelectQuite() throws RemoteException;

    abstract class Stub implements IServiceCallBack {
    }
}
