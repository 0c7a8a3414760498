/*
 * Shows a popup interaction only when the server allows it for this build's channel. initMold
 * wires a network strategy that reports back to this mold, plus the analysis and UI strategies,
 * all bound to the same interaction key. The response then arrives in startAnalysis, which either
 * drives the UI or removes the mold through the market.
 */
package com.taobao.ju.android.interaction.mold;

import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.interaction.analysis.devicechannel.DeviceChannelAnalysis;
import com.taobao.ju.android.interaction.analysis.devicechannel.DeviceChannelData;
import com.taobao.ju.android.interaction.network.DeviceChannelNetStrategy;
import com.taobao.ju.android.interaction.ui.DeviceChannelUI;

public class DeviceChannelMold extends InteractMold {

    @Override
    public void initMold() {
        this.setNetSy(new DeviceChannelNetStrategy(this, this.getInteractKey(), this));

        this.setAnalysisSy(new DeviceChannelAnalysis(this, this.getInteractKey()));

        this.setShowSy(new DeviceChannelUI(this, this.getInteractKey()));
    }



    @Override
    public void startAnalysis(Object obj) {
        try{
            // A null result leaves the mold in place, neither showing anything nor removing it.
            DeviceChannelData layerData = this.getAnalysisSy().analysis(obj, DeviceChannelData.class);
            if(layerData != null){
                if(!layerData.showPopup){
                    //需要slef销毁
                    this.removeSelf();
                }else{
                    // An empty or null channel matches every build, while a non-empty channel
                    // other than EnvConfig.CHANNEL_ID removes the mold.
                    if(!TextUtils.isEmpty(layerData.channel) && !layerData.channel.equals(EnvConfig.CHANNEL_ID)){
                        //需要slef销毁
                        this.removeSelf();
                    }else{
                        // Kept in the order init, data, show, so the data is set before showUI
                        // runs.
                        this.getShowSy().initUI();
                        this.getShowSy().setDataToUI(layerData);
                        this.getShowSy().showUI();
                    }
                }

            }
        }catch(Exception e){
            this.errorAnalysis();
        }
    }

    @Override
    public void errorAnalysis(){
        this.removeSelf();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
