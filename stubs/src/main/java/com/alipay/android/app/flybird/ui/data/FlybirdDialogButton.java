// Stand-in for a button of the cashier's dialogs (a billing service's core, can't be had): its text and action.
package com.alipay.android.app.flybird.ui.data;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

public class FlybirdDialogButton {
    public String text;
    public FlybirdActionType action;
}
