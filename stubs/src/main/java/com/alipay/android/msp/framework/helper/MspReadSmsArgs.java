// Stand-in for the cashier's SMS reading arguments type (a billing service's core, can't be had): the reading's
// settings by key, and what to do with a code that was read or a code that was sent again.
package com.alipay.android.msp.framework.helper;

public abstract class MspReadSmsArgs {

    public abstract String getDataByKey(String key);

    public abstract void readSuccess(String value);

    public abstract void reSendSuccess();
}
