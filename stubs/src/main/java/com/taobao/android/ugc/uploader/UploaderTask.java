// Stand-in for the UGC engine's upload task (com.taobao.android.ugc.uploader, not in the tree): a file to upload for a
// business, with its meta data.
package com.taobao.android.ugc.uploader;

import com.uploader.export.IUploaderTask;

import java.util.HashMap;
import java.util.Map;

public class UploaderTask implements IUploaderTask {
    public String bizType;
    public String filePath;
    public String fileType;
    public Map<String, String> metaInfo = new HashMap<>();

    @Override
    public String getBizType() {
        return bizType;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getFileType() {
        return fileType;
    }

    @Override
    public Map<String, String> getMetaInfo() {
        return metaInfo;
    }
}
