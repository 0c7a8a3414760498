/*
 * Static one-shot setup of the Mtop network SDK for a given environment: it selects the app key
 * index and turns off logging in the SDK and the network layer.
 */
package com.taobao.ju.android.luaview.sdk.global;

import anet.channel.util.ALog;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.MtopSetting;

import unnamed.ooi;

/**
 * 配置类
 */
public class LuaViewConfig extends com.taobao.luaview.global.LuaViewConfig {

    /**
     * 初始化 MTopSDK
     */
    public static void initMtopSDK(EnvModeEnum envModeEnum) {
        //设置单账号还是多账号
        MtopSetting.setAppKeyIndex(1, 0);

        //初始化env
        ooi.a(envModeEnum);

        //关闭debug
        ooi.a(false);

        ALog.a(false);
        ALog.setUseTlog(false);

        // This switch turns off Mtop SDK log printing, alongside the network-layer switches above.
        TBSdkLog.setPrintLog(false);
    }
}
