// Stand-in for the old image pool SDK's pool (com.taobao.tao.imagepool.ImagePool): each started image group hands it
// its images to load, one at a time (scheduleNext); on its worker thread it fetches a url's bytes from the server
// stand-in and decodes them, keeps the image in memory by url and tells the group's listener on the main thread how
// the load ended (ImageListener.OK, or FAIL_NO_REPEAT when the server holds no image). A group moved to priority 2
// (paused) is asked for nothing until it moves back. Images stay in memory until the cache is cleared.
package com.taobao.tao.imagepool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import localserver.LocalServer;

public class ImagePool {
    private static final int PRIORITY_PAUSED = 2;
    private static final ImagePool INSTANCE = new ImagePool();

    private final Map<String, ImageHandler> memory = new ConcurrentHashMap<String, ImageHandler>();
    private final Set<ImageGroupBase> groups = ConcurrentHashMap.newKeySet();
    private final Set<ImageGroupBase> paused = ConcurrentHashMap.newKeySet();
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImagePool instance() {
        return INSTANCE;
    }

    void addGroup(ImageGroupBase group) {
        groups.add(group);
        load(group);
    }

    public void removeGroup(ImageGroupBase group) {
        groups.remove(group);
        paused.remove(group);
    }

    public void groupPriorityChanged(ImageGroupBase group, int from, int to) {
        if (to == PRIORITY_PAUSED) {
            paused.add(group);
        } else {
            paused.remove(group);
            load(group);
        }
    }

    /** A handler for a url that a group is about to load. */
    public ImageHandler _createImageHandler(String url, int cachePolicy) {
        return _createImageHandler(url, cachePolicy, null);
    }

    public ImageHandler _createImageHandler(String url, int cachePolicy, BitmapCreator creator) {
        cancelled.remove(url);
        return new ImageHandler(url);
    }

    public ImageHandler getImageHandlerInMemory(String url) {
        return url == null ? null : memory.get(url);
    }

    public ImageHandler getImageHandler(String url, int cachePolicy, BitmapCreator creator) {
        return getImageHandlerInMemory(url);
    }

    /** A view no longer shows the image; it stays in memory for the next view that asks. */
    public void releaseImageHandler(ImageHandler handler) {
    }

    public void cancelLoad(String url) {
        if (url != null) {
            cancelled.add(url);
        }
    }

    public void clearCache(int cachePolicy) {
        memory.clear();
    }

    /** No debug printer is set here. */
    public ImagePoolPrinter getDebugPrinter() {
        return null;
    }

    private void load(final ImageGroupBase group) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                ScheduleInfo next;
                while (groups.contains(group) && !paused.contains(group) && (next = group.scheduleNext()) != null) {
                    if (next.ih != null) {
                        fetch(group, next.ih);
                    }
                }
            }
        });
    }

    private void fetch(final ImageGroupBase group, ImageHandler handler) {
        final String url = handler.getUrl();
        byte[] bytes = url == null ? null : LocalServer.get().fetch(url);
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            handler.setBitmap(bitmap);
            memory.put(url, handler);
        }
        if (cancelled.remove(url)) {
            return;
        }
        final int result = bitmap != null ? ImageListener.OK : ImageListener.FAIL_NO_REPEAT;
        main.post(new Runnable() {
            @Override
            public void run() {
                ImageListener listener = group.getImageListener();
                if (listener != null) {
                    listener.feedImage(result, url, 0);
                }
            }
        });
    }
}
