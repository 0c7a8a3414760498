/*
 * Receives the network callbacks for a popup's area-list request. The owning manager's loading
 * mask is shown before the request and hidden when the UI task ends. On success, the region list
 * is handed to the manager together with the title and source tag captured at construction. Errors
 * and exceptions change nothing on screen.
 */
package com.taobao.ju.android.compat.ui.popup;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.Region2;

import java.util.ArrayList;

import api.mtop.ju.list.area.all.AreaData;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 弹出窗口区域列表数据请求回调<br>
 */
class PopupDataListener implements INetListener {

    /**
     * 所属的JuLifePopUpWindowManager
     */
    final JuLifePopUpWindowManager manager;

    /**
     * 标题
     */
    final String titleText;

    /**
     * 来源标记
     */
    final String sourceTag;

    PopupDataListener(JuLifePopUpWindowManager manager, String titleText,
            String sourceTag) {
        this.manager = manager;
        this.titleText = titleText;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onUIBefore(int actionType, Object context)
            throws GenericException {
        manager.showLoadingMaskLayout();
    }

    @Override
    public void onError(int actionType, MtopResponse res, Object context)
            throws GenericException {

    }

    @Override
    public void onUITaskEnd(int actionType, Object context)
            throws GenericException {

        manager.hideloadingMaskLayout();
    }

    @Override
    public void onException(int actionType, Object context, GenericException e) {

    }

    @Override
    public void onSuccess(int actionType, MtopResponse res, BaseOutDo biz,
            Object context) throws GenericException {
        // The payload is cast to AreaData and its model list is used. It is shown only while the
        // popup is still open, because the user may close it during the request. Other lists are
        // hidden first so that only the area list remains visible.
        @SuppressWarnings("unchecked")
        ArrayList<Region2> data = ((AreaData) biz.getData()).model;
        if (manager.popupWindow.isShowing()) {
            manager.hideAllLists();
            manager.showAreas(data, false, titleText, sourceTag);
        }
    }

}
