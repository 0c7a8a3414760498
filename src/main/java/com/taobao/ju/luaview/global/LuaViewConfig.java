/*
 * Sets up the mtop SDK for a given environment: it selects the app key index, passes the
 * environment mode to the configuration, and turns off debug mode and the logging of the network
 * and mtop libraries.
 */
package com.taobao.ju.luaview.global;

import anet.channel.util.ALog;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.MtopSetting;

import unnamed.MtopConfig;

/**
 * LuaView 的配置信息类
 */
public class LuaViewConfig extends com.taobao.luaview.global.LuaViewConfig {

    /**
     * 初始化mtop sdk
     */
    public static void initMtopSDK(EnvModeEnum mode) {
        //mtop appkey
        MtopSetting.setAppKeyIndex(1, 0);
        MtopConfig.setEnv(mode);
        MtopConfig.setDebug(false);
        //网络库日志开关
        ALog.a(false);
        //保留TLOG开关
        ALog.setUseTlog(false);
        //mTop-sdk 日志开关
        TBSdkLog.setPrintLog(false);

    }
}
