/*
 * Lets Lua measure page performance. It registers the stages of a measure, marks stage start and
 * end times, and counts successes and failures, passing each call to MeasureReporter. In the
 * register, begin and end calls a missing sub-key becomes "loadTime" and a missing stage
 * "totalTime", so a begin and an end both called without them refer to the same stage.
 */
package com.taobao.ju.android.luaview.bridge.ut;

import com.taobao.luaview.util.LuaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import unnamed.MeasureReporter;

/**
 * lua侧的性能监控
 */
public class JuLuaViewBridgeUTPerformance {

    /**
     * 注册要监控的性能指标
     */
    public void utPerfRegister(String key, String sub_key, LuaTable stages) {
        List<String> stageArr = new ArrayList<>();
        // A null table registers the measure with an empty stage list; only values LuaUtil.isValid
        // accepts are added, each converted with optjstring.
        if (stages != null) {
            LuaValue[] keys = stages.keys();
            if (keys != null) {
                for (LuaValue lv : keys) {
                    LuaValue stage = stages.get(lv);
                    if (LuaUtil.isValid(stage)) {
                        String stageStr = stage.optjstring(null);
                        stageArr.add(stageStr);
                    }
                }
            }
        }
        // These defaults must match those in utPerfBegin and utPerfEnd, or the timed stage would
        // not line up with the registered one.
        if (sub_key == null) sub_key = "loadTime";
        MeasureReporter.registerMeasures(key, sub_key, stageArr);
    }

    /**
     * 性能指标计时开始
     */
    public void utPerfBegin(String key, String sub_key, String stage) {
        if (sub_key == null) sub_key = "loadTime";
        if (stage == null) stage = "totalTime";
        MeasureReporter.markMeasureStart(key, sub_key, stage);
    }

    /**
     * 性能指标计时结束
     */
    public void utPerfEnd(String key, String sub_key, String stage) {
        if (sub_key == null) sub_key = "loadTime";
        if (stage == null) stage = "totalTime";
        MeasureReporter.markMeasureEnd(key, sub_key, stage);
    }

    /**
     * 统计成功计数的次数
     */
    public void utAlarmSuccess(String key, String sub_key, String uri) {
        // Unlike the timing calls, no defaults are applied here, so a null sub-key reaches
        // MeasureReporter as null.
        MeasureReporter.recordEvent(key, sub_key, uri);
    }

    /**
     * 统计错误计数的次数
     */
    public void utAlarmFail(LuaTable dic) {
        // A null table records nothing. Each key and value is converted with optjstring(null) into
        // a plain string map before it is reported.
        if (dic != null) {
            Map<String, String> map = new HashMap<>();
            LuaValue[] vls = dic.keys();
            for (LuaValue lv : vls) {
                LuaValue value = dic.get(lv);
                map.put(lv.optjstring(null), value.optjstring(null));
            }
            MeasureReporter.recordFailure(map);
        }
    }
}
