// Stand-in for the UGC engine's upload listener (com.taobao.android.ugc.uploader, not in the tree): told once all of
// a batch's files are uploaded, in the tasks' order, or at the first failure.
package com.taobao.android.ugc.uploader;

import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

import java.util.List;

public interface MultiFileTaskListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess(List<IUploaderTask> tasks, List<ITaskResult> results);

    void onFailure(TaskError error);
}
