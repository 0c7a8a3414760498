/*
 * Holds one static Class field that always evaluates to String.class, since its condition is the
 * constant true.
 */
package com.taobao.alivfssdk.monitor;

import com.taobao.verify.Verifier;

final class AVFSMonitor$1 {
    static Class type = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
