/*
 * Receives pushed patch data. Failed or empty payloads are rejected and reported as failures. Any
 * other payload becomes a PatchInfo, which is handed to the hot patch manager along with the raw
 * patch string.
 */
package com.taobao.updatecenter.hotpatch;

import com.alibaba.fastjson.JSONObject;
import com.taobao.update.datasource.UpdateListener;
import com.taobao.updatecenter.query.PatchInfo;
import com.taobao.updatecenter.util.UpdateCenterUtils;

public class PatchInfoUpdateListener implements UpdateListener {

    @Override
    public void onUpdate(boolean succ, JSONObject updateData, String patchDataInfo) {
        // Stays empty when the payload has no dataId key, so success is still reported, but with
        // an empty id.
        String dataId = "";
        if (!succ || updateData == null || updateData.isEmpty()) {
            UpdateCenterUtils.commitFail("data_receiver", String.valueOf(succ), "-1"
                , "the data is null or empty");
            return;
        }
        PatchInfo patchInfo = PatchInfo.create(updateData);
        if (updateData.containsKey("dataId")){
            dataId = updateData.getString("dataId");
        }
        HotPatchManager.getInstance().dealPatchInfo(patchInfo, patchDataInfo,dataId);
        UpdateCenterUtils.commitSuccess("data_receiver",dataId);
    }
}
