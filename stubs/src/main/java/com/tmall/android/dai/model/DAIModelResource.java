// Stand-in for the on-device AI SDK's model resource (com.tmall.android.dai.model.DAIModelResource): a zip's url and MD5 and the MD5 of each file in it.
package com.tmall.android.dai.model;

import java.util.Map;

public class DAIModelResource {
    private final String fileUrl;
    private final String fileMd5;
    private final Map<String, String> files;

    public DAIModelResource(String fileUrl, String fileMd5, Map<String, String> files) {
        this.fileUrl = fileUrl;
        this.fileMd5 = fileMd5;
        this.files = files;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public Map<String, String> getEntryMd5s() {
        return files;
    }
}
