/*
 * Counts upload and download bytes for each network type, and reports the totals as a statistic
 * about once a day. The ten slots in netFlows hold two values per network type: upload at index
 * 2*type and download at 2*type+1. In the main process, loadFlows restores the counts and the
 * window start from a file in the app's files directory. After that, each tryCommitDayFlow saves
 * them to that file, and once more than 24 hours have passed it reports them through AppMonitor
 * and zeroes them. In other processes, tryCommitDayFlow broadcasts the counts to the main process
 * and zeroes them locally, and the main process's receiver adds them into its own array.
 */
package com.taobao.analysis.flow;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anet.channel.appmonitor.AppMonitor;

import com.taobao.analysis.UserTrack;
import com.taobao.analysis.common.GlobalConfig;
import com.taobao.analysis.stat.DayFlowStatistic;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DayFlowReport {
    /**
     * Start of the current reporting window in milliseconds; 0 after a failed or absent load,
     * which loadFlows replaces with the current time.
     */
    private long lastResetTime;
    /**
     * Ten slots give five network types; the receiver rejects arrays of any other length.
     */
    public long[] netFlows = new long[10];

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile DayFlowReport instance;

    private DayFlowReport() {
        // Only the main process registers the receiver, so it alone aggregates counts from other
        // processes.
        if (UserTrack.isMainProcess) {
            GlobalConfig.context.registerReceiver(new FlowCollectBroadcast(), new IntentFilter("netAnaly.day.flow.collect"));
        }

        GlobalConfig.checkNetworkStatus();
        AppMonitor.getInstance().register(DayFlowStatistic.class);

        // In non-main processes loadFlows returns at once, so their counts start at zero and are
        // never persisted.
        loadFlows();
    }

    public static DayFlowReport getInstance() {
        if (instance == null) {
            synchronized (DayFlowReport.class) {
                if (instance == null) {
                    instance = new DayFlowReport();
                }
            }
        }

        return instance;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void loadFlows() {
        if (!UserTrack.isMainProcess) {
            return;
        }

        DataInputStream dis = null;
        try {
            File reportFile = new File(GlobalConfig.context.getFilesDir(), "NetDayFlows");
            // A missing file leaves all counts at zero; a truncated file stops at the failing
            // readLong, keeping the slots already read.
            if (reportFile.exists()) {
                FileInputStream fis = new FileInputStream(reportFile);
                dis = new DataInputStream(fis);
                for (int i = 0; i < netFlows.length; ++i) {
                    netFlows[i] = dis.readLong();
                }
                lastResetTime = dis.readLong();
            }
        } catch (Exception e) {

        } finally {
            if (null != dis) {
                try {
                    dis.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }

        if (lastResetTime == 0) {
            lastResetTime = System.currentTimeMillis();
        }
    }

    public synchronized void commitFlow(long up, long down) {
        // Nothing to add, so the array and the log are left alone.
        if (up == 0 && down == 0) {
            return;
        }

        // GlobalConfig.curNetType must lie in 0..4; for example type 2 adds into slots 4 and 5.
        netFlows[GlobalConfig.curNetType * 2] += up;
        netFlows[GlobalConfig.curNetType * 2 + 1] += down;

        if (GlobalConfig.isLogger) {
            String logstr = "commitFlow: " + GlobalConfig.curNetType + " up:" + netFlows[GlobalConfig.curNetType * 2] + " down:" + netFlows[GlobalConfig.curNetType * 2 + 1];
        }

    }


    public synchronized void tryCommitDayFlow() {
        if (UserTrack.isMainProcess) {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, so a report fires only after one full day since
            // lastResetTime.
            if ((System.currentTimeMillis() - lastResetTime) > 24 * 60 * 60 * 1000L) {
                DayFlowStatistic stat = new DayFlowStatistic(netFlows);
                AppMonitor.getInstance().commitStat(stat);
                for (int i = 0; i < netFlows.length; ++i) {
                    netFlows[i] = 0;
                }
                lastResetTime = System.currentTimeMillis();
                saveFlows();
            } else {
                // Saving on every call keeps the file current, so counts survive a process restart
                // before the day ends.
                saveFlows();
                if (GlobalConfig.isLogger) {
                }
            }
        } else {
            // Non-main processes hand their counts to the main process and zero them, so each byte
            // is sent once.
            Intent intt = new Intent("netAnaly.day.flow.collect");
            intt.putExtra("stream_array", netFlows);
            GlobalConfig.context.sendBroadcast(intt);

            for (int i = 0; i < netFlows.length; ++i) {
                netFlows[i] = 0;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void saveFlows() {
        DataOutputStream dos = null;
        try {
            File reportFile = new File(GlobalConfig.context.getFilesDir(), "NetDayFlows");
            if (!reportFile.exists()) {
                reportFile.createNewFile();
            }
            // FileOutputStream truncates the file, so it always holds exactly ten counts followed
            // by the reset time, 88 bytes, in the order loadFlows reads them.
            FileOutputStream fos = new FileOutputStream(reportFile);
            dos = new DataOutputStream(fos);
            for (int i = 0; i < netFlows.length; ++i) {
                dos.writeLong(netFlows[i]);
            }
            dos.writeLong(lastResetTime);
            dos.flush();
        } catch (Exception e) {

        } finally {
            if (null != dos) {
                try {
                    dos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    class FlowCollectBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (null != context && null != intent) {
                    String action = intent.getAction();
                    if ("netAnaly.day.flow.collect".equals(action)) {
                        long[] netflows = intent.getLongArrayExtra("stream_array");
                        synchronized (UserTrack.class) {
                            // Arrays that are null or not ten long are dropped; valid ones are
                            // added slot by slot into this instance's counts.
                            if (null != netflows && netflows.length == 10) {
                                for (int i = 0; i < netFlows.length; ++i) {
                                    netFlows[i] += netflows[i];
                                }
                            }
                        }
                    }
                }
            } catch (Throwable t) {

            }

        }
    }
}
