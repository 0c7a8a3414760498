/*
 * Collects update alarm records per point name in a shared static buffer and, on commit, reports
 * each through UpdateStatMonitor.stat only if that point and arg have not already reported the
 * same outcome. Already-reported outcomes are kept as bit flags in an AlarmData object stored as
 * JSON in the default SharedPreferences. That stored state is replaced with an empty one whenever
 * its saved MMdd date or version name differs from the current values. add and commit lock on the
 * class; records for a point must be added before commit, which drains that point's buffer.
 */
package com.taobao.update.monitor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.utils.AppUtils;
import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 唯一性上报，某个点每个arg，同一天同一版本内成功和失败各只上报一次
 */
public final class UniqueMonitor {

    public static Map<String, List<UpdateAlarmData>> updateAlarmDatas = new HashMap<>();

    public UniqueMonitor() {
        //仅引用Verifier类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public synchronized static void add(String pointName, boolean success, String arg, String errorCode, String errorMsg, String toVersion, String url, long source_size,
                                 long time_used) {
        UpdateAlarmData data = new UpdateAlarmData();
        data.success = success;
        data.arg = arg;
        data.errorCode = errorCode;
        data.errorMsg = errorMsg;
        data.toVersion = toVersion;
        data.url = url;
        data.elapsed_time = time_used;
        // disk_size holds the value AppUtils.getFreeSizeRange derives from source_size, not
        // source_size itself.
        data.disk_size = AppUtils.getFreeSizeRange(source_size);
        add(pointName, data);
    }

    public synchronized static void add(String pointName, UpdateAlarmData data) {
        // The list for a point is created on first use, and repeated records are all appended;
        // duplicates are filtered only in commit.
        if (!updateAlarmDatas.containsKey(pointName)) {
            updateAlarmDatas.put(pointName, new ArrayList<UpdateAlarmData>());
        }
        updateAlarmDatas.get(pointName).add(data);
    }

    public synchronized static void commit(String pointName) {
        List<UpdateAlarmData> datas = updateAlarmDatas.get(pointName);
        if (datas == null || datas.isEmpty()) {
            return;
        }
        AlarmData alarmData = loadAlarmData();
        for (UpdateAlarmData data : datas) {
            Map<String, Integer> argMap = alarmData.pointMap.get(pointName);
            if (argMap == null) {
                argMap = new HashMap<>();
                alarmData.pointMap.put(pointName, argMap);
            }
            // Bit 0x01 marks a reported success and bit 0x02 a reported failure for this arg; for
            // example, state 1 with a failing record becomes 3 and is reported, and a later
            // failure with state 3 is skipped.
            Integer state = argMap.get(data.arg);
            if (state == null) {
                state = 0;
            }
            boolean statused = false;
            if (data.success){
                if ((state & 0x01) == 1) {//已经上报过成功
                    statused = true;
                } else {
                    state = state | 0x01;
                }
            }else {
                if ((state & 0x02) == 2) {//已经上报过失败
                    statused = true;
                }else{
                    state = state | 0x02;
                }
            }
            // Because argMap is updated inside the loop, a second identical outcome in the same
            // batch is also skipped.
            if (!statused) {
                UpdateStatMonitor.stat(pointName, data);
                argMap.put(data.arg, state);
            }

        }
        // The buffer is cleared even for skipped records, so they are dropped rather than kept for
        // a later commit.
        updateAlarmDatas.remove(pointName);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(UpdateRuntime.getContext()).edit();
        editor.putString("update_unique_monit", JSON.toJSONString(alarmData));
        editor.apply();
    }

    /**
     * Persisted shape: date and version identify the current period, and pointMap maps point name
     * to arg to the outcome bits.
     */
    static public class AlarmData implements Serializable {
        public String date;
        public String version;
        public Map<String, Map<String, Integer>> pointMap;

        public AlarmData() {
            //仅引用Verifier类，不会执行
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    private static AlarmData loadAlarmData() {
        String content = PreferenceManager.getDefaultSharedPreferences(UpdateRuntime.getContext()).getString(
                "update_unique_monit", "");
        // Only month and day are formatted, using the default locale and time zone.
        String localeDate = new SimpleDateFormat("MMdd").format(new Date());
        AlarmData data = null;
        // Parse errors are swallowed, leaving data null so a fresh state is built below.
        if (TextUtils.isEmpty(content) == false) {
            try {
                data = JSON.parseObject(content, AlarmData.class);

                // A new day or a different version name discards every stored bit, so each outcome
                // can be reported again.
                if (!localeDate.equals(data.date) || !AppUtils.getVersionName().equals(data.version)) {
                    data = null;
                }
            } catch (Throwable e) {
            }
        }

        if (data == null) {
            data = new AlarmData();
            data.date = localeDate;
            data.version = AppUtils.getVersionName();
        }
        // Covers stored JSON that had no pointMap as well as the freshly built object.
        if (data.pointMap == null) {
            data.pointMap = new HashMap<>();
        }

        return data;
    }
}
