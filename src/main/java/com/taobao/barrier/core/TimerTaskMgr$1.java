/*
 * Holds one static Class field, which the always-true condition sets to String.class.
 */
package com.taobao.barrier.core;

import com.taobao.verify.Verifier;

class TimerTaskMgr$1 {
    static Class type = Boolean.TRUE.booleanValue()? String.class: Verifier.class;
}
