// Stand-in for the cashier's fingerprint pay dialog (a billing service, can't be had): it confirms nothing (unpaid);
// showing it closes it at once, as a person's cancel would.
package com.alipay.android.app.hardwarepay.base;

import android.app.Activity;

import com.alipay.android.app.flybird.ui.HardwarePayCallback;

public class HardwarePayValidateDialog {

    public void showDialog(Activity activity, int type, String message, HardwarePayCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
