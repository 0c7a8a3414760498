// Stand-in for the cashier's per-trade context (a billing service's core, can't be had): the Android context that
// the trade runs in.
package com.alipay.android.msp.core.context;

import android.content.Context;

public class MspContext {

    private final Context context;

    public MspContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
