/*
 * Keeps a list of up to 15 recently viewed detail pages, each paired with a scaled screenshot file
 * named after its ids. The list is rebuilt once from the screenshot folder, using each file's
 * modified time, when the singleton is first created. After that, each new visit updates the list
 * and writes or deletes files through DetailScreenshotUtil. Snapshot sizes come from screen
 * metrics fixed at class load and from the height of the first recorded view.
 */
package com.taobao.ju.android.detail.recents;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailHistoryManager {

    private static DetailHistoryManager sInstance;
    public static final int ITEM_HORIZONTAL_SPACE;

    /**
     * Width of one snapshot cell: half the screen width left after two horizontal gaps.
     */
    public static final int snapshotW;
    /**
     * Stays 0 until the first addBrowserRecord call sets it from that view's aspect ratio.
     */
    public static int snapshotH;
    private static float sSnapshotScale;
    /**
     * Ratio of snapshot width to screen width, used to shrink a full-width view.
     */
    public static final float SCALE;
    Bitmap mCurrentScreenShotBp;

    /**
     * One history entry; its file name on disk holds the ids, and the file's modified time holds
     * the visit time.
     */
    public static class RecentsInfo implements Comparable<RecentsInfo> {
        String juId;
        String itemId;
        long lastBrowserTime;

        // newest first
        @Override
        public int compareTo(RecentsInfo another) {
            // A larger lastBrowserTime sorts first, so after sorting index 0 is the most recent
            // visit and the last index is the oldest.
            long ret = this.lastBrowserTime - another.lastBrowserTime;
            return ret < 0 ? 1 : (ret > 0 ? -1 : 0);
        }

        RecentsInfo(String juId, String itemId) {
            this.juId = juId;
            this.itemId = itemId;
            this.lastBrowserTime = System.currentTimeMillis();
        }

        RecentsInfo(String juId, String itemId, long lastBrowserTime) {
            this.juId = juId;
            this.itemId = itemId;
            this.lastBrowserTime = lastBrowserTime;
        }

        public String getSavedFileName() {
            return new StringBuilder().append(juId).append("_").append(itemId).toString();
        }

        public static RecentsInfo parseFile(File file) {
            // A name such as "12_34" gives juId "12" and itemId "34"; a name that does not split
            // into exactly two parts returns null.
            String[] info = file.getName().split("_");
            if (info != null && info.length == 2) {
                return new RecentsInfo(info[0], info[1], file.lastModified());
            }
            return null;
        }
    }

    private List<RecentsInfo> mHistroyList = new ArrayList<RecentsInfo>();

    static {
        // With density 3 and a 1080 px screen this is 30, so snapshotW is (1080 - 60) / 2 = 510
        // and SCALE is about 0.472.
        ITEM_HORIZONTAL_SPACE = (int) (10 * HardwareUtil.getDensity(Global.getApplication()));
        snapshotW = (HardwareUtil.getScreenWidth(Global.getApplication()) - (ITEM_HORIZONTAL_SPACE * 2)) / 2;
        SCALE = (float) snapshotW / HardwareUtil.getScreenWidth(Global.getApplication());
    }

    // shrink the snapshot until its ARGB size is at most 800000 bytes
    private static void initScale() {
        sSnapshotScale = 1f;
        float scale = 1f;
        while (true) {
            // For example, snapshotW 510 and snapshotH 906 give 1848240 bytes at scale 1; steps of
            // 0.1 first pass the limit at about 0.6.
            if (scale * scale * snapshotW * snapshotH * 4f > (0.8f * 1000000f))
                scale -= 0.1f;
            else
                break;
        }
        // sSnapshotScale was just reset to 1, so this always takes the computed scale.
        if (sSnapshotScale > scale)
            sSnapshotScale = scale;
    }

    private static boolean sDetailHistoryUsed = false;

    static {
        SharedPreferences sp = SharedPreferencesUtil.get(Global.getApplication(), "SP_SETTING");
        sDetailHistoryUsed = sp.getBoolean("detail_history_used", false);
    }

    /**
     * Lazily creates the singleton without locking, so the first call should come from one thread.
     */
    public static DetailHistoryManager getInstance() {
        if (sInstance == null) {
            sInstance = new DetailHistoryManager();
            File f = DetailScreenshotUtil.getScreenshotsFolder();
            if (f != null && f.exists()) {
                File[] files = f.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            RecentsInfo info = RecentsInfo.parseFile(file);
                            if (info != null && sInstance.mHistroyList != null) {
                                sInstance.mHistroyList.add(info);
                            } else {
                                // Files whose names cannot be parsed are removed so they do not
                                // pile up in the folder.
                                file.delete();
                            }
                        }
                    }
                }
            }
            Collections.sort(sInstance.mHistroyList);
            // After the newest-first sort, the oldest extra entries are dropped and their files
            // deleted.
            while (sInstance.mHistroyList.size() > 15) {
                DetailScreenshotUtil.deleteScreenShotAsync(sInstance.mHistroyList.remove(sInstance.mHistroyList.size() - 1).getSavedFileName());
            }
        }
        return sInstance;
    }

    public int getHistoryItemCount() {
        return mHistroyList.size();
    }

    /**
     * Entries match on itemId only, and every match gets a fresh timestamp. The screenshot is
     * saved under the matched entry's existing name, so the file's modified time follows the
     * latest visit.
     */
    public Bitmap addBrowserRecord(View detailView, String juId, String itemId) {
        //init snapshot height from the first view
        if (snapshotH == 0) {
            snapshotH = (int) (((float) detailView.getHeight() / detailView.getWidth()) * snapshotW);
            initScale();
        }

        RecentsInfo latestItem = null;
        for (int i = 0; i < mHistroyList.size(); i++) {
            RecentsInfo info = mHistroyList.get(i);
            if (info != null && info.itemId != null && info.itemId.equals(itemId)) {
                latestItem = info;
                info.lastBrowserTime = System.currentTimeMillis();
            }
        }
        if (latestItem == null) {
            latestItem = new RecentsInfo(juId, itemId);
            mHistroyList.add(latestItem);
        }
        Collections.sort(mHistroyList);
        // The previous result bitmap is passed for reuse, and the new result is kept for the next
        // call.
        Bitmap bp = DetailScreenshotUtil.takeScreenshot(detailView, SCALE * sSnapshotScale, mCurrentScreenShotBp);
        DetailScreenshotUtil.saveImageAsync(latestItem.getSavedFileName(), bp);

        //don't save more than 15 histories
        if (mHistroyList.size() > 15) {
            // The entry just visited is newest and sorts first, so the one removed here is the
            // oldest.
            latestItem = mHistroyList.remove(mHistroyList.size() - 1);
            DetailScreenshotUtil.deleteScreenShotAsync(latestItem.getSavedFileName());
        }
        mCurrentScreenShotBp = bp;
        return bp;
    }

    /**
     * List.remove uses equals, which RecentsInfo does not override, so item must be the same
     * instance held in the list.
     */
    public void deleteBrowserRecord(RecentsInfo item) {
        mHistroyList.remove(item);
        DetailScreenshotUtil.deleteScreenShotAsync(item.getSavedFileName());
    }

    /**
     * Returns the internal list itself, so later adds and deletes show up in what callers hold.
     */
    public List<RecentsInfo> getRecents() {
        Collections.sort(mHistroyList);
        return mHistroyList;
    }

    public static boolean isSwitchOn() {
        return  Ju.getInstance().isSupportHistory() || FeatureManager.getInstance().featureEnabled("feature_detail_recent");
    }

    public static boolean isDetailHistoryUsed() {
        return sDetailHistoryUsed;
    }

    public static void markDetailHistoryUsed() {
        if (!sDetailHistoryUsed) {
            sDetailHistoryUsed = true;
            SharedPreferences sp = SharedPreferencesUtil.get(Global.getApplication(), "SP_SETTING");
            // apply() writes in the background, and the in-memory flag already holds the new
            // value.
            sp.edit().putBoolean("detail_history_used", sDetailHistoryUsed).apply();
        }
    }
}
