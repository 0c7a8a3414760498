// Stand-in for the upload service's task: which file to upload, for which business.
package com.uploader.export;

import java.util.Map;

public interface IUploaderTask {
    String getBizType();

    String getFilePath();

    String getFileType();

    Map<String, String> getMetaInfo();
}
