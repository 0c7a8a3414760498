// Stand-in for the DW video SDK's log adapter interface com.taobao.adapter.IDWTLogAdapter: the player's log lines by level.
package com.taobao.adapter;

public interface IDWTLogAdapter {
    void tlogE(String log);

    void tlogI(String log);

    void tlogD(String log);

    void tlogW(String log);
}
