/*
 * Static helpers for the purchase flow. showToast shows a short message centred on the screen.
 * saveCellPhoneNum keeps the phone number from a contacts input in the default shared preferences,
 * under a key prefixed with the user id. isDebuggable reports whether the app is signed with the
 * standard Android debug certificate. startFrontTrace runs FrontTraceTask on a worker thread.
 */
package com.taobao.tao.purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.hooks.MiscFacade;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * 工具类
 */
public final class PurchaseUtils {

    public static void showToast(String msg, Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        /*
         * 显示位置调整
         */
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A null list saves nothing, and a null user id gives an empty key prefix. Only the first
     * INPUT component with the CONTACTS plugin is read, even if its value is empty, and an empty
     * or null value leaves the stored number unchanged.
     */
    public static void saveCellPhoneNum(Context context, List<Component> inputs) {
        if (inputs != null) {
            String userId = MiscFacade.getUserId();
            if (null == userId) {
                userId = "";
            }
            String cellPhoneNum = "";
            for (Component component : inputs) {
                if (component.getType() == ComponentType.INPUT) {
                    InputComponent inputComponent = (InputComponent) component;
                    if (inputComponent.getPlugin() == InputComponentPlugin.CONTACTS) {
                        cellPhoneNum = inputComponent.getValue();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(cellPhoneNum)) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(userId + "purchaseCellPhoneNum", cellPhoneNum);
                // apply writes to disk asynchronously and reports no failure back to the caller.
                editor.apply();
            }
        }
    }

    /**
     * 判断debug的证书是false还是true
     */
    public static boolean isDebuggable(Context context) {
        // Returns true as soon as any signing certificate's subject equals the debug name. Any
        // exception, such as a missing package or an unreadable certificate, leaves the result
        // false.
        boolean result = false;
        try {
            X500Principal DEBUG_DN = new X500Principal("CN=Android Debug,O=Android,C=US");
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature sigs[] = pinfo.signatures;
            for (Signature sig : sigs) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(sig
                        .toByteArray()));
                X500Principal principal = cert.getSubjectX500Principal();
                result = principal.equals(DEBUG_DN);
                if (result) {
                    break;
                }
            }
        } catch (Throwable t) {
            // ignore it
        }
        return result;
    }

    /**
     *  执行前端监控
     */
    public static void startFrontTrace(Activity activity, String pageName, String errorCode, String errorMessage,
                                       JSONObject errorData, Component component) {
        // THREAD_POOL_EXECUTOR lets several traces run at the same time rather than one after
        // another on AsyncTask's serial executor.
        new FrontTraceTask(activity, component, errorData, pageName, errorCode, errorMessage)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
