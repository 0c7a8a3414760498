/*
 * Adapts an ImageUploadTask to IUploaderTask by reading its bizType and filePath on demand. Every
 * upload is typed .jpg and carries no meta info.
 */
package com.taobao.ma.face38;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.uploader.export.IUploaderTask;

import java.util.Map;

class UploadTaskInfo implements IUploaderTask {
    final ImageUploadTask uploadTask;

    UploadTaskInfo(ImageUploadTask imageUploadTask) {
        uploadTask = imageUploadTask;
    }

    @NonNull
    @Override
    public String getBizType() {
        return uploadTask.bizType;
    }

    @NonNull
    @Override
    public String getFilePath() {
        return uploadTask.filePath;
    }

    @NonNull
    @Override
    public String getFileType() {
        // Fixed regardless of the file path's extension.
        return ".jpg";
    }

    @Nullable
    @Override
    public Map<String, String> getMetaInfo() {
        return null;
    }
}
