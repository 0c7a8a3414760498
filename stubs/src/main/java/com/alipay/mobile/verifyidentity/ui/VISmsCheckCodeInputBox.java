// Stand-in for the identity check's SMS code box (part of the payment service's core, can't be had): a code field
// with a resend countdown; when the countdown ends, resending is possible again.
package com.alipay.mobile.verifyidentity.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VISmsCheckCodeInputBox extends LinearLayout {

    public final TextView countdownView;
    public int countdownSeconds = 60;
    public String countdownFormat = "%ds";

    public VISmsCheckCodeInputBox(Context context) {
        super(context);
        countdownView = new TextView(context);
        addView(countdownView);
    }

    public void onCountdownFinished() {
        countdownView.setTag(null);
        countdownView.setEnabled(true);
    }
}
