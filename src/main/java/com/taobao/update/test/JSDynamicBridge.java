/*
 * Adds a WindVane JavaScript plugin that lets a web page drive update testing. execute reads the
 * action string and then does one of these: toggles a stored dynamic-deployment switch, reports
 * update progress, lists Atlas bundles, starts a sample APK update, a dynamic test or a patch
 * test, or throws a crash. The switch lives in the private "dynamic_switch" preferences file,
 * shared by openDynamic, closeDynamic and getDynamicSwitch. init must run before a page can reach
 * execute.
 */
package com.taobao.update.test;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.framework.Framework;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;
import com.taobao.update.UpdateManager;
import com.taobao.update.apk.MainUpdateData;
import com.taobao.update.apk.processor.ApkVersionStore;
import com.taobao.update.datasource.LocalCacheManager;
import com.taobao.update.datasource.local.LocalSpStore;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.verify.Verifier;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.osgi.framework.Bundle;

public class JSDynamicBridge  extends WVApiPlugin{
    private static final String JSDynamicBridge ="JSDynamicBridge";
    private static final String openDynamic = "openDynamic";
    private static final String testCrash = "testCrash";
    private static final String switchDynamic = "switchDynamic";
    private static final String getDynamicInfo="getDynamicInfo";
    private static final String atlasInfo = "atlasInfo";
    private static final String apkUpdate = "apkUpdate";
    private static final String testDynamic = "testDynamic";
    private static final String testAndFix = "testAndfix";

    /**
     * Opened when the class loads, so RuntimeVariables.androidApplication must already be set by
     * then.
     */
    private static SharedPreferences mSharedPreferences = RuntimeVariables.androidApplication.getSharedPreferences("dynamic_switch",Context.MODE_PRIVATE);

