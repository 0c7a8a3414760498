/*
 * Holds static state for the Mtop gateway: init stores the context and ttid, turns on the global
 * SPDY switch and sets up the Mtop instance with an app version parsed from the ttid. The log and
 * environment setters reuse the stored context, so init must run before them. A registered
 * listener, if one is set, receives check-code URLs; otherwise the URL is opened as a view intent
 * in a new task.
 */
package com.tmall.wireless.netbus.gate.mtop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.netbus.netListener.special.IProtectAtteckListener;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.Mtop;

/**
 * mtop 网关的管理类
 */
public class MtopGateManager {
    /**
     * Set by init and read by setPrintLog, switchEnvMode and updateAttectCheckCode.
     */
    private static Context mContext;
    public static String mTtid;
    private final String appKeyDaily = "APP_KEY_DAILY_PLACEHOLDER";//测试环境的appkey
    private final String appSecretDaily = "APP_SECRET_DAILY_PLACEHOLDER";//测试环境的ecret
    private static final String appSecretOnline = null;//线上环境

    /**
     * Applied when init builds the Mtop instance; setPrintLog updates it and reapplies it to the
     * live instance.
     */
    private static boolean mPrintLog = false;
    /**
     * Defaults to online; switchEnvMode changes it and applies it to the Mtop instance.
     */
    private static EnvModeEnum mEnvModeEnum = EnvModeEnum.ONLINE;
    private static IProtectAtteckListener mIProtectAtteckListener;

    public static void init(String ttid, Context context) {
        mContext = context;
        mTtid = ttid;
        SwitchConfig.getInstance().setGlobalSpdySwitchOpen(true);

        Mtop.setAppVersion(getAppVersion(ttid));
        Mtop.instance(context, ttid).logSwitch(mPrintLog);
    }

    /**
     * 从ttid中解析出版本号
     * @param ttid
     * @return
     */
    private static String getAppVersion(String ttid) {
        // A null or empty ttid is returned unchanged; otherwise the result stays null unless both
        // splits below succeed.
        String version = ttid;
        if(!TextUtils.isEmpty(ttid)) {
            version = null;

            String[] ch_vs = ttid.split("@");

            if (ch_vs!=null&&ch_vs.length==2){//第一次分割

                String[] split = ch_vs[1].split("_");
                if (split!=null&&split.length==3){//第二次分割
                    version = split[2];
                }

            }
        }
        return version;
    }

    public static void setPrintLog(boolean isPrintLog) {
        mPrintLog = isPrintLog;
        //this  api can't be called if the mtop sdk is not inittialized
        Mtop.instance(mContext).logSwitch(mPrintLog);
    }

    public static void switchEnvMode(EnvModeEnum envModeEnum){
        mEnvModeEnum = envModeEnum;
        //this  api can't be called if the mtop sdk is not inittialized
        Mtop.instance(mContext).switchEnvMode(mEnvModeEnum);
    }

    public static EnvModeEnum getmEnvModeEnum() {
        return mEnvModeEnum;
    }

    public static String getAppKey(){
        return "APP_KEY_PLACEHOLDER";
    }

    public static IProtectAtteckListener getIProtectAtteckListener() {
        return mIProtectAtteckListener;
    }

    public static void setIProtectAtteckListener(IProtectAtteckListener iProtectAtteckListener) {
        mIProtectAtteckListener = iProtectAtteckListener;
    }

    /**
     * 更新验证码
     */
    public static void updateAttectCheckCode(String url){
        if (mIProtectAtteckListener!=null){
            mIProtectAtteckListener.needCheckCode(url);

        }else{
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception here, including one from a context that init never stored, is
                // printed and dropped.
                mContext.startActivity(intent);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

    }

}
