/*
 * Runs a gallery and publish step before the UGC component is shown. It builds a PublishConfig
 * from the component's image style, opens the gallery through PublishClient and then waits on a
 * remote callback. A data response is merged into the wrapped component and reported as complete;
 * a dismissal, or a failure while starting, is reported as cancel. A remote config flag, read once
 * at construction, turns on a mixture mode that sets window mode 1 and switches on every editing
 * option. Results arrive only through the callback, so onActivityResult is empty.
 */
package com.taobao.ugc.component.wrapper.prepose;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.IComponentWrapper;
import com.taobao.android.ugc.prepose.BasePrepose;
import com.taobao.android.ugc.prepose.OnPreposeListener;
import com.taobao.interact.publish.service.IPublish;
import com.taobao.interact.publish.service.IServiceCallBack;
import com.taobao.interact.publish.service.PublishClient;
import com.taobao.interact.publish.service.PublishConfig;
import com.taobao.interact.publish.service.StatisticsData;
import com.taobao.orange.OrangeConfig;
import com.taobao.ugc.component.input.style.ImageStyle;
import com.taobao.ugc.utils.CropConfigUtils;

public class PublishPrepose extends BasePrepose {

    /**
     * ************************************************************************
     * Fields
     * *************************************************************************
     */

    private OnPreposeListener preposeListener;

    /**
     * Read from the "ocean" config group under rateUseMixtureMode; only the exact string "true"
     * enables it, and a missing key falls back to "false".
     */
    private boolean mixtureModeEnabled;

    /**
     * ************************************************************************
     * Public Methods
     * *************************************************************************
     */

    public PublishPrepose(Context context, IComponentWrapper wrapper) {
        super(context, wrapper);
        mixtureModeEnabled = "true".equals(OrangeConfig.getInstance().getConfig("ocean", "rateUseMixtureMode", "false"));
    }

    @Override
    public void onPrepose(final OnPreposeListener onPreposeListener) {
        // Kept in a field because the remote callback reports through it later, after this method
        // has returned.
        preposeListener = onPreposeListener;
        ImageStyle style = getImageStyle();
        // Multi-select is always on; the count limit and each editing option come from the parsed
        // style, which getImageStyle never returns as null.
        PublishConfig config = new PublishConfig.Builder()
                .setMultiable(true)
                .setBizCode("mtopupload")
                .setMaxMultiCount(style.maxNum)
                .setRequestFilter(style.filter)
                .setRequestSticker(style.waterMark)
                .setRequestGraffiti(style.graffiti)
                .setRequestMosaic(style.mosaic)
                .build();
        config.setVersion("1.0");
        /**
         * 裁剪样式配置
         */
        config = CropConfigUtils.convert(config, style.cropping);

        /**
         * 根据 orange 配置 决定选图模式 与 是否要开启混合模式
         */
        if (mixtureModeEnabled) {
            config.setWindowMode(1);
            config.setRequestFilter(true);
            config.setRequestCrop(true);
            config.setRequestGraffiti(true);
            config.setRequestMosaic(true);
            config.setRequestSticker(true);
        }

        // The client is given the application context rather than the caller's context.
        IPublish publish = new PublishClient(getContext().getApplicationContext(), config);
        try {
            // The gallery is opened before the callback is registered; an exception from either
            // call is caught below and turned into a cancel.
            publish.callGallery();
            publish.registerRemoteCallback(new IServiceCallBack.Stub() {
                @Override
                public void onDissmiss() throws RemoteException {
                    // Closing the gallery without a data response counts as a cancel.
                    preposeListener.onPreposeCancel();
                }

                @Override
                public void onDataResponse(StatisticsData statisticsData, JSONObject jsonObject) throws RemoteException {
                    if (jsonObject != null) {
                        // A null response skips the merge but is still reported as complete.
                        wrapper.mergeDataJSONObject(jsonObject);
                    }
                    preposeListener.onPreposeComplete();
                }

                // Upload, progress and gallery select/quit events are ignored; only dismissal and
                // the data response reach the listener.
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
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reporting cancel here tells the listener the step has ended even though the gallery
            // never opened.
            preposeListener.onPreposeCancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * ************************************************************************
     * Private Methods
     * *************************************************************************
     */

    /**
     * 获取出图风格
     */
    private ImageStyle getImageStyle() {
        ImageStyle style = null;
        JSONObject styleJSONObject = wrapper.getStyleJSONObject();
        if (styleJSONObject == null) {
            style = new ImageStyle();
        } else {
            // The style JSON is turned into a string and parsed into ImageStyle; a null parse
            // result falls back to a default style, the same as a missing style object.
            style = JSON.parseObject(styleJSONObject.toString(), ImageStyle.class);
            if (style == null) {
                style = new ImageStyle();
            }
        }
        return style;
    }

}
