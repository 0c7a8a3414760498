// Stand-in for the Laiwang upload's stream watcher (pulled out of UploaderV1, in no part): a growing file's new bytes
// are sent as fragments while the stream is not committed.
package com.selrovel.protocol.upload;

import android.os.FileObserver;

class FileWatcher extends FileObserver {

    final UploaderV1 uploader;
    final long startTime;

    FileWatcher(UploaderV1 uploader, String path, long startTime) {
        super(path, FileObserver.MODIFY | FileObserver.CLOSE_WRITE);
        this.uploader = uploader;
        this.startTime = startTime;
    }

    @Override
    public void onEvent(int event, String path) {
        uploader.uploadFragRecursiveIfNeed(startTime, uploader.createFragListener(startTime));
    }
}
