/*
 * Lets a Lua script open and close a stage popup by sending local broadcasts with the action
 * "com.taobao.ju.android.stage.event". showPopup sends stage ST_STAGE_REAL_SHOW and closePopup
 * sends ST_STAGE_CLOSE, and each carries the script sign under LUA_SIGN so a receiver can match
 * the event to its script. The broadcasts go through LocalBroadcastManager on the application
 * context, so they stay inside the app process. getData returns a tab-bar JSON constant from the
 * interact config to the script.
 */
package com.taobao.ju.android.luaview.bridge.showstage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * @description :ShowStage 弹窗控制器bridge
 */
public class ShowStageBridge extends JuLuaViewBridge {

    /**
     * Script sign sent as LUA_SIGN. Only the Context constructor sets it, so an instance built
     * from a fragment sends null.
     */
    private String mLuaScriptSign;

    public ShowStageBridge(Context context,String luaScriptSign) {
        super(context);
        this.mLuaScriptSign = luaScriptSign;
    }

    public ShowStageBridge(JuFragment fragment, boolean isRecreate) {
        super(fragment, isRecreate);
    }

    public void showPopup(Object data) {
        Logger.d("ShowStage", " ShowStageBridge showPopup()");
        Intent ii = new Intent("com.taobao.ju.android.stage.event");
        ii.putExtra("STAGE", "ST_STAGE_REAL_SHOW");
        ii.putExtra("LUA_SIGN", mLuaScriptSign);
        LocalBroadcastManager.getInstance(AppHolder.getApplication()).sendBroadcast(ii);
    }


    public void closePopup() {
        Logger.d("ShowStage", " ShowStageBridge closePopup()");
        Intent ii = new Intent("com.taobao.ju.android.stage.event");
        ii.putExtra("STAGE", "ST_STAGE_CLOSE");
        ii.putExtra("LUA_SIGN", mLuaScriptSign);
        LocalBroadcastManager.getInstance(AppHolder.getApplication()).sendBroadcast(ii);
    }

    public String getData() {
        Logger.d("ShowStage", " ShowStageBridge getData() = " + IInteractSDKProvider.InteractConfig.TAB_MAIN_ACT_TABBAR_JSON);
        return IInteractSDKProvider.InteractConfig.TAB_MAIN_ACT_TABBAR_JSON;
    }



}
