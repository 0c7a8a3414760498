/*
 * Holds a static Class field whose constant condition always yields String.class.
 */
package com.alibaba.poplayer.utils;

import com.taobao.verify.Verifier;

class InternalDebugger$1 { static Class injectedClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class; }
