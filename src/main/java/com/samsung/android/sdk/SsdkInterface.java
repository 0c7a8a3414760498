/*
 * Contract for an SDK package: callers check features by integer id, read its version code and
 * name, and initialize it with a Context, which may throw SsdkUnsupportedException.
 */
package com.samsung.android.sdk;

import android.content.Context;

import com.taobao.verify.Verifier;

public interface SsdkInterface {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    boolean isFeatureEnabled(int i);

    int getVersionCode();

    String getVersionName();

    void initialize(Context context) throws SsdkUnsupportedException;
}
