/*
 * Gives Lua access to performance and alarm tracking by forwarding calls to JUTPerformance. A
 * monitor point is registered with its measure names, then timed by utPerfBegin and utPerfEnd
 * calls that pass the same module, point and name. Success and failure alarms are reported
 * separately. A null point defaults to "loadTime" and a null measure name to "totalTime".
 */
package com.taobao.ju.android.luaview.bridge;

import com.taobao.luaview.util.LuaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import com.taobao.ju.android.common.usertrack.JUTPerformance;

/**
 * LuaView的UT性能监控
 * <p/>
 *
 */
public class JuLuaViewBridgeUTPerformance {
    /**
     * 1.注册监控点
     */
    public void utPerfRegister(String module, String monitorPoint, LuaTable monitorNames) {

        // Only the table's values become measure names, in the order keys() returns them; keys are
        // ignored, so {"a","b"} and {x="a", y="b"} both register "a" and "b". Values failing
        // LuaUtil.isValid are skipped.
        List<String> monitorList = new ArrayList<String>();

        if (monitorNames != null) {
            LuaValue[] keys = monitorNames.keys();
            if (keys != null) {
                for (LuaValue key : keys) {
                    LuaValue value = monitorNames.get(key);
                    if (LuaUtil.isValid(value)) {
                        monitorList.add(value.optjstring(null));
                    }
                }
            }
        }

        // A null or empty table registers an empty list.
        JUTPerformance.utPerfRegister(module, monitorPoint == null ? "loadTime" : monitorPoint, monitorList);
    }


    /**
     * 2.开始统计性能监控
     */
    public void utPerfBegin(String module, String monitorPoint, String monitorName) {
        // Example: utPerfBegin("home", null, null) starts ("home", "loadTime", "totalTime"), which
        // a utPerfEnd("home", null, null) call matches.
        JUTPerformance.utPerfBegin(module, monitorPoint == null ? "loadTime" : monitorPoint, monitorName == null ? "totalTime" : monitorName);
    }


    /**
     * 3.结束统计性能监控
     */
    public void utPerfEnd(String module, String monitorPoint, String monitorName) {
        JUTPerformance.utPerfEnd(module, monitorPoint == null ? "loadTime" : monitorPoint, monitorName == null ? "totalTime" : monitorName);
    }


    /**
     * 4.成功
     */
    public void utAlarmSuccess(String module, String alarmPoint, String alarmArg) {
        // Arguments pass through unchanged, without the defaults used above.
        JUTPerformance.utAlarmSuccess(module, alarmPoint, alarmArg);
    }


    // 5.失败
    public void utAlarmFail(LuaTable params) {

        if (params != null) {
            Map<String, String> failParams = new HashMap<String, String>();

            // Each entry is converted with optjstring(null), so a key or value it cannot turn into
            // a string is stored as null. Keys that give the same string keep the last value seen,
            // and a null table reports nothing.
            LuaValue[] keys = params.keys();

            for (LuaValue key : keys) {
                LuaValue value = params.get(key);
                failParams.put(key.optjstring(null), value.optjstring(null));
            }

            JUTPerformance.utAlarmFail(failParams);
        }
    }
}