    public JSDynamicBridge() {
        //仅引用Verifier类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Registers this class under the name "JSDynamicBridge"; page calls to that name reach
     * execute.
     */
    public static void init(){
        WVPluginManager.registerPlugin(JSDynamicBridge, JSDynamicBridge.class,true);
    }
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // The switch is cleared first, so the reported info is "false"; UpdateManager.reset runs
        // only after the callback has been answered.
        if(action.equals(switchDynamic)){
            closeDynamic();
            LocalCacheManager.getInstance().clearCache();
            WVResult result = new WVResult();
            result.addData("info", String.valueOf(getDynamicSwitch()));
            callback.success(result);
            UpdateRuntime.toast("即将关闭线上动态部署开关,之前数据将被清楚...");
            UpdateManager.reset();
        }else if(action.equals(getDynamicInfo)){
            // Progress comes first: while the bundle or APK update flag is set, the text shows the
            // stored "dynamic" update entry. Otherwise a finished bundle update shows the baseline
            // file contents, and anything else gives "no update!".
            if(UpdateRuntime.bundleUpdating==true||UpdateRuntime.apkUpdating==true){
                WVResult result = new WVResult();
                result.addData("info", "is updating......"+LocalSpStore.getInstance(RuntimeVariables.androidApplication).getData().updateList.get("dynamic").value.toString());
                callback.success(result);
            }else if(UpdateRuntime.sBundleUpdateSuccess){
                WVResult result = new WVResult();
                result.addData("info", "update done......"+readBundleInfo());
                callback.success(result);
            }else{
                WVResult result = new WVResult();
                result.addData("info", "no update!");
                callback.success(result);
            }

        }else if(action.equals(atlasInfo)){
            WVResult result = new WVResult();
            // Maps each bundle location to its archive file path; one AtlasInfoTask is started per
            // bundle, inside the loop.
            for(Bundle bundle : Framework.getBundles()){
                result.addData(bundle.getLocation(),((BundleImpl)bundle).getArchive().getArchiveFile().getAbsolutePath());
                (new AtlasInfoTask(this)).execute();
            }
            callback.success(result);
        }else if(action.equals(apkUpdate)){
            WVResult result = new WVResult();
            MainUpdateData data = JSON.parseObject("{\"channelNum\":\"600000\",\"downloadUrl\":\"https://appdownload.example/publish/app4android/5.11.6-34608-2/600000@app_android_5.11.6.apk\",\"etag\":\"c856b0176e2ad65e51bb52e8bbb800f1\",\"httpsUrl\":\"https://appdownload.example/publish/app4android/5.11.6-34608-2/600000@app_android_5.11.6.apk\",\"info\":\"这是一个测试更新\",\"md5\":\"0ece58004747fca1ed52ee55d7eb68ce\",\"packageUrl\":\"http://appdownload.example/publish/app4android/5.11.6-34608-2/600000@app_android_5.11.6.apk\",\"remindCount\":1,\"remindStrategy\":1,\"size\":61296399,\"version\":\"5.11.6\"}",MainUpdateData.class);
            // Calls ApkVersionStore.instance.clear for "5.11.6", the version in the parsed data,
            // before ApkUpdateTask starts. The page then gets an empty result without waiting.
            ApkVersionStore.instance.clear("5.11.6");
            (new ApkUpdateTask(this,data)).execute();
            callback.success(result);

        }else if(action.equals(testDynamic)){
            // The callback goes to TestDynamicTask, and nothing answers the page here.
            WVResult result = new WVResult();
            (new TestDynamicTask(this,result,callback)).execute();

        }else if(action.equals(testCrash)){
            // Thrown as an Error rather than returned, so it leaves execute without answering the
            // callback.
            throw new Error("this is test crash!");

        }else if(action.equals(openDynamic)) {
            // Works like switchDynamic with the switch set to true, but does not clear the
            // LocalCacheManager cache.
            openDynamic();
            WVResult result = new WVResult();
            result.addData("info", String.valueOf(getDynamicSwitch()));
            callback.success(result);
            UpdateRuntime.toast("即将打开线上动态部署开关,之前数据将被清除...");
            UpdateManager.reset();
        }else if(action.equals(testAndFix)){
            // The "test_action" receiver is registered on the local broadcast manager before the
            // patch fetch starts.
            TestReceiver abortBroadcastReceiver = new TestReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("test_action");
            LocalBroadcastManager.getInstance(UpdateRuntime.getContext()).registerReceiver(abortBroadcastReceiver, filter);

            (new FetchPatchTask(this)).execute("http://patch-server.example/rpc/apatch/get_data_via_id.json?appVersion=5.11.8.8&patchVersion=434&fileId=7593429&priority=0&projectId=35206&extData=0");
            WVResult result = new WVResult();
            Handler handler = new Handler(Looper.getMainLooper());

            // DelayedTestTask runs on the main thread ten seconds (10000 ms) after posting, while
            // the page is answered at once.
            handler.postDelayed(new DelayedTestTask(this), 10000);
            callback.success(result);
        }


        return false;
    }




    /**
     * Reads files/bundleBaseline/baselineInfo as a UTF string, an int, a UTF string and a UTF
     * string. This order must match how the file was written; if a read fails, the catch keeps
     * whatever fields were already read. If the file is absent, every field stays empty and the
     * result is "baseVersion:--DynamicVersion:".
     */
    private String readBundleInfo(){
        File file = new File(UpdateRuntime.getContext().getFilesDir(), "bundleBaseline");
        File infoFile = new File(file, "baselineInfo");
        DataInputStream is = null;
        String baseVersion="";
        int verCode;
        String dynamicVer="";
        String dynamicVerCode="";
        if(infoFile.exists()){
            try {
                is = new DataInputStream(new BufferedInputStream(new FileInputStream(infoFile)));
                baseVersion=is.readUTF();
                // Read only to step past it; it does not appear in the returned text.
                verCode=is.readInt();
                dynamicVer=is.readUTF();
                dynamicVerCode=is.readUTF();
                if(is!=null)
                    is.close();

            }catch (Throwable throwable){throwable.printStackTrace();}
        }
        // The dynamic version and its code are joined with no separator, so "2.0" and "7" give
        // "DynamicVersion:2.07".
        return "baseVersion:"+baseVersion+"--"+"DynamicVersion:"+dynamicVer+dynamicVerCode;
    }

    public static void openDynamic(){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("dynamic",true);
        // commit returns only after the write finishes.
        editor.commit();
    }
    public static void closeDynamic(){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("dynamic",false);
        editor.commit();
    }
    public static boolean getDynamicSwitch(){
        // An unset switch counts as on.
        boolean b = mSharedPreferences.getBoolean("dynamic", true);
        return b;
    }

}
