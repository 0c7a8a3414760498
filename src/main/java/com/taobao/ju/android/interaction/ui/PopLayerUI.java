/*
 * Shows a pop layer through PopLayerService, identified by the uuid of the PopLayerData stored by
 * setDataToUI. showUI opens the layer unless onIntercept has set ignoreShow, records a load event
 * and notifies the interact key; dismissUI closes the layer by the same uuid. onDestroy dismisses
 * a still-showing layer, removes the uuid's entry from the shared PoplayerMapHolder and clears the
 * data before the base class drops host.
 */
package com.taobao.ju.android.interaction.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.InteractMarket;
import com.taobao.ju.android.interaction.analysis.poplayer.PopLayerData;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.interaction.util.PoplayerMapHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.param.ClickTrackBuilder;

/**
 * poplayer类型UI
 */
public class PopLayerUI extends InteractUI {

    public PopLayerData layerData;

    /**
     * Set by showUI and cleared by dismissUI, each only when an activity is available; onDestroy
     * uses it to decide whether to dismiss.
     */
    private boolean showing;

    public PopLayerUI(InteractMold host, IInteractSDKProvider.InteractKey interactKey) {
        super(host, interactKey);
    }

    @Override
    public void onDestroy() {
        ignoreShow = false;
        // Dismissal comes before layerData is cleared and host is dropped, since dismissUI needs
        // both.
        if(showing){
            dismissUI();
        }
        if(layerData != null && !TextUtils.isEmpty(layerData.uuid)){
            PoplayerMapHolder holder = InteractMarket.getPoplayerMapHolder();
            if(holder != null){
                holder.removePoplayerMap(layerData.uuid);
            }
        }
        layerData = null;
        super.onDestroy();

    }

    @Override
    public void showUI() {
        if(host != null && !ignoreShow){
            Activity activity = host.getActivity();
            if (activity != null) {
                // Requires setDataToUI to have stored data first, as layerData is read here
                // without a null check.
                PopLayerService.showPoplayer(activity, layerData.uuid);
                trackLoad();
                showing = true;
                if(interactKey != null){
                    interactKey.notifyLayerUiCreate();
                }
            }
        }
    }

    @Override
    public void dismissUI() {
        if (host != null && layerData != null) {
            Activity activity = host.getActivity();
            if (activity != null) {
                // Cleared only when an activity exists, so without one onDestroy still sees the
                // layer as showing.
                showing = false;
                PopLayerService.dismissPoplayer(activity, layerData.uuid);
            }
        }
    }

    @Override
    public void initUI() {

    }

    @Override
    public void onIntercept() {
        super.onIntercept();
        // Intercepting both blocks later showUI calls and closes any layer already open.
        dismissUI();
    }

    @Override
    public <T> void setDataToUI(T data) {
        // Other data types are ignored, leaving any earlier layerData in place.
        if (data != null && data instanceof PopLayerData) {
            layerData = (PopLayerData) data;
        }
    }

    /**
     * Records a POPLAYER_LOAD event with the layer URL and the interact key's key and value;
     * skipped when host, data or key is missing, and any exception is printed and swallowed.
     */
    private void trackLoad(){
        try {
            if (host != null && layerData != null && interactKey != null) {
                Activity activity = host.getActivity();
                if (activity != null) {
                    ClickTrackBuilder builder = ClickTrackBuilder.make(UTCtrlParam.POPLAYER_LOAD)
                            .add(ParamType.PARAM_URL.getName(), layerData.url)
                            .add(ParamType.PARAM_TYPE.getName(), interactKey.key)
                            .add(ParamType.PARAM_CODE.getName(), interactKey.value);
                    UserTrack.click(activity, builder, true);
                    Logger.d("track", "CHANNEL_DEVICE_LOAD : " + builder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
