package com.taobao.android.trade.template.manager;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Description: writes a downloaded template to a local file and stores it in the file cache.
 */

class TemplateFileWriteTask extends AsyncTask<Void, Void, Void> {
    final TemplateCache cache;
    final String layoutKey;
    final String url;
    final byte[] data;

    TemplateFileWriteTask(TemplateCache templateCache, String layoutKey, String url, byte[] data) {
        this.cache = templateCache;
        this.layoutKey = layoutKey;
        this.url = url;
        this.data = data;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String fileName;
        if (cache.useTemplateIdAsFileName) {
            fileName = layoutKey;
        } else {
            // Without useTemplateIdAsFileName, the name comes from the last path segment of the decoded
            // url.
            fileName = Uri.parse(Uri.decode(url)).getLastPathSegment();
        }
        File localFile;
        // Serialize file writes on the TemplateCache class lock
        synchronized (TemplateCache.class) {
            localFile = new File(cache.rootDir, fileName);
            if (!isInsideDir(new File(cache.rootDir, "."), localFile)) {
                return null;
            }
            if (localFile.exists()) {
                return null;
            }
            cache.writeFile(data, localFile);
        }
        // Store the downloaded file to the cache if it's valid
        if (localFile.isFile() && localFile.length() > 0L) {
            try {
                cache.fileCache.store(layoutKey, localFile);
            } catch (Throwable throwable) {
                Log.e("TemplateCache", "File cache store exception", throwable);
            }
        }
        return null;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
