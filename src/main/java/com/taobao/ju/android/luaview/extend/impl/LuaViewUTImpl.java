/*
 * Reports LuaView page load timing and errors to MeasureReporter, mirroring each timed phase to
 * DebugUtil. utpRegister declares the set of measures for the monitor name; each Start/End hook
 * pair then marks one of those measures under the same module and monitor name, while the fail and
 * success hooks record events keyed by the provider's args. Names and args come from an optional
 * IUTInfoProvider, with fallbacks once it is absent or released by onDestroy.
 */
package com.taobao.ju.android.luaview.extend.impl;

import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewUT;
import com.taobao.luaview.util.DebugUtil;

import unnamed.MeasureReporter;

/**
 * Lua的性能监控到UT
 *
 */
public class LuaViewUTImpl implements ILuaViewUT {
    /**
     * Nullable source of the monitor name and error args; both getters below fall back when it is
     * null.
     */
    private IUTInfoProvider mInfoProvider;

    public LuaViewUTImpl(IUTInfoProvider infoProvider) {
        mInfoProvider = infoProvider;
    }

    private String getUTMonitorName() {
        // Read on every hook rather than cached; the fixed name JuLuaView applies only when no
        // provider is set, not when the provider itself returns null.
        return mInfoProvider != null ? mInfoProvider.getUTMonitorName() : "JuLuaView";
    }

    private String getUTArgs() {
        // Error records carry null args when no provider is set.
        return mInfoProvider != null ? mInfoProvider.getUTArgs() : null;
    }

    public void onDestroy() {
        mInfoProvider = null;//解除引用
    }

    @Override
    public void utpRegister(boolean isFromRequest) {
        // A page that needs the remote request adds jianZhanRequestTime, six measures instead of
        // five; these are the same names the mark hooks below pass.
        if (isFromRequest) {
            MeasureReporter.startMeasuresAt("JuLuaview", getUTMonitorName(), new String[]{"totalTime", "jianZhanRequestTime", "luaVMCreateTime", "scriptLoadTime", "scriptCompileTime", "scriptExecuteTime"});
        } else {
            MeasureReporter.startMeasuresAt("JuLuaview", getUTMonitorName(), new String[]{"totalTime", "luaVMCreateTime", "scriptLoadTime", "scriptCompileTime", "scriptExecuteTime"});
        }
    }

    @Override
    public void utRequestStart() {
        // Each Start hook has an End twin using the same measure name and the same DebugUtil tag,
        // here luaviewp-jianzhan.
        MeasureReporter.markMeasureStart("JuLuaview", getUTMonitorName(), "jianZhanRequestTime");
        DebugUtil.tsi("luaviewp-jianzhan");
    }

    @Override
    public void utRequestEnd() {
        MeasureReporter.markMeasureEnd("JuLuaview", getUTMonitorName(), "jianZhanRequestTime");
        DebugUtil.tei("luaviewp-jianzhan");
    }

    @Override
    public void utRequestFail() {
        // A failed remote page request is recorded as error 30030 under the LUAVIEW/LOAD point.
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), getUTArgs(), JUTPermanceParam.ERROR_30030.getValue(), JUTPermanceParam.ERROR_30030_MSG.getValue());
    }

    @Override
    public void utLuaVMCreateStart() {
        MeasureReporter.markMeasureStart("JuLuaview", getUTMonitorName(), "luaVMCreateTime");
        DebugUtil.tsi("luaviewp-vm");
    }

    @Override
    public void utLuaVMCreateEnd() {
        MeasureReporter.markMeasureEnd("JuLuaview", getUTMonitorName(), "luaVMCreateTime");
        DebugUtil.tei("luaviewp-vm");
    }

    @Override
    public void utScriptLoadStart() {
        MeasureReporter.markMeasureStart("JuLuaview", getUTMonitorName(), "scriptLoadTime");
        DebugUtil.tsi("luaviewp-load");
    }

    @Override
    public void utScriptLoadEnd() {
        MeasureReporter.markMeasureEnd("JuLuaview", getUTMonitorName(), "scriptLoadTime");
        DebugUtil.tei("luaviewp-load");
    }

    @Override
    public void utScriptCompileStart() {
        MeasureReporter.markMeasureStart("JuLuaview", getUTMonitorName(), "scriptCompileTime");
        DebugUtil.tsi("luaviewp-compile");
    }

    @Override
    public void utScriptCompileEnd() {
        MeasureReporter.markMeasureEnd("JuLuaview", getUTMonitorName(), "scriptCompileTime");
        DebugUtil.tei("luaviewp-compile");
    }

    @Override
    public void utScriptExecuteStart() {
        MeasureReporter.markMeasureStart("JuLuaview", getUTMonitorName(), "scriptExecuteTime");
        DebugUtil.tsi("luaviewp-execute");
    }

    @Override
    public void utScriptExecuteEnd() {
        MeasureReporter.markMeasureEnd("JuLuaview", getUTMonitorName(), "scriptExecuteTime");
        DebugUtil.tei("luaviewp-execute");
    }

    @Override
    public void utTotalTimeStart() {
        MeasureReporter.markMeasureStart("JuLuaview", getUTMonitorName(), "totalTime");
        DebugUtil.tsi("luaviewp-total");
    }

    @Override
    public void utTotalTimeEnd() {
        MeasureReporter.markMeasureEnd("JuLuaview", getUTMonitorName(), "totalTime");
        DebugUtil.tei("luaviewp-total");
    }

    @Override
    public void utScriptLoadFail_ScriptError() {
        // The script-error, missing-script and combined hooks record the same 30027 code and
        // message, so these causes share one code in reports.
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), getUTArgs(), JUTPermanceParam.ERROR_30027.getValue(), JUTPermanceParam.ERROR_30027_MSG.getValue());
    }

    @Override
    public void utScriptLoadFail_ScriptNotExists() {
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), getUTArgs(), JUTPermanceParam.ERROR_30027.getValue(), JUTPermanceParam.ERROR_30027_MSG.getValue());
    }

    @Override
    public void utScriptLoadFail_ScriptErrorOrNotExists() {
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), getUTArgs(), JUTPermanceParam.ERROR_30027.getValue(), JUTPermanceParam.ERROR_30027_MSG.getValue());
    }

    @Override
    public void utScriptLoadFail_ConfigError() {
        // A configuration problem is recorded under its own code, 30023.
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), getUTArgs(), JUTPermanceParam.ERROR_30023.getValue(), JUTPermanceParam.ERROR_30023_MSG.getValue());
    }

    @Override
    public void utScriptLoadFail_SDKError(Exception e) {
        // SDK failures use code 30022 with the exception's own message as text, or null when no
        // exception is given.
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), getUTArgs(), JUTPermanceParam.ERROR_30022.getValue(), e != null ? e.getMessage() : null);
    }

    @Override
    public void utScriptLoadSuccess() {
        // Success is a plain point with no args, unlike the errors, which carry getUTArgs().
        MeasureReporter.recordPoint(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue());
    }

    /**
     * 提供信息，如果提供不了，也会有默认值
     */
    public interface IUTInfoProvider {
        String getUTMonitorName();

        String getUTArgs();
    }
}
