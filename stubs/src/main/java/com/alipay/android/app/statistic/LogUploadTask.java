// Stand-in for the Alipay cashier's log upload (outside code that can't be had): analytics have no server here, so an
// upload never succeeds and the caller keeps the record in its local file.
package com.alipay.android.app.statistic;

public class LogUploadTask {

    public boolean request(String logs) {
        return false;
    }
}
