/*
 * Keeps the list of recently visited detail pages, each paired with a screenshot file named from
 * its key and URL. The first getInstance call rebuilds the list from those files, sorts it newest
 * first and trims it to 15. addBrowserRecord updates or adds the visited page, then captures and
 * saves a scaled screenshot and evicts the oldest entry beyond 15. Static state holds the snapshot
 * size and a persisted flag for whether history has been used.
 */
package com.taobao.ju.android.detail.recents;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentsManager {
    private static float scale;

    private static boolean detailHistoryUsed = false;

    public static final int ITEM_HORIZONTAL_SPACE;
    public static final int snapshotW;
    public static int snapshotH = 0;
    public static final float SCALE;
    Bitmap lastBitmap;

    static {
        Context context = AppContext.getApplication();
        detailHistoryUsed = SharedPreferencesUtil.get(context, "SP_SETTING").getBoolean("detail_history_used", false);
        // Ten density-independent pixels in device pixels. For example, a 1080 px screen at
        // density 3 gives 30, then snapshotW = (1080 - 60) / 2 = 510 and SCALE = 510 / 1080, about
        // 0.47.
        ITEM_HORIZONTAL_SPACE = (int) (10.0F * DisplayUtils.getDensity(context));
        snapshotW = (DisplayUtils.getScreenWidth(context) - ITEM_HORIZONTAL_SPACE * 2) / 2;
        SCALE = (float) snapshotW / DisplayUtils.getScreenWidth(context);
    }

    // shrinks the scale in steps of 0.1 until an ARGB_8888 snapshot fits the byte budget
    private static void computeScale() {
        scale = 1f;
        float s;
        float maxMemory = 800000f;
        for (s = 1; ; s -= 0.1f) {
            // Bytes for a 4-byte-per-pixel snapshot at this scale. For example, 350 x 600 needs
            // 840000 at s = 1, so the loop stops at s = 0.9 with 680400, and scale becomes 0.9.
            float mem = s * s * snapshotW * snapshotH * 4;
            if (mem <= maxMemory) {
                break;
            }
        }
        if (scale > s) {
            scale = s;
        }
    }

    private static RecentsManager instance;

    public static RecentsManager getInstance() {
        if (instance == null) {
            instance = new RecentsManager();
            File folder = Screenshots.getScreenshotsFolder();
            if (folder != null && folder.exists()) {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            RecentRecord record = RecentRecord.parseFile(file);
                            // Names that do not split into exactly two parts on an underscore
                            // cannot be mapped back to a record, so their files are removed.
                            if (record == null || instance.records == null) {
                                file.delete();
                            } else {
                                instance.records.add(record);
                            }
                        }
                    }
                }
            }
            Collections.sort(instance.records);
            while (instance.records.size() > 15) {
                Screenshots.deleteScreenShotAsync(instance.records.remove(instance.records.size() - 1).getSavedFileName());
            }
        }
        return instance;
    }

    public int getHistoryItemCount() {
        return records.size();
    }

    public Bitmap addBrowserRecord(View webview, String imageUrl, String webUrl) {
        if (snapshotH == 0) {
            // Height keeps the web view's aspect ratio at snapshotW width, so 1080 x 1920 at 510
            // wide gives 906. It is computed only once, and later views reuse it.
            snapshotH = (int) (webview.getHeight() / ((float) webview.getWidth()) * snapshotW);
            computeScale();
        }

        RecentRecord record = null;
        // The loop does not stop at the first match: every record with this URL gets the current
        // time, and the last match found is the one reused.
        for (int i = 0; i < records.size(); i++) {
            RecentRecord r = records.get(i);
            if (r != null && r.url != null && r.url.equals(webUrl)) {
                record = r;
                record.lastVisitTime = System.currentTimeMillis();
            }
        }
        if (record == null) {
            record = new RecentRecord(imageUrl, webUrl);
            records.add(record);
        }
        Collections.sort(records);
        // Passing the previous bitmap makes takeScreenshot draw into it, so after the first
        // capture the same bitmap object is redrawn and returned each time. A failed capture
        // returns null, which skips saving.
        Bitmap saved = Screenshots.takeScreenshot(webview, SCALE * scale, lastBitmap);
        Screenshots.saveImageAsync(record.getSavedFileName(), saved);
        // At most one record is added per call, so removing one tail entry, the least recently
        // visited after the sort, keeps the list at 15.
        if (records.size() > 15) {
            Screenshots.deleteScreenShotAsync(records.remove(records.size() - 1).getSavedFileName());
        }
        lastBitmap = saved;
        return saved;
    }

    public void deleteBrowserRecord(RecentRecord recent) {
        records.remove(recent);
        Screenshots.deleteScreenShotAsync(recent.getSavedFileName());
    }

    public static class RecentRecord implements Comparable<RecentRecord> {
        String key;
        String url;
        long lastVisitTime;

        // most recently visited first
        @Override
        public int compareTo(RecentRecord another) {
            // The sign of the difference is mapped to 1, -1 or 0 rather than narrowing the long.
            // With this at 2000 and another at 1000 the result is -1, so the later visit sorts
            // first.
            long t = lastVisitTime - another.lastVisitTime;
            return t < 0 ? 1 : (t > 0 ? -1 : 0);
        }

        RecentRecord(String key, String detailUrl) {
            this.key = key;
            this.url = detailUrl;
            lastVisitTime = System.currentTimeMillis();
        }

        RecentRecord(String key, String detailUrl, long lastVisit) {
            this.key = key;
            this.url = detailUrl;
            lastVisitTime = lastVisit;
        }

        public String getSavedFileName() {
            return key + "_" + url;
        }

        public static RecentRecord parseFile(File file) {
            String[] keys = file.getName().split("_");
            if (keys == null || keys.length != 2) {
                return null;
            }
            // The visit time is taken from the file's last-modified time, which changes each time
            // a save rewrites the file.
            return new RecentRecord(keys[0], keys[1], file.lastModified());
        }
    }

    public List<RecentRecord> getRecents() {
        Collections.sort(records);
        return records;
    }

    public static boolean isSwitchOn() {
        return com.taobao.ju.android.common.JuAppState.getInstance().isSupportHistory() ||
                com.taobao.ju.android.common.feature.FeatureManager.getInstance().featureEnabled("feature_detail_recent");
    }

    public static boolean isDetailHistoryUsed() {
        return detailHistoryUsed;
    }

    public static void markDetailHistoryUsed() {
        if (!detailHistoryUsed) {
            detailHistoryUsed = true;
            SharedPreferencesUtil.get(AppContext.getApplication(), "SP_SETTING").edit().putBoolean("detail_history_used", detailHistoryUsed).apply();
        }
    }

    private List<RecentRecord> records;

    public RecentsManager() {
        records = new ArrayList<>();
    }
}
