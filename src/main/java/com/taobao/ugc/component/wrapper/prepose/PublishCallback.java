/*
 * Relays the publish service's remote callbacks to an ImagePrepose: a dismiss becomes a cancel on
 * the owner's listener, and a data response is merged into the component data before completion is
 * reported. Upload, progress and gallery-selection events do nothing. It reads the owner's
 * listener field, which ImagePrepose.onPrepose sets before registering this callback.
 */
package com.taobao.ugc.component.wrapper.prepose;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.taobao.interact.publish.service.IPublish;
import com.taobao.interact.publish.service.IServiceCallBack;
import com.taobao.interact.publish.service.StatisticsData;

/**
 * Remote callback holding the prepose and the publish client it was registered on.
 */
class PublishCallback extends IServiceCallBack.Stub {

    final ImagePrepose owner;
    final IPublish publish;

    PublishCallback(ImagePrepose owner, IPublish publish) {
        this.owner = owner;
        this.publish = publish;
    }

    @Override
    public void onDissmiss() throws RemoteException {
        owner.listener.onPreposeCancel();
    }

    @Override
    public void onDataResponse(StatisticsData statisticsData, JSONObject data) throws RemoteException {
        // A null payload still reports completion; only the merge is skipped.
        if (data != null) {
            owner.mergeDataJSONObject(data);
        }
        owner.listener.onPreposeComplete();
    }

    @Override
    public void onUploadStart(StatisticsData statisticsData) throws RemoteException {
    }

    @Override
    public void onProgressChange(int progress, StatisticsData statisticsData) throws RemoteException {
    }

    @Override
    public void onUploadEnd(boolean success, StatisticsData statisticsData) throws RemoteException {
    }

    @Override
    public void onGallerySelectOK() throws RemoteException {
    }

    @Override
    public void onGallerySelectQuite() throws RemoteException {
    }
}
