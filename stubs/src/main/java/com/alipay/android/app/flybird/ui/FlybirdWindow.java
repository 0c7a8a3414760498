// Stand-in for the Alipay cashier's window engine (a billing service's core, can't be had): one cashier window that
// holds its form shower; it renders nothing, and an event goes to its handler, if one is set.
package com.alipay.android.app.flybird.ui;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.flybird.ui.event.FlybirdOnFormEventListener;
import com.alipay.android.app.flybird.ui.window.FlybirdIFormShower;
import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;

public class FlybirdWindow {

    public FlybirdOnFormEventListener eventHandler;
    public FlybirdIFormShower containerView;
    public HardwarePayValidateDialog hardwarePayDialog;

    public boolean onEvent(FlybirdActionType actionType) {
        return eventHandler != null && eventHandler.onEvent(actionType);
    }

    public void updateView() {
        if (containerView != null) {
            containerView.dismissLoading();
        }
    }

    public void alertForResult(int type, int param1, Object payload, int param2) {
        if (containerView != null && payload != null) {
            containerView.showToast(String.valueOf(payload), null);
        }
    }
}
