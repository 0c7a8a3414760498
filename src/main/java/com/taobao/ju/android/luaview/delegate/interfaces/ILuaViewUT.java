package com.taobao.ju.android.luaview.delegate.interfaces;

/**
 * Performance and error reports of a LuaView page: each measure has a start and an end.
 */
public interface ILuaViewUT {
    void utpRegister(boolean isFromRequest);

    void utRequestStart();

    void utRequestEnd();

    void utRequestFail();

    void utLuaVMCreateStart();

    void utLuaVMCreateEnd();

    void utScriptLoadStart();

    void utScriptLoadEnd();

    void utScriptCompileStart();

    void utScriptCompileEnd();

    void utScriptExecuteStart();

    void utScriptExecuteEnd();

    void utTotalTimeStart();

    void utTotalTimeEnd();

    void utScriptLoadFail_ScriptError();

    void utScriptLoadFail_ScriptNotExists();

    void utScriptLoadFail_ScriptErrorOrNotExists();

    void utScriptLoadFail_ConfigError();

    void utScriptLoadFail_SDKError(Exception e);

    void utScriptLoadSuccess();
}
