/*
 * Detects a stalled main thread by posting a counter-increment to the main Looper and checking
 * whether the counter changed within the timeout. Each round of run() snapshots tick, posts
 * tickRunnable, then sleeps in one-second steps. A response is reported through onAppMonitorStat
 * and the rest of the window is slept off. If there is no response and the crash reporter state is
 * -1, onAppNotResponding fires once and the thread ends. An interrupt during any sleep goes to the
 * interruption listener and also ends the thread.
 */
package com.alibaba.motu.crashreporter.handler.stuck;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.taobao.verify.Verifier;

public class StuckWatchDog extends Thread {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Both listeners default to no-op instances, and the setters restore those defaults when given
     * null, so run() never needs a null check.
     */
    private ANRListener anrListener = defaultANRListener;
    private final int timeoutMillis;
    private InterruptionListener interruptionListener = defaultInterruptionListener;
    /**
     * Passed unchanged to onAppNotResponding; it is "" by default, and setReportMainThreadOnly
     * sets it to null.
     */
    private String reportThreadNamePrefix = "";
    private boolean logThreadsWithoutStackTrace = false;
    /**
     * Volatile because the main thread writes it and the watchdog thread reads it.
     */
    volatile int tick = 0;

    /**
     * The argument is the timeout in milliseconds, and run() uses only whole seconds, so 2500
     * gives two one-second checks.
     */
    public StuckWatchDog(int tick) {
        timeoutMillis = tick;
    }

    public StuckWatchDog() {
        this(5000);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public StuckWatchDog setANRListener(ANRListener listener) {
        if (listener == null) {
            anrListener = defaultANRListener;
        } else {
            anrListener = listener;
        }
        return this;
    }

    public StuckWatchDog setInterruptionListener(InterruptionListener listener) {
        if (listener == null) {
            interruptionListener = defaultInterruptionListener;
        } else {
            interruptionListener = listener;
        }
        return this;
    }

    public StuckWatchDog setReportThreadNamePrefix(String tagPrefix) {
        reportThreadNamePrefix = tagPrefix == null ? "" : tagPrefix;
        return this;
    }

    public StuckWatchDog setReportMainThreadOnly() {
        this.reportThreadNamePrefix = null;
        return this;
    }

    public void setLogThreadsWithoutStackTrace(boolean logThreadsWithoutStackTrace) {
        this.logThreadsWithoutStackTrace = logThreadsWithoutStackTrace;
    }

    @Override
    public void run() {
        setName("ANR-WatchDog");
        // Counts responsive rounds starting from 1. On the third response it reaches 4, which
        // triggers the long pause.
        int count = 1;
        while (!isInterrupted()) {
            // The snapshot is taken before posting, so any change afterwards shows that the main
            // thread ran tickRunnable.
            int lastTick = tick;

            // the main thread advances tick when it runs this
            mainHandler.post(tickRunnable);
            try {
                int totalSeconds = timeoutMillis / 1000;
                for (int i = 1; i <= totalSeconds; i++) {
                    sleep(1000);
                    if (tick != lastTick) {
                        // The stage string is the number of seconds waited, e.g. "2" if the main
                        // thread responded within the second sleep.
                        anrListener.onAppMonitorStat(String.valueOf(i), 1);
                        count++;
                        if (count > 3) {
                            // Every third responsive round pauses for 60 s instead of finishing
                            // the window, then restarts the count.
                            sleep(60000);
                            count = 1;
                            break;
                        }
                        // Keeps each round about timeoutMillis long, e.g. a 5000 ms timeout with a
                        // response at second 2 sleeps 3 more seconds.
                        sleep((totalSeconds - i) * 1000);
                        break;
                    }
                }
            } catch (InterruptedException e) {
                interruptionListener.onInterrupted(e);
                return;
            }

            // tick unchanged after the timeout: the main thread is stuck
            if (tick == lastTick && MotuCrashReporter.getInstance().getCrashReporterState() == -1) {
                anrListener.onAppNotResponding(reportThreadNamePrefix);
                // Leaving the loop ends the thread, so at most one ANR is reported per watchdog.
                break;
            }
        }
    }

    private static final ANRListener defaultANRListener = new ANRListener() {
        {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public final void onAppNotResponding(String threadNamePrefix) {
        }

        @Override
        public final void onAppMonitorStat(String stageInfo, int errorCode) {
        }
    };

    private static final InterruptionListener defaultInterruptionListener = new InterruptionListener() {
        {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public final void onInterrupted(InterruptedException exception) {
            new StringBuilder("Interrupted: ").append(exception.getMessage());
        }
    };

    public interface InterruptionListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        void onInterrupted(InterruptedException exception);
    }

    public interface ANRListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        void onAppNotResponding(String threadNamePrefix);

        void onAppMonitorStat(String stageInfo, int errorCode);
    }

    private final Runnable tickRunnable = new Runnable() {
        {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void run() {
            // Keeps tick in the range 0–9; each single increment still yields a value different
            // from the snapshot.
            tick = (tick + 1) % 10;
        }
    };
}
