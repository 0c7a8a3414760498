/*
 * Merges the code of a page group's dependencies into the group's combo byte buffer and returns
 * the group's remote info. Dependencies that already hold code are appended first, in depInfos
 * order, and passed back to the CacheStore according to their source. The network response is then
 * split into one piece per missing dependency; each piece is stored on its dependency, marked as
 * from the network, appended, cached and finished.
 */
package com.alibaba.aliweex.hc.cache;

import android.text.TextUtils;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * combine the code of the dependency packages into one
 */
class ComboPackageMerger implements WorkFlow.Action {
    final CacheStore cache;
    ComboPackageMerger(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public Object call(Object o) {
        return buildComboPackage((Package.PageGroup)o);
    }

    public Package.RemoteInfo buildComboPackage(Package.PageGroup groupInfo) {
        // Created only when absent, so a buffer that already exists keeps its bytes and new code
        // is appended after them.
        if (groupInfo.comboInfo.baos == null) {
            groupInfo.comboInfo.baos = new ByteArrayOutputStream();
        }
        Package.RemoteInfo remoteInfo = groupInfo.remoteInfo;
        // append the code already known for each dependency
        for (Package.Info info : groupInfo.depInfos) {
            try {
                if (!TextUtils.isEmpty(info.code)) {
                    groupInfo.comboInfo.baos.write(info.code.getBytes());
                    if (!TextUtils.isEmpty(info.from)) {
                        if ("zcache".equals(info.from)) {
                            cache.handleZCacheInfo(info);
                        } else if ("avfs".equals(info.from)) {
                            CacheStore.addInfo(cache, info);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(remoteInfo.comboJsData)) {
            String[] uncachedCodes = remoteInfo.comboJsData.split("/\\*combo\\*/");
            for (int idx = 0; uncachedCodes.length == remoteInfo.remoteInfoIndex.size() && idx < uncachedCodes.length; ++idx) {
                int infoIndex = remoteInfo.remoteInfoIndex.get(idx);
                Package.Info info = groupInfo.depInfos.get(infoIndex);
                info.code = uncachedCodes[idx].trim();
                info.from = "network";
                try {
                    groupInfo.comboInfo.baos.write(info.code.getBytes());
                    CacheStore.addInfo(cache, info);
                } catch (IOException e) {e.printStackTrace();}
                CacheStore.finishInfo(cache, info);
            }
        }
        return groupInfo.remoteInfo;
    }
}
