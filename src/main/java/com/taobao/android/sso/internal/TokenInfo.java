/*
 * Mutable record pairing a process id and a user id with a sparse map from int keys to long
 * values.
 */
package com.taobao.android.sso.internal;

import android.util.SparseArray;

import com.taobao.verify.Verifier;

public class TokenInfo {
    public SparseArray<Long> mTokens = new SparseArray<>();
    public int mPid;
    public int mUid;

    public TokenInfo() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
