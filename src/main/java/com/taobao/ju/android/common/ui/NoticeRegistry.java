/*
 * Keeps one NoticeBanner per activity by registering activity lifecycle callbacks on the
 * SdkContext application. A banner is created when an activity is created, subscribes on resume,
 * unsubscribes on pause, and is detached and dropped on destroy. init is the guarded entry point:
 * it creates the singleton and starts it at most once.
 */
package com.taobao.ju.android.common.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.ju.android.sdk.SdkContext;

import java.util.Map;
import java.util.WeakHashMap;

public class NoticeRegistry {

    private static NoticeRegistry instance = null;
    /**
     * Guards init against registering the lifecycle callbacks a second time.
     */
    private boolean started = false;

    /**
     * Keyed weakly by activity, and entries are also removed explicitly when the activity is
     * destroyed.
     */
    private static Map<Activity, NoticeBanner> noticeBanners = new WeakHashMap<Activity, NoticeBanner>();

    private NoticeRegistry(){

    }

    public void start(){
        started = true;

        SdkContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only activities created after start get a banner; ones already alive are never
                // tracked.
                noticeBanners.put(activity, new NoticeBanner(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume subscribes and schedules a check; pause below removes the subscription.
                NoticeBanner notice = noticeBanners.get(activity);
                if(notice != null){
                    notice.registerListeners();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                NoticeBanner notice = noticeBanners.get(activity);
                if(notice != null){
                    notice.unregisterListeners();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                NoticeBanner notice = noticeBanners.get(activity);
                if(notice != null){
                    // Detaching first cancels any pending check before the entry is dropped.
                    notice.detach();
                }
                noticeBanners.remove(activity);
            }
        });
    }

    /**
     * The first call creates and starts the registry. Later calls find started true and do
     * nothing.
     */
    public static void init(){
        if(instance == null){
            instance = new NoticeRegistry();
        }
        if(!instance.started){
            instance.start();
        }
    }

    /**
     * Fields default to empty strings, but parseNotices overwrites them and may leave them null
     * when keys are missing.
     */
    public static class Notice{
        public String uri = "";
        public String notice = "";
        public String url = "";
        public String startTime = "";
        public String endTime = "";

        public String getId(){
            // The id is the decimal hashCode of all five fields joined by commas, with a null
            // field appearing as "null". Notices whose fields collide on the hash share one closed
            // flag.
            return "" + (uri + "," + notice + "," + url + "," + startTime + "," + endTime).hashCode();
        }
    }
}
