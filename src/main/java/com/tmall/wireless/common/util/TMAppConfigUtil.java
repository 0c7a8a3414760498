/*
 * Loads the appconfig.dat asset once, parses it as UTF-8 JSON and keeps the resulting TMAppConfig
 * in a static field for the whole process. init is synchronized, so concurrent first calls do not
 * both parse.
 */
package com.tmall.wireless.common.util;

import android.content.Context;

import com.tmall.wireless.common.datatype.appconfig.TMAppConfig;

import org.json.JSONObject;

public class TMAppConfigUtil {

    public static boolean inited = false;
    public static TMAppConfig appConfig;

    public static synchronized void init(Context context) {
        if (!inited) {
            byte[] data = TMBaseFileUtil.getAssertsFile(context, "appconfig.dat", null);
            if (data != null) {
                try {
                    String jsonString = new String(data, "UTF-8");
                    if (jsonString != null) {
                        JSONObject obj = new JSONObject(jsonString);
                        if (obj != null) {
                            appConfig = new TMAppConfig(obj);
                            inited = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    inited = false;
                }
                // inited becomes true whenever the asset bytes were read, even after a parse
                // failure. Only a missing asset makes a later init call try again.
                inited = true;
            }
        }
    }
}
