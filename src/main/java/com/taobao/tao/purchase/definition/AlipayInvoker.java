/*
 * Declares a single injectable hook, invoke, taking a Context and a fastjson JSONObject; its
 * behaviour comes entirely from whichever implementation is supplied.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

public interface AlipayInvoker extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	void invoke(Context context, JSONObject data);
}
