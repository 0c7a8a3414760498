/*
 * Parses each downloaded sticker group text into a PasterGroup and hands the list to the loader
 * listener held by the owning PasterMappingCallback, which also receives any download or parse
 * failure.
 */
package com.taobao.android.pissarro.album;

import com.alibaba.fastjson.JSON;
import com.taobao.android.pissarro.album.entities.PasterGroup;

import java.util.ArrayList;
import java.util.List;

class PasterTextListener implements MultipleDownloadListenerWrapper.MultipleTextListener {
    /**
     * Supplies the loader listener that both success and failure are reported to.
     */
    final PasterMappingCallback parent;

    PasterTextListener(PasterMappingCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(List<String> result) {
        List<PasterGroup> pasterGroups = new ArrayList<PasterGroup>();
        try {
            for (String json : result) {
                // Each text is parsed as one PasterGroup, in mapping order. A parse exception is
                // reported through onLoaderFail and onLoaderSuccess is not reached.
                PasterGroup group = JSON.parseObject(json, PasterGroup.class);
                pasterGroups.add(group);
            }
        } catch (Exception e) {
            this.parent.listener.onLoaderFail(e.getMessage());
            return;
        }

        // Reached only when every text parsed, so the list has one entry per result text.
        this.parent.listener.onLoaderSuccess(pasterGroups);
    }

    @Override
    public void onFail(String error) {
        // A download failure skips parsing, and the error text is passed on unchanged.
        this.parent.listener.onLoaderFail(error);
    }
}
