/*
 * Tracks live activities and reacts to low-memory levels. add and remove post list updates to the
 * Watchmem thread. Low-memory events are forwarded there to each tracked activity that implements
 * the matching listener interface, and a CRITICAL level then posts to the main thread to finish
 * one activity chosen by the wrapper fetcher. A registered callback receives a text trace of the
 * finished activity and of every tracked one.
 */
package com.ali.watchmem.core;

import android.app.Activity;
import android.app.TabActivity;
import android.os.Handler;
import android.os.Looper;

import com.ali.watchmem.activity.ActivityWrapper;
import com.ali.watchmem.context.WatchmemEnv;
import com.ali.watchmem.core.lowmem.IWatchmemActivityWrapperFetcher;
import com.ali.watchmem.log.Logger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class WatchmemActivityManager implements IJavaLowMemoryListener, INativeLowMemoryListener, IWatchmemActivityManager {
    /**
     * Synchronized because finishTargetActivity reads it on the main thread while the Watchmem
     * thread adds and removes; iterating still needs an explicit lock on the list.
     */
    private final List<ActivityWrapper> activityWrappers = Collections.synchronizedList(new LinkedList<ActivityWrapper>());
    /**
     * Set lazily: a DefaultActivityWrapperFetcher is installed on first use if none was set.
     */
    private IWatchmemActivityWrapperFetcher wrapperFetcher;
    private ForceFinishActivityCallback callback;

    private WatchmemActivityManager() {}

    private static class ManagerHolder {
        final static WatchmemActivityManager INSTANCE = new WatchmemActivityManager();
    }

    public static WatchmemActivityManager instance() {
        return ManagerHolder.INSTANCE;
    }

    @Override
    public void onNativeLowMemory(final WatchmemLevel level) {
        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                for (ActivityWrapper wrapper : WatchmemActivityManager.this.activityWrappers) {
                    Activity activity = wrapper.getActivity();
                    if (activity instanceof INativeLowMemoryListener) {
                        ((INativeLowMemoryListener)activity).onNativeLowMemory(level);
                    }
                }

                // Activities are notified first; only a CRITICAL level goes on to finish one, and
                // that finish is posted again, to the main thread.
                finishTopActivityIfCritical(level, "native");
            }
        });
    }

    @Override
    public void onJavaLowMemory(final WatchmemLevel level) {
        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                for (ActivityWrapper wrapper : WatchmemActivityManager.this.activityWrappers) {
                    Activity activity = wrapper.getActivity();
                    if (activity instanceof IJavaLowMemoryListener) {
                        ((IJavaLowMemoryListener)activity).onJavaLowMemory(level);
                    }
                }

                finishTopActivityIfCritical(level, "java");
            }
        });
    }

    @Override
    public void add(final Activity activity) {
        final Activity parent = activity.getParent();

        // Activities hosted in a TabActivity are never tracked, so they are neither notified nor
        // chosen for finishing.
        if (parent instanceof TabActivity) {
            return;
        }

        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                ActivityWrapper wrapper = new ActivityWrapper(activity);
                // Appended at the end, so the list keeps activities in the order their add posts
                // ran.
                WatchmemActivityManager.this.activityWrappers.add(wrapper);

                Logger.i("WatchmemActivityManager", "add size:" + WatchmemActivityManager.this.activityWrappers.size());
            }
        });
    }

    @Override
    public void remove(final Activity activity) {
        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                ActivityWrapper removeItem = null;

                for(ActivityWrapper wrapper: activityWrappers ){
                    // Matches by identity and removes only the first wrapper for that activity; an
                    // activity that was never added leaves the list unchanged.
                    if(wrapper.getActivity() == activity){
                        removeItem = wrapper;
                        break;
                    }
                }

                if(removeItem != null){
                    activityWrappers.remove(removeItem);
                }

                Logger.i("WatchmemActivityManager", "remove size:" + activityWrappers.size());
            }
        });
    }

    private void finishTopActivityIfCritical(WatchmemLevel level, String source) {
        if (level == WatchmemLevel.CRITICAL) {
            finishTargetActivity(source);
        }
    }

    private void finishTargetActivity(final String source) {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                if (WatchmemActivityManager.this.wrapperFetcher == null) {
                    WatchmemActivityManager.this.wrapperFetcher = new DefaultActivityWrapperFetcher();
                }

                ActivityWrapper target = WatchmemActivityManager.this.wrapperFetcher.getTargetActivityWrapper(WatchmemActivityManager.this.activityWrappers);

                if (target != null) {
                    Activity activity = target.getActivity();

                    // Skips an activity that is already finishing, so repeated critical levels
                    // neither finish it again nor report it twice; the error log below still
                    // records it.
                    if (!activity.isFinishing()) {
                        activity.finish();

                        if (WatchmemActivityManager.this.callback != null) {
                            StringBuilder track = new StringBuilder(activity.toString());
                            // Trace layout: the finished activity's text, then the source "java"
                            // or "native", a newline, then each tracked activity after its own
                            // newline.
                            track.append(source).append("\n");

                            // Iterating a synchronizedList needs this manual lock; without it a
                            // concurrent add or remove on the Watchmem thread could throw
                            // ConcurrentModificationException.
                            synchronized (WatchmemActivityManager.this.activityWrappers) {
                                for (ActivityWrapper aw: WatchmemActivityManager.this.activityWrappers) {
                                    if (aw != null) {
                                        Activity lastActivity = aw.getActivity();
                                        if (lastActivity != null) {
                                            track.append("\n").append(lastActivity.toString());
                                        }
                                    }

                                }
                            }

                            WatchmemActivityManager.this.callback.callback(track.toString());
                        }
                    }

                    Logger.e("WatchmemActivityManager", activity.toString());
                }
            }
        });
    }

    /**
     * Returns this for chaining; a null fetcher makes the next finish fall back to
     * DefaultActivityWrapperFetcher.
     */
    public WatchmemActivityManager setWatchmemActivityWrapperFetcher(IWatchmemActivityWrapperFetcher wrapperFetcher) {
        this.wrapperFetcher = wrapperFetcher;

        return this;
    }

    public void registerCallback(ForceFinishActivityCallback callback) {
        this.callback = callback;
    }

    public interface ForceFinishActivityCallback {
        void callback(String message);
    }
}
