/*
 * Feeds PopLayer its configuration from the app's misc data. getConfigSet loads the poplayer map
 * into a shared field and returns its config string, passed through the interact SDK when a
 * processor exists. getConfigItemByUuid and getConfigBuildBlackList read that same cached map, so
 * they see only what the latest getConfigSet call fetched.
 */
package com.taobao.ju.android.common.poplayer;

import android.content.Context;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigAdapter;
import com.taobao.ju.android.adapters.InteractSDKAdapter;
import com.taobao.ju.android.common.box.util.BoxUtil;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.Map;

public class JUConfigAdapter implements IConfigAdapter {
    /**
     * Null until getConfigSet runs; each getConfigSet call replaces it with a fresh fetch.
     */
    private Map map = null;
    @Override
    public void initializeConfigContainer(Context context, PopLayer popLayer) {
    }

    @Override
    public void addConfigObserver(Context context, PopLayer popLayer) {

    }
    @Override
    public String getConfigSet(Context context) {
        map = MiscDataUtil.getPoplayer();
        String conifg = BoxUtil.getStringFromMap(map, "poplayer_config");
        if (InteractSDKAdapter.getProcessor() != null) {
          return  InteractSDKAdapter.configPoplayerSet(conifg);
        }
        return conifg;
    }

    @Override
    public String getConfigItemByUuid(Context context, String uuid) {
        // While either show-stage flag is set, every item lookup returns null and sets the ignore
        // flag to record that uuid data was dropped.
        if(IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING|| IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING) {
            JuLog.d("ShowStage", " JuPoplayer getConfigItemByUuid 请求被抑制 ShowStage " + "SHOW_STAGE_NEED_RUNNING : " + IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING + " , " + "SHOW_STAGE_LUA_SHOWING = " + IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING);
            IInteractSDKProvider.InteractConfig.SHOW_STAGE_IGNORE_UUID_DATA = true;
            return null;
        }
        if(map!=null && map.get(uuid) != null) {
            return map.get(uuid).toString();
        } else {
            // Falls back to the interact SDK only when the cached map lacks the uuid; without a
            // processor the result is null.
            return  InteractSDKAdapter.getProcessor() != null?InteractSDKAdapter.getConfigPoplayerByUuid(uuid):null;
        }
    }

    @Override
    public String getConfigBuildBlackList(Context context) {
        return BoxUtil.getStringFromMap(map, "poplayer_black_list");
    }
}
