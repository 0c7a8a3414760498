/*
 * Subscribes to one OrangeConfig namespace and triggers an experiment data refresh when a newer
 * config version is published. init stores the key, initializes OrangeConfig and registers the
 * listener, and does nothing for a null context or empty key. The listener ignores other
 * namespaces and cached values, reads the version from the namespace's configs, and calls
 * updateAntData only when it is greater than the local one.
 */
package com.tmall.wireless.ant.notifier;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.orange.OrangeConfig;
import com.tmall.wireless.ant.log.AntLogger;
import com.tmall.wireless.ant.lifecycle.AntFacade;

import java.util.Map;

/**
 * 监听orange配置更新
 **/
public class OrangeConfigWatcher {

    public String orangeKey;
    private Context context;

    public void init(Application context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }

        this.context = context;
        this.orangeKey = key;

        //init & registerListener
        OrangeConfig.getInstance().init(this.context);
        OrangeConfig.getInstance()
            .registerListener(new String[] { orangeKey }, new OrangeConfigListener());
    }

    private class OrangeConfigListener implements OrangeConfigListenerV1 {
        @Override public void onConfigUpdate(String s, boolean cacheValue) {

            AntLogger.info("receive orange update");

            // Catching Throwable also absorbs a NumberFormatException from a non-numeric version,
            // so a bad value is only logged.
            try {
                if (orangeKey.equals(s)) {
                    if (!cacheValue) {
                        Map<String, String> map =
                            OrangeConfig.getInstance().getConfigs(orangeKey);
                        if (map != null) {
                            String versionStr = map.get("abtest_config_version");
                            AntLogger.info("receive orange update: " + versionStr);
                            if (!TextUtils.isEmpty(versionStr)) {
                                int version = Integer.parseInt(versionStr);
                                // Strictly greater: with a local version of 5, a published 5 is
                                // ignored and 6 triggers an update.
                                if (AntFacade.getInstance().getCurrentVersion() < version) {
                                    AntFacade.getInstance().updateAntData();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                AntLogger.exception(t);
            }
        }
    }
}
