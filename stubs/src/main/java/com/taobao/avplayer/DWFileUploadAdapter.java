// Stand-in for the DW video SDK's upload adapter (com.taobao.avplayer.DWFileUploadAdapter, not in any part): uploads the
// file named by the params ("filePath", "bizCode") through mtopsdk's upload manager; its listener tells the caller.
package com.taobao.avplayer;

import com.taobao.avplayer.common.IDWFileUploadAdapter;
import com.taobao.avplayer.common.IDWFileUploadListener;

import java.util.Map;

import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class DWFileUploadAdapter implements IDWFileUploadAdapter {

    @Override
    public void upload(Map<String, String> params, IDWFileUploadListener listener) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(params.get("filePath"));
        info.setBizCode(params.get("bizCode"));
        FileUploadMgr.getInstance().addTask(info, new FileUploadListener(this, listener, info), true);
    }
}
