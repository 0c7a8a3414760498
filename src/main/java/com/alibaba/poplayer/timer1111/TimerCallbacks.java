/*
 * Turns the loaded timer configurations into delayed broadcasts for the activity in the
 * foreground. Each resume cancels the previous scheduling task and starts a new one with the
 * activity's class name. That task clears the main-thread handler, finds configs whose page equals
 * the name, and posts a TimerEventBroadcaster for each future or ongoing span. Pausing cancels the
 * task and clears the handler, so events fire only while the scheduling activity stays resumed.
 * Timer1111 shares this handler and clears it on each reload.
 */
package com.alibaba.poplayer.timer1111;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.poplayer.ConfigCache;
import com.alibaba.poplayer.utils.Logger2;
import com.taobao.verify.Verifier;

import java.util.Date;
import java.util.List;

final class TimerCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Timer1111 timerManager;
    final Context context;

    /**
     * Bound to the main looper, so broadcasters posted from the background scheduling task run on
     * the main thread.
     */
    final Handler handler = new Handler( Looper.getMainLooper() );

    private ScheduleTimerTask scheduleTask;

    public TimerCallbacks(Timer1111 timerManager, Context context){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.timerManager = timerManager;
        this.context = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    private class ScheduleTimerTask extends AsyncTask<String, Void, Void> {
        private ScheduleTimerTask() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // Cleared again here because cancel(true) does not stop a doInBackground that is
                // already running. Without this, spans from an earlier pass could be posted twice.
                handler.removeCallbacksAndMessages(null);
                scheduleTimerForPage(params[0]);
            } catch (Throwable t) {
                Logger2.dealException("ScheduleTimerTask.doInBackground.error", t);
            }
            return null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try{
            if(scheduleTask != null && scheduleTask.getStatus() != AsyncTask.Status.FINISHED ){
                scheduleTask.cancel(true);
            }
            scheduleTask = new ScheduleTimerTask();
            // The full class name must equal TimerConfig.page exactly for a config to match.
            scheduleTask.execute(activity.getClass().getName());
            Logger2.Logi("CB.onActivityResumed.startTask");
        }catch(Throwable t){
            Logger2.dealException("CB.onActivityResumed.error",t);
        }
    }

    /**
     * Returns true when at least one span was posted. Example with now = 10:00: span 10:30–11:00
     * is posted with a delay of 1,800,000 ms, span 9:00–10:30 is posted with delay 0, and span
     * 8:00–9:00 is skipped. A startTime exactly equal to now is neither after nor before now, so
     * that span is skipped. A null date throws up to the task's catch, and spans already posted
     * stay queued.
     */
    private boolean scheduleTimerSpans(TimerConfig timerConfig) {
        boolean find = false;
        final List<TimerConfig.TimeSpan> timeSpanList = timerConfig.timeSpan;
        if (timeSpanList != null && !timeSpanList.isEmpty()) {
            // Taken once, so every span is compared against the same instant.
            Date now = new Date(timerManager.getCurrentTimeMillis());
            Logger2.Logi("CB.scheduleTimer?now=%s", now);
            for (TimerConfig.TimeSpan timeSpan : timeSpanList) {
                Logger2.Logi("CB.scheduleTimer?timeSpan=%s", timeSpan);
                if(timeSpan.startTime.after(now)){
                    final long delayMillis = timeSpan.startTime.getTime() - now.getTime();
                    postBroadcast(timeSpan, delayMillis);
                    Logger2.Logi("CB.scheduleTimer.sendDelay?delayMillis=%s", delayMillis);
                    find = true;
                }else if(timeSpan.startTime.before(now) && timeSpan.endTime.after(now)){
                    postBroadcast(timeSpan, 0L);
                    Logger2.Logi("CB.scheduleTimer.sendDirectly");
                    find = true;
                }else{
                    Logger2.Logi("CB.scheduleTimer.timeSpanHasAlreadyGoneBy");
                }
            }
        }

        return find;
    }

    private void postBroadcast(TimerConfig.TimeSpan timeSpan, long delayMillis) {
        handler.postDelayed(new TimerEventBroadcaster( this, timeSpan ),delayMillis);
    }

    private void scheduleTimerForPage(String activityName){
        String currentConfigSet = timerManager.getCurrentTimerSet();
        Logger2.Logi("CB.findAndScheduleTimer.currentConfigSet=%s", currentConfigSet);

        if(ConfigCache.isConfigStringEmpty(currentConfigSet) ){
            Logger2.Logi("CB.findAndScheduleTimer.emptyConfigSet.return");
            return;
        }

        List<TimerConfig> timers = timerManager.getTimers();

        // The first matching config that posts a span ends the search, so later configs for the
        // same page are ignored. A match whose spans have all passed lets the loop continue.
        for(TimerConfig timerConfig : timers){
            if(activityName.equals(timerConfig.page)){
                Logger2.Logi("CB.findAndScheduleTimer.find");
                if( scheduleTimerSpans(timerConfig) ){
                    return;
                }
            }
        }
        Logger2.Logi("CB.findAndScheduleTimer.return.notFind");
    }


    @Override
    public void onActivityPaused(Activity activity) {
        try{
            if(scheduleTask != null){
                if(scheduleTask.getStatus() != AsyncTask.Status.FINISHED){
                    scheduleTask.cancel(true);
                }
                scheduleTask = null;
                Logger2.Logi("CB.onActivityPaused.removeTask");
            }
            // Cleared even when no task exists, so broadcasts already queued for this activity
            // never fire after it pauses.
            handler.removeCallbacksAndMessages(null);
        }catch(Throwable t){
            Logger2.dealException("CB.onActivityPaused.error",t);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
