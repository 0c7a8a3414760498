// Stand-in for the UGC engine's batch uploader (com.taobao.android.ugc.uploader, not in the tree): uploads a batch's
// files one after another through the upload service and tells the listener the results in the tasks' order.
package com.taobao.android.ugc.uploader;

import android.content.Context;

import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.util.ArrayList;
import java.util.List;

public class UploadManager {
    private final Context context;

    public UploadManager(Context context) {
        this.context = context;
    }

    public void uploadFiles(List<UploaderTask> tasks, final MultiFileTaskListener listener) {
        listener.onStart();
        upload(new ArrayList<IUploaderTask>(tasks), 0, new ArrayList<ITaskResult>(), listener);
    }

    public void uploadFiles(List<UploaderTask> tasks, final UploadCallback callback) {
        uploadFiles(tasks, new MultiFileTaskListener() {
            public void onStart() {
            }

            public void onProgress(int progress) {
            }

            public void onSuccess(List<IUploaderTask> done, List<ITaskResult> results) {
                callback.onSuccess(done, results);
            }

            public void onFailure(TaskError error) {
                callback.onFailure(new com.uploader.export.b(error.code, error.info));
            }
        });
    }

    private void upload(final List<IUploaderTask> tasks, final int index, final List<ITaskResult> results,
                        final MultiFileTaskListener listener) {
        if (index == tasks.size()) {
            listener.onSuccess(tasks, results);
            return;
        }
        UploaderCreator.get().uploadAsync(tasks.get(index), new ITaskListener() {
            public void onSuccess(IUploaderTask task, ITaskResult result) {
                results.add(result);
                listener.onProgress((index + 1) * 100 / tasks.size());
                upload(tasks, index + 1, results, listener);
            }

            public void onFailure(IUploaderTask task, TaskError error) {
                listener.onFailure(error);
            }

            public void onCancel(IUploaderTask task) {
                listener.onFailure(new TaskError("cancel", "upload cancelled"));
            }

            public void onProgress(IUploaderTask task, int progress) {
            }

            public void onPause(IUploaderTask task) {
            }

            public void onResume(IUploaderTask task) {
            }

            public void onWait(IUploaderTask task) {
            }

            public void onStart(IUploaderTask task) {
            }
        }, null);
    }
}
