/*
 * Parses the template list from a JSON asset into a template store, but only when the version
 * recorded in the store differs from the app's current version name. The store's loading flag
 * brackets the work: it is set on entry and reset in the finally block on every exit path, and a
 * run that finds it set returns at once. After all templates are added, the app version is stored
 * under template_version, so later runs skip parsing until the app version changes.
 */
package com.alipay.android.app.template;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.util.DebugLog;
import com.alipay.android.app.template.manager.Template;
import com.taobao.verify.Verifier;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class TemplateLoadRunnable implements Runnable {

    final TemplateStore store;
    final Context context;
    final String assetPath;

    TemplateLoadRunnable(TemplateStore store, Context context, String assetPath) {
        this.store = store;
        this.context = context;
        this.assetPath = assetPath;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // 避免重复检查、多个解析线程运行
        if (store.loading) {
            return;
        }
        store.loading = true;
        InputStream inputStream = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context
                            .getPackageName()
                    , 0);
            String cacheVersion = store.getValue("template_version");
            // A missing stored value is null, which differs from any non-null version name, so a
            // first run parses the asset.
            if (!TextUtils.equals(cacheVersion, packageInfo.versionName)) {
                inputStream = context.getResources().getAssets().open(assetPath, AssetManager
                        .ACCESS_BUFFER);
                if (inputStream == null) {
                    // Returning here still runs the finally block, which clears the loading flag.
                    return;
                }
                // The whole asset is read into one buffer sized by available() and decoded with
                // the platform default charset.
                int length = inputStream.available();
                byte[] bytes = new byte[length];
                inputStream.read(bytes, 0, length);
                String json = new String(bytes);
                List<Template> templates = JSONObject.parseArray(json, Template.class);
                for (Template template : templates) {
                    store.addTemplate(template);
                }
                // Stored only after every template was added; if parsing throws, no version is
                // recorded and the next run parses again.
                store.putValue("template_version", packageInfo.versionName);
            }
        } catch (Exception e) {
            DebugLog.printExceptionStackTrace(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            store.loading = false;
        }
    }
}
