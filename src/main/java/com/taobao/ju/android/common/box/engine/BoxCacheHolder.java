/*
 * Holds one static class field whose constant condition always selects String.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.verify.Verifier;

class BoxCacheHolder {
	static Class injectedClass = Boolean.TRUE.booleanValue()?String.class:Verifier.class;
}
