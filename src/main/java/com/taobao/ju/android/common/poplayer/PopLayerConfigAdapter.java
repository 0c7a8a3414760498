/*
 * Supplies PopLayer with configuration drawn from misc data. getConfigSet reloads the map from
 * MiscDataUtil, caches it in configMap and returns its poplayer_config entry, letting
 * PopLayerService rewrite it when a processor is present. The per-uuid and black-list lookups read
 * that cached map, so they see no map until getConfigSet has run.
 */
package com.taobao.ju.android.common.poplayer;

import android.content.Context;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigAdapter;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.Map;

public class PopLayerConfigAdapter implements IConfigAdapter {

    private Map configMap = null;

    @Override
    public void initializeConfigContainer(Context context, PopLayer popLayer) {
    }

    @Override
    public void addConfigObserver(Context context, PopLayer popLayer) {
    }

    @Override
    public String getConfigSet(Context context) {

        String ret;
        configMap = MiscDataUtil.getPoplayer();
        if (configMap == null) {
            ret = "";
        } else {
            // String concatenation turns a missing key into the text "null" rather than a null
            // return; the black-list lookup below behaves the same way.
            ret = "" + configMap.get("poplayer_config");
        }
        //update the configution of processor.
        if (PopLayerService.getProcessor() != null) {
            ret = PopLayerService.configPoplayerSet(ret);
        }
        return ret;
    }

    @Override
    public String getConfigItemByUuid(Context context, String s) {

        //配置抑制
        if (IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING || IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING) {
            Logger.d("ShowStage", " JuPoplayer getConfigItemByUuid 请求被抑制 " +
                    "ShowStage SHOW_STAGE_NEED_RUNNING : " + IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING + " , " +
                    "SHOW_STAGE_LUA_SHOWING = " + IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING
            );
            IInteractSDKProvider.InteractConfig.SHOW_STAGE_IGNORE_UUID_DATA = true;
            return null;
        }

        // The cached map is tried first; PopLayerService is asked only on a miss and only when a
        // processor is registered, otherwise null is returned.
        if (configMap != null) {
            Object result = configMap.get(s);
            if (result != null) {
                return result.toString();
            }
        }
        String config = null;
        if (PopLayerService.getProcessor() != null) {
            config = PopLayerService.getConfigPoplayerByUuid(s);
        }
        return config;
    }

    @Override
    public String getConfigBuildBlackList(Context context) {
        String ret;
        if (configMap == null) {
            ret = "";
        } else {
            ret = "" + configMap.get("poplayer_black_list");
        }
        return ret;
    }
}
