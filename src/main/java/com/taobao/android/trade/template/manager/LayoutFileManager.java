/*
 * Serves layout bytes by key from one process-wide TemplateCache, looking first in its memory
 * cache and then in files under its root directory. It also downloads request batches on
 * background tasks. The static cache is built once with double-checked locking using the context
 * of whichever manager asks first. Later constructors only replace its httpLoader. The tasks in a
 * batch share one counter and call the listener on the main thread when that counter reaches
 * certain values.
 */
package com.taobao.android.trade.template.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LayoutFileManager {
    /**
     * Shared by every instance. It is volatile so the unlocked null check in getTemplateCache sees
     * a fully built cache.
     */
    private static volatile TemplateCache templateCache;
    private final Context context;
    /**
     * Counts finished download tasks across all batches sent through this manager. It is never
     * reset.
     */
    public final AtomicInteger finishedTaskNumber = new AtomicInteger(0);

    public LayoutFileManager(@NonNull Context context, @Nullable TemplateCache.HttpLoader httpLoader) {
        this.context = context.getApplicationContext();
        // A null loader keeps the cache's current one. Because the cache is static, a non-null
        // loader takes effect for every manager.
        if (httpLoader != null) {
            getTemplateCache().httpLoader = httpLoader;
        }
    }

    public TemplateCache getTemplateCache() {
        if (templateCache == null) {
            synchronized (TemplateCache.class) {
                if (templateCache == null) {
                    templateCache = new TemplateCache.Builder()
                            .withContext(context)
                            .withDbName("home_page_layout.db")
                            .withRootDirName("home_page_layout")
                            .withMemCacheSize(16)
                            .withFileCapacity(2 * 1024 * 1024)
                            .build();
                }
            }
        }
        return templateCache;
    }

    public boolean isLocalLayoutFileExists(@NonNull String layoutKey) {
        byte[] cacheData = getTemplateCache().memCache.get(layoutKey);
        if (cacheData != null) {
            return true;
        }
        // The static field read here was set by the getTemplateCache() call above.
        File file = new File(templateCache.rootDir, layoutKey);
        // The canonical check keeps keys from escaping the root. With root /data/r, the key "a/b"
        // resolves to /data/r/a/b and passes, while "../x" resolves to /data/x and fails.
        return isInsideDir(new File(templateCache.rootDir, "."), file) && file.exists();
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            // Appending the separator stops a sibling such as /data/rX from matching /data/r. The
            // root itself also fails the check, and an IOException yields false.
            return file.getCanonicalPath().startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public byte[] readLocalLayoutFileWithoutAccessDB(@NonNull String layoutKey) {
        TemplateCache templateCache = getTemplateCache();
        byte[] bytes = templateCache.memCache.get(layoutKey);
        if (bytes == null) {
            File file = new File(templateCache.rootDir, layoutKey);
            if (isInsideDir(new File(templateCache.rootDir, "."), file) && file.exists()) {
                // The bytes read from disk go into memCache, so later calls for this key skip the
                // file.
                bytes = templateCache.readFile(file);
                templateCache.memCache.put(layoutKey, bytes);
            } else {
                bytes = null;
            }
        }
        return bytes;
    }

    @Nullable
    public byte[] readLocalLayoutFileAndUpdateDB(@NonNull String layoutKey) {
        TemplateCache templateCache = getTemplateCache();
        byte[] bytes = null;
        try {
            bytes = templateCache.memCache.get(layoutKey);
            if (bytes == null) {
                // On a memory miss it delegates to loadFromFile with a fresh LoadStats. Any
                // Throwable is logged, and whatever bytes were read before it are returned,
                // possibly null.
                bytes = templateCache.loadFromFile(layoutKey, new LoadStats());
            }
        } catch (Throwable e) {
            Log.e("LayoutFileManager", "read local layout file exception", e);
        }
        return bytes;
    }

    public void sendLayoutFileRequests(@NonNull List<LayoutFileRequest> requests, @Nullable LayoutFileLoadListener listener) {
        // The counter is created for each call, so milestones count only the tasks of this batch.
        final AtomicInteger batchFinishedCounter = new AtomicInteger(0);
        for (LayoutFileRequest request : requests) {
            LayoutFileManager.LayoutFileDownloadTask task = new LayoutFileManager.LayoutFileDownloadTask(this);
            task.request = request;
            task.listener = listener;
            task.totalTaskCount = requests.size();
            task.finishedCounter = batchFinishedCounter;
            // The tasks run in parallel on the shared pool, so they finish in no fixed order.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    static final class LayoutFileDownloadTask extends AsyncTask<Void, Void, Boolean> {

        public LayoutFileRequest request;

        public LayoutFileLoadListener listener;
        public int totalTaskCount;
        public AtomicInteger finishedCounter;

        private final LayoutFileManager manager;

        public LayoutFileDownloadTask(LayoutFileManager manager) {
            this.manager = manager;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                manager.getTemplateCache().getTemplateById(request.layoutKey, request.url, new LoadStats());
            } catch (Throwable throwable) {
                // A failure is only logged, and the task still counts as finished so the batch can
                // reach its total.
                Log.e("LayoutFileManager", "Download layout file exception", throwable);
            }
            manager.finishedTaskNumber.incrementAndGet();
            // incrementAndGet hands each task a distinct value, so each milestone matches exactly
            // one task. A batch of 12 notifies at 3, 6 and 12. A batch of 2 notifies only at 2. A
            // batch of 3 notifies once, at 3.
            final int currentFinishTaskNumber = finishedCounter.incrementAndGet();
            // Notify when all tasks are done and at a few intermediate milestones
            return currentFinishTaskNumber == totalTaskCount || currentFinishTaskNumber == 3 || currentFinishTaskNumber == 6 || currentFinishTaskNumber == 12;
        }

        @Override
        protected void onPostExecute(Boolean isMatch) {
            // This runs on the main thread and receives the value returned by doInBackground.
            if (isMatch && listener != null) {
                listener.onFinished();
            }
        }
    }

    public interface LayoutFileLoadListener {
        void onFinished();
    }

    public static final class LayoutFileRequest {

        public String layoutKey;

        public String url;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LayoutFileRequest request = (LayoutFileRequest) o;
            // Equality uses layoutKey only, so two requests with the same key but different urls
            // are equal. Two null keys also count as equal.
            return TextUtils.equals(layoutKey, request.layoutKey);
        }

        @Override
        public int hashCode() {
            // A null key hashes to -1, keeping hashCode consistent with equals.
            return layoutKey == null ? -1 : layoutKey.hashCode();
        }
    }
}
