// Stand-in for the upload service: there is no upload server, so a task's file goes to the server stand-in
// (LocalServer.upload), which answers the url it is fetched from. Listeners are told on the handler's thread.
package com.uploader.export;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import localserver.LocalServer;

public class UploaderCreator {

    private static final IUploaderManager manager = new IUploaderManager() {
        @Override
        public boolean initialize(Context context, com.uploader.a.a dependency) {
            return true;
        }

        @Override
        public boolean uploadAsync(final IUploaderTask task, final ITaskListener listener, Handler handler) {
            final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url = null;
                    try {
                        File file = new File(task.getFilePath());
                        url = LocalServer.get().upload(task.getBizType(), file.getName(), Files.readAllBytes(file.toPath()));
                    } catch (Exception e) {
                        // unreadable file: reported as a failure
                    }
                    final String fileUrl = url;
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            if (fileUrl == null) {
                                listener.onFailure(task, new TaskError("300", "file unreadable"));
                                return;
                            }
                            listener.onSuccess(task, new ITaskResult() {
                                @Override
                                public String getFileUrl() {
                                    return fileUrl;
                                }

                                @Override
                                public String getBizResult() {
                                    return null;
                                }
                            });
                        }
                    });
                }
            }).start();
            return true;
        }

        @Override
        public boolean cancelAsync(IUploaderTask task) {
            return false;
        }
    };

    public static IUploaderManager get() {
        return manager;
    }
}
