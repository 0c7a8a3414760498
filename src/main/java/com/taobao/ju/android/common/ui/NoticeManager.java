/*
 * Lazily creates one instance whose start registers NoticeLifecycleCallbacks on the application.
 * The static weak map holds each live activity's ActivityNotice, and Notice is the parsed notice
 * record.
 */
package com.taobao.ju.android.common.ui;

import android.app.Activity;
import android.app.Application;

import com.taobao.ju.android.sdk.AppContext;

import java.util.Map;
import java.util.WeakHashMap;

public class NoticeManager {

    /**
     * Weak keys let an activity be collected even if its entry is never removed.
     */
    static Map<Activity, ActivityNotice> activityNotices = new WeakHashMap<>();

    private static NoticeManager instance = null;

    /**
     * 占位
     */
    private NoticeManager() {
    }

    /**
     * 初始化
     */
    public void start() {
        this.started = true;
        Application app = AppContext.getApplication();
        app.registerActivityLifecycleCallbacks(new NoticeLifecycleCallbacks(
                this));
    }

    /**
     * 初始化
     */
    public static void init() {
        // There is no synchronization. The started flag makes repeated init calls register the
        // callbacks only once.
        if (instance == null) {
            instance = new NoticeManager();
        }
        if (!instance.started) {
            instance.start();
        }

    }

    private boolean started = false;

    /**
     * 全局公告
     */
    public static class Notice {

        public String uri = "";
        public String notice = "";
        public String url = "";
        public String endTime = "";
        public String startTime = "";

        /**
         * Joins all five fields with commas and returns the string's hash, so editing any field
         * gives a new id. Different notices can still share a hash.
         */
        public String getId() {
            String key = uri + "," + notice + "," + url + "," + startTime + ","
                    + endTime;
            return key.hashCode() + "";
        }
    }
}
