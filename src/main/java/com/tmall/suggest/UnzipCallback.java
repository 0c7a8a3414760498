/*
 * Runs after the table archive downloads: it extracts the archive into the manager's table and
 * index files and, when a version string was supplied, stores it as the local config version; a
 * failed download changes nothing.
 */
package com.tmall.suggest;

import com.tmall.suggest.util.SuggestUtils;

class UnzipCallback implements DownloadCallback {
    final SuggestWordManager owner;
    final String newVersion;

    /**
     * newVersion is null when the download was only for missing files, so the stored version stays
     * as it was.
     */
    UnzipCallback(SuggestWordManager owner, String newVersion) {
        this.owner = owner;
        this.newVersion = newVersion;
    }

    @Override
    public void onFinish(String unzipFilePath) {
        String tip = " filePath: " + unzipFilePath;
        // Extracts into the manager's table and index paths; loadTableIfChanged detects them by
        // modification time.
        SuggestUtils.unZipFiles(unzipFilePath, owner.tableFilePath, owner.tableIndexPath);
        if (newVersion != null) {
            SuggestUtils.putString(owner.context, "configVersion", newVersion);
        }
    }

    @Override
    public void onFail(String msg) {
    }
}
