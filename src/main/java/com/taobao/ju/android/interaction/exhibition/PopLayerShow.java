/*
 * Shows a pop layer through InteractSDKAdapter, identified by the uuid of the PopLayerData given
 * to setDataToUI; because initUI does nothing, setDataToUI must come before showUI. onIntercept
 * sets ignoreShow and dismisses the layer, and showUI stays blocked until onDestroy clears the
 * flag. onDestroy dismisses the layer if it is showing, removes its uuid from the shared pop layer
 * map, then drops the data and references.
 */
package com.taobao.ju.android.interaction.exhibition;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.InteractSDKAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.InteractMarket;
import com.taobao.ju.android.interaction.analysis.poplayer.PopLayerData;
import com.taobao.ju.android.interaction.mold.BaseMold;
import com.taobao.ju.android.interaction.util.PopLayerUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;

public class PopLayerShow extends BaseShowStrategy {

    private boolean isShowing;
    public PopLayerData layerData;
    public PopLayerShow(BaseMold mBaseMold, IInteractSDKProvider.InteractKey mInteractKey) {
        super(mBaseMold, mInteractKey);
    }


    @Override
    public void onDestroy() {
        ignoreShow=false;
        if(isShowing){
            dismissUI();
        }

        if(layerData!=null && !TextUtils.isEmpty(layerData.uuid)){
            PopLayerUtil util = InteractMarket.getPoplayerMapHolder();
            if(util!=null){
                util.removePoplayerMap(layerData.uuid);
            }
        }

        layerData=null;

        super.onDestroy();
    }

    @Override
    public void showUI() {
        // mMold is null after onDestroy, so showUI then does nothing.
        if(mMold!=null && !ignoreShow){
            Activity act = mMold.getActivity();
            if(act!=null){
                // layerData is not null-checked here, so setDataToUI must have stored PopLayerData
                // first.
                InteractSDKAdapter.showPoplayer(act, layerData.uuid);

                utPopLayerPreShow();

                isShowing=true;

                if(mInteractKey!=null){
                    mInteractKey.notifyLayerUiCreate();
                }
            }
        }
    }

    @Override
    public void dismissUI() {
        // Without layerData there is no uuid to dismiss, so isShowing keeps its value.
        if(mMold!=null && layerData!=null){
            Activity act = mMold.getActivity();
            if(act!=null){
                isShowing=false;
                InteractSDKAdapter.dismissPoplayer(act,layerData.uuid);
            }
        }
    }

    @Override
    public void initUI() {

    }


    @Override
    public void onIntercept() {
        super.onIntercept();
        // Closing at once means a layer that is already visible is removed too, not only later
        // shows blocked.
        dismissUI();
    }


    @Override
    public <T> void setDataToUI(T data) {
        // Other data types leave the previous layerData in place.
        if(data!=null && data instanceof  PopLayerData){
            layerData = (PopLayerData) data;
        }
    }


    /**
     * Logs the load event with the layer URL and the key's key and value. It is skipped when the
     * mold, data or key is missing, and any exception is printed rather than thrown.
     */
    private void utPopLayerPreShow() {
        try {
            if (mMold != null && layerData != null && mInteractKey != null) {
                Activity act = mMold.getActivity();
                if (act != null) {
                    JParamBuilder builder = JParamBuilder.make(UTCtrlParam.POPLAYER_LOAD)
                            .add(ParamType.PARAM_URL.name, layerData.url)
                            .add(ParamType.PARAM_TYPE.name, mInteractKey.key)
                            .add(ParamType.PARAM_CODE.name, mInteractKey.value);

                    JUT.click(act, builder, true);
                    JuLog.d("track", "CHANNEL_DEVICE_LOAD : " + builder);
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }




}
