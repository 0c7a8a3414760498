// Stand-in for the self-update SDK's com.taobao.update.framework.UpdateResult: how one update flow ended.
package com.taobao.update.framework;

public class UpdateResult {
    public boolean success;
    public int errorCode;
    public String errorMsg;

    @Override
    public String toString() {
        return "UpdateResult{success=" + success + ", errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
