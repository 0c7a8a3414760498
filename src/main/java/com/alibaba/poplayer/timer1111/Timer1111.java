/*
 * Loads timer configurations through an adapter into a process-wide singleton and passes them to
 * the activity lifecycle callbacks. setup stores the application and adapter, registers a
 * TimerCallbacks instance, and starts an asynchronous load. The load asks the adapter for a
 * comma-separated set of names and fetches each named item. It parses each item as JSON into a
 * TimerConfig, then swaps in the new list and set name on the main thread. TimerCallbacks reads
 * these through the package-private getters and takes its clock from getCurrentTimeMillis. Before
 * setup, callbacks is null, so updateCacheConfigAsync throws inside its own try, logs the error
 * and starts no load.
 */
package com.alibaba.poplayer.timer1111;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.poplayer.ConfigCache;
import com.alibaba.poplayer.utils.Logger2;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Timer1111 {
    public static final Timer1111 INSTANCE = new Timer1111();

    /**
     * The most recent load. A new load cancels an unfinished one with cancel(true), so its
     * onPostExecute never runs and a stale result cannot overwrite a newer one.
     */
    private AsyncTask<Void, Void, LoadResult> updateTask;

    private Application application;
    private com.alibaba.poplayer.timer1111.TimerCallbacks callbacks;

    /**
     * Set before any other step in setup, so a later setup call returns at once even if the first
     * one threw partway through.
     */
    private boolean initialized;

    /**
     * Raw set string from the last applied load: null until a load completes, and the empty string
     * after an empty or failed load. TimerCallbacks checks it with ConfigCache.isConfigStringEmpty
     * before scheduling.
     */
    private String currentTimerSet;
    /**
     * Replaced as a whole reference by applyResult rather than edited in place.
     */
    private List<TimerConfig> timers = new ArrayList<>();

    private ITimerFaceAdapter adapter;

    /**
     * Pairs the set string with its parsed timers so applyResult can swap both fields from one
     * object.
     */
    private static class LoadResult {
        private final String configSet;
        private final List<TimerConfig> timers;
        public LoadResult(String configSet, List<TimerConfig> timers) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.configSet = configSet;
            this.timers = timers;
        }

        /**
         * Returned for empty or failed loads, so after such a load timers points at this one
         * shared list.
         */
        private static final LoadResult EMPTY = new LoadResult("", new ArrayList<TimerConfig>());
    }

    private Timer1111(){
        // Boolean.FALSE unboxes to false, so this block never runs.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void setup(Application application, ITimerFaceAdapter adapter) {
        try {
            if (initialized) {
                return;
            }

            initialized = true;
            this.application = application;

            this.adapter = adapter;
            // Created before updateCacheConfigAsync runs, because that method clears
            // callbacks.handler first.
            this.callbacks = new TimerCallbacks(this,this.application);
            this.application.registerActivityLifecycleCallbacks(this.callbacks);

            updateCacheConfigAsync();
            Logger2.Logi("timer.setup.success");
        } catch (Throwable t) {
            Logger2.dealException("timer.setup.error", t);
        }
    }

    @Deprecated
    public void autoScheduleTimerWhenSetup(){

    }

    public void updateCacheConfigAsync(){
        try{
            // Drops every pending broadcast posted from the old configuration, so no event from a
            // superseded set fires after a reload.
            callbacks.handler.removeCallbacksAndMessages(null);
            if(updateTask != null && AsyncTask.Status.FINISHED != updateTask.getStatus()){
                updateTask.cancel(true);
            }

            updateTask = new UpdateConfigCacheTask();
            updateTask.execute();
            Logger2.Logi("timer.updateCacheConfigAsync");
        }catch(Throwable t){
            Logger2.dealException("timer.updateCacheConfigAsync.error",t);
        }
    }

    final String getCurrentTimerSet() {
        return currentTimerSet;
    }

    final List<TimerConfig> getTimers() {
        return timers;
    }

    /**
     * Uses the adapter's clock when an adapter is set and device time otherwise. All span
     * comparisons in TimerCallbacks use this value.
     */
    final long getCurrentTimeMillis() {
        return adapter == null ? new Date().getTime() : adapter.getCurrentTimeStamp(application, Timer1111.this);
    }

    private class UpdateConfigCacheTask extends AsyncTask<Void, Void, LoadResult> {
        public UpdateConfigCacheTask() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        protected LoadResult doInBackground(Void... params) {
            LoadResult result;
            try {
                // Runs on the AsyncTask background thread. If adapter is null, this throws and the
                // outer catch returns EMPTY.
                String mTimerSet = adapter.getConfigSet(application,Timer1111.this);
                Logger2.Logi("timer.UpdateConfigCacheTask.doInBackground?mTimerSet=%s",mTimerSet);
                if(ConfigCache.isConfigStringEmpty(mTimerSet)){
                    return LoadResult.EMPTY;
                }

                // Example: "a, b" splits into "a" and " b", and the loop trims them to "a" and
                // "b". String.split drops trailing empty pieces, but "a,,b" still yields an empty
                // name that is passed to the adapter.
                String[] timerSets = mTimerSet.split("\\,");
                List<TimerConfig> timers = new ArrayList<TimerConfig>();
                for(String name : timerSets){
                    name = name.trim();
                    final String timerByName = adapter.getConfigItemByName(application,Timer1111.this, name);
                    Logger2.Logi("timer.UpdateConfigCacheTask.doInBackground?name=%s&timerByName=%s",name,timerByName);
                    // Each item has its own try, so a malformed item is logged and skipped while
                    // the rest still load. A null parse result is also skipped.
                    try{
                        TimerConfig timerConfig = JSON.parseObject(timerByName, TimerConfig.class);
                        if (timerConfig != null) {
                            timers.add(timerConfig);
                        }
                    }catch(Throwable t){
                        Logger2.dealException("timer.UpdateConfigCacheTask.doInBackground.parse.error",t);
                    }
                }

                // Stores the untrimmed set string, which later only serves the emptiness check in
                // TimerCallbacks.
                result = new LoadResult(mTimerSet,timers);
            } catch (Throwable t) {
                Logger2.dealException("timer.UpdateConfigCacheTask.doInBackground.error",t);
                return LoadResult.EMPTY;
            }
            return result;
        }

        @Override
        protected void onPostExecute(LoadResult result) {
            applyResult(result);
        }

        protected void applyResult(LoadResult result) {
            try{
                timers = result.timers;
                currentTimerSet = result.configSet;
                Logger2.Logi("timer.UpdateConfigCacheTask.onPostExecute?mCurrentTimerSet=%s", currentTimerSet);
            }catch(Exception e){
                Logger2.dealException("timer.UpdateConfigCacheTask.onPostExecute.error",e);
            }
        }
    }

    /**
     * Hooks the host supplies. The two config getters are called on the load's background thread.
     * getCurrentTimeStamp is called on the scheduling task's background thread in TimerCallbacks.
     */
    public interface ITimerFaceAdapter {
        /**
         * The condition is constant true, so this field always holds String.class.
         */
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        String getConfigSet(Context context, Timer1111 timer111);
        String getConfigItemByName(Context context, Timer1111 timer111, String name);
        long getCurrentTimeStamp(Context context, Timer1111 timer111);
    }
}
