/*
 * Holds one static Class field whose condition is always true, so it is String.class.
 */
package com.alibaba.analytics.core.config;

import com.taobao.verify.Verifier;

class UTDefaultConfMgr$1 {
    static Class chosenType = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
