package com.tmall.suggest;

import com.tmall.suggest.util.SuggestUtils;

class UnzipCallback implements DownloadCallback {
    final SuggestWordManager owner;

    UnzipCallback(SuggestWordManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(String unzipFilePath) {
        String tip = " filePath: " + unzipFilePath;
        // Extracts into the manager's table and index paths; loadTableIfChanged detects them by
        // modification time.
        SuggestUtils.unZipFiles(unzipFilePath, owner.tableFilePath, owner.tableIndexPath);
    }

    @Override
    public void onFail(String msg) {
    }
}
