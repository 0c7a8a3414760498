/*
 * Keeps a newest-first list of at most 15 viewed items, each matched with a screenshot file named
 * juId_itemId in the ScreenshotStore folder. The single instance is built on the first getInstance
 * call from the files there, using each file's modification time as its view time and deleting
 * names that do not parse. addBrowserRecord sizes snapshots on its first call, refreshes or adds
 * the item, saves a scaled screenshot and keeps it as lastBitmap for RecentsFragment's first card.
 * A preference flag records whether the history has been used.
 */
package com.taobao.ju.android.detail.recents;

import android.graphics.Bitmap;
import android.view.View;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrowserHistory {

    public static final int ITEM_HORIZONTAL_SPACE = (int) (10 * DisplayUtils.getDensity(SdkContext.getApplication()));
    /**
     * Two cards plus spacing fill the screen width: at 1080 px and density 3 the spacing is 30 and
     * snapshotW is (1080 - 60) / 2 = 510.
     */
    public static final int snapshotW = (DisplayUtils.getScreenWidth(SdkContext.getApplication()) - ITEM_HORIZONTAL_SPACE * 2) / 2;
    /**
     * Set from the first captured view's aspect ratio in addBrowserRecord; 0 until then.
     */
    public static int snapshotH = 0;
    private static float snapshotScale;
    public static final float SCALE = snapshotW / (float) DisplayUtils.getScreenWidth(SdkContext.getApplication());

    private static BrowserHistory instance;
    private List<HistoryItem> items = new ArrayList<>();
    Bitmap lastBitmap;
    private static boolean detailHistoryUsed = false;

    static {
        detailHistoryUsed = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING")
                .getBoolean("detail_history_used", false);
    }

    public static class HistoryItem implements Comparable<HistoryItem> {
        long lastViewedTime;
        String itemId;
        String juId;

        @Override
        public int compareTo(HistoryItem another) {
            long diff = this.lastViewedTime - another.lastViewedTime;
            // Sorts newest first by returning the sign of the difference rather than truncating
            // the long to int: a later time compares as smaller.
            return diff < 0 ? 1 : (diff > 0 ? -1 : 0);
        }

        HistoryItem(String juId, String itemId) {
            this.juId = juId;
            this.itemId = itemId;
            this.lastViewedTime = System.currentTimeMillis();
        }

        HistoryItem(String juId, String itemId, long viewTime) {
            this.juId = juId;
            this.itemId = itemId;
            this.lastViewedTime = viewTime;
        }

        public String getSavedFileName() {
            return juId + "_" + itemId;
        }

        public static HistoryItem parseFile(File file) {
            String[] ids = file.getName().split("_");
            // An id containing '_' gives more than two parts, so such a file yields null.
            if (ids != null && ids.length == 2) {
                return new HistoryItem(ids[0], ids[1], file.lastModified());
            } else {
                return null;
            }
        }
    }

    public static BrowserHistory getInstance() {
        if (instance == null) {
            instance = new BrowserHistory();
            File screenShots = ScreenshotStore.getScreenshotsFolder();
            if (screenShots != null && screenShots.exists()) {
                File[] files = screenShots.listFiles();
                if (files != null) {
                    for (final File file : files) {
                        if (file != null) {
                            HistoryItem item = HistoryItem.parseFile(file);
                            if (item != null && instance.items != null) {
                                instance.items.add(item);
                            } else {
                                // Files whose names do not parse are deleted from disk.
                                file.delete();
                            }
                        }
                    }
                }
            }
            Collections.sort(instance.items);
            // After sorting newest first, the oldest entries beyond 15 are dropped and their files
            // deleted.
            while (instance.items.size() > 15) {
                ScreenshotStore.deleteScreenShotAsync(instance.items.remove(instance.items.size() - 1).getSavedFileName());
            }
        }
        return instance;
    }

    public int getHistoryItemCount() {
        return this.items.size();
    }

    public Bitmap addBrowserRecord(View view, String juId, String itemId) {
        if (snapshotH == 0) {
            // Height follows the view's aspect ratio, e.g. 1920 / 1080 * 510 ≈ 906; the loop then
            // lowers the capture scale in steps of 0.1 until scale² * 510 * 906 * 4 is at most
            // 800000, which stops at about 0.6.
            snapshotH = (int) ((float) view.getHeight() / view.getWidth() * snapshotW);
            snapshotScale = 1;
            float currentScale = 1;
            while (currentScale * currentScale * snapshotW * snapshotH * 4 > 800000) {   //OOM
                currentScale -= 0.1f;
            }
            if (snapshotScale > currentScale) {
                snapshotScale = currentScale;
            }
        }
        HistoryItem item = null;
        for (int i = 0; i < items.size(); i++) {
            HistoryItem hisItem = items.get(i);
            // Matches on itemId only; every matching entry gets the current time, and item ends up
            // as the last match.
            if (hisItem != null && hisItem.itemId != null && hisItem.itemId.equals(itemId)) {
                item = hisItem;
                item.lastViewedTime = System.currentTimeMillis();
            }
        }
        if (item == null) {
            item = new HistoryItem(juId, itemId);
            this.items.add(item);
        }
        // The refreshed or new item now has the newest time, so sorting puts it at index 0.
        Collections.sort(items);
        Bitmap bitmap = ScreenshotStore.takeScreenshot(view, SCALE * snapshotScale, lastBitmap);
        ScreenshotStore.saveImageAsync(item.getSavedFileName(), bitmap);
        if (items.size() > 15) {
            HistoryItem his = items.remove(items.size() - 1);
            ScreenshotStore.deleteScreenShotAsync(his.getSavedFileName());
        }
        lastBitmap = bitmap;
        return bitmap;
    }

    public void deleteBrowserRecord(HistoryItem item) {
        items.remove(item);
        ScreenshotStore.deleteScreenShotAsync(item.getSavedFileName());
    }

    public List<HistoryItem> getRecents() {
        // Returns the live list, not a copy; RecentsFragment's adapter and deleteBrowserRecord
        // work on this same object.
        Collections.sort(items);
        return items;
    }

    public static boolean isSwitchOn() {
        return JuAppState.getInstance().isSupportHistory() || FeatureManager.getInstance().featureEnabled("feature_detail_recent");
    }

    public static boolean isDetailHistoryUsed() {
        return detailHistoryUsed;
    }

    public static void markDetailHistoryUsed() {
        // Writes the preference only on the first change from false.
        if (!detailHistoryUsed) {
            detailHistoryUsed = true;
            PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING").edit().putBoolean("detail_history_used", detailHistoryUsed).apply();
        }
    }
}
