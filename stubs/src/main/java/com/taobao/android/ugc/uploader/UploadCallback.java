// Stand-in for the UGC engine's other upload callback (com.taobao.android.ugc.uploader, not in the tree): the video
// component's form of the batch listener, whose failure is the upload service's error under its short name.
package com.taobao.android.ugc.uploader;

import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;

import java.util.List;

public class UploadCallback {
    public void onSuccess(List<IUploaderTask> tasks, List<ITaskResult> results) {
    }

    public void onFailure(com.uploader.export.b error) {
    }
}
