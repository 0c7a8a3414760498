package com.taobao.weapp.debug;

import android.app.AlertDialog;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppResponse;

/** Stand-in for the WeApp SDK's WeAppDebugManager (not in the first commit): the debug panel of a debuggable build: log, last request, data pool lookups. */
public class WeAppDebugManager {
    public final WeAppEngine weApp;
    public int debugMode;
    public int gridMode;
    public WeAppRequest lastRequest;
    private final StringBuilder log = new StringBuilder();

    public WeAppDebugManager(WeAppEngine weApp) {
        this.weApp = weApp;
    }

    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    public boolean isDebugable() {
        return true;
    }

    public void addDebugLog(String line) {
        log.append(line).append('\n');
    }

    public void appendRquest(WeAppRequest request) {
        lastRequest = request;
    }

    public void appendResponse(boolean success, WeAppResponse response) {
        addDebugLog((success ? "success " : "error ") + (response == null ? null : response.getJsonData()));
    }

    /** The data pool's value at the path, as text. */
    public String evaluate(String path) {
        Object value = weApp == null ? null : weApp.getFromDataPool(path);
        return String.valueOf(value);
    }

    public void showDialog(String title, String message) {
        if (weApp != null && weApp.getContext() != null) {
            new AlertDialog.Builder(weApp.getContext()).setTitle(title).setMessage(message).show();
        }
    }

    public void showDatapoolDialog(String title, String message) {
        showDialog(title, message);
    }

    public void colorMode() {
    }

    public void normalMode() {
    }
}
