package com.taobao.android.pissarro.album;

import com.alibaba.fastjson.JSON;
import com.taobao.android.pissarro.album.entities.PasterGroup;

import java.util.ArrayList;
import java.util.List;

class PasterTextListener implements MultipleDownloadListenerWrapper.MultipleTextListener {
    final PasterMappingCallback parent;

    PasterTextListener(PasterMappingCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(List<String> result) {
        List<PasterGroup> pasterGroups = new ArrayList<PasterGroup>();
        for (String json : result) {
            // Each text is parsed as one PasterGroup, in mapping order. A parse exception leaves
            // onFinish before onLoaderSuccess is reached.
            PasterGroup group = JSON.parseObject(json, PasterGroup.class);
            pasterGroups.add(group);
        }

        this.parent.listener.onLoaderSuccess(pasterGroups);
    }

    @Override
    public void onFail(String error) {
        this.parent.listener.onLoaderFail(error);
    }
}
